package com.jalreza.geometry.geometrycalculator;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


public class Geometric_trap_calcula_1 extends AppCompatActivity {

    public EditText input1, input2, input3, input4, input5, input6, input7, input8, input9, input10;
    public TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9;
    public Button actionButton;
    public ImageView image1, image2, image3, image4, image5, image6, image7, image8;
    /**
     * Each row pairs a label with a WebView: method_l with wv1 and extra_l with wv2. label3 to
     * label5 go with wv3 to wv5, label6 with wv7, label7 with wv6 and label8 with ave. Every
     * branch below keeps this crossed wv6/wv7 order, so new rows must follow it.
     */
    public WebView wv1, wv2, wv3, wv4, wv5, wv6, wv7, ave;

    // labels shown above the formula views
    public TextView method_l, extra_l, label3, label4, label5, label6, label7, label8;


    /**
     * These are HTML character references, so they show as Greek letters only where the text is
     * parsed as HTML. Labels that contain them are set through showHtmlOnTextView rather than
     * setText.
     */
    public String alpha = "&#945;";
    public String beta = "&#946;";

    public int selection = 0;

    /**
     * This picks the shape block below. Values other than 6, 7, 8, 10, 13, 14 and 17 only hide the
     * images.
     */
    public int formula = 0;
    public int variation = 0;
    public int get_method = 0;


    /**
     * loadDataWithBaseURL resolves relative references in each page against this asset folder.
     */
    public String baseUrl = "file:///android_asset/mathscribe/";
    /**
     * Each page is built as htmlPrefix, then the formula, then this closing text.
     */
    public String htmlSuffix = "</body></html>";


    /**
     * Each branch that fills rows passes showPanelLevel the number of rows it fills, from 1 up to
     * 8. Labels and WebViews that a branch does not write keep whatever an earlier call left in
     * them.
     */
    public void updateFormulaView() {

        // The later call wins, so every image ends INVISIBLE and keeps its layout space. This runs
        // for every formula value, including values that no branch below handles.
        image1.setVisibility(View.GONE);
        image1.setVisibility(View.INVISIBLE);

        image2.setVisibility(View.GONE);
        image2.setVisibility(View.INVISIBLE);

        image3.setVisibility(View.GONE);
        image3.setVisibility(View.INVISIBLE);

        image4.setVisibility(View.GONE);
        image4.setVisibility(View.INVISIBLE);

        image5.setVisibility(View.GONE);
        image5.setVisibility(View.INVISIBLE);

        image6.setVisibility(View.GONE);
        image6.setVisibility(View.INVISIBLE);

        image7.setVisibility(View.GONE);
        image7.setVisibility(View.INVISIBLE);

        image8.setVisibility(View.GONE);
        image8.setVisibility(View.INVISIBLE);


        if (formula == 7) { // Cyclic quadrilateral

            showPanelLevel(2);

            showHtmlOnTextView(method_l, "Perimeter (P)");
            extra_l.setText("Area (A)");

            String content = htmlPrefix + " $$ P = {a+b+c+d} $$" + htmlSuffix;
            wv1.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

            // This is Brahmagupta's formula with the semiperimeter written as P/2. Example: a
            // square of side 2 gives P = 8 and A = √(2 × 2 × 2 × 2) = 4.
            content = htmlPrefix + " $$ A = \u221a{({{P}/{2}}-a) &times ({{P}/{2}}-b) &times ({{P}/{2}}-c) &times ({{P}/{2}}-d)} $$" + htmlSuffix;
            wv2.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

        }

        else if (formula == 6) { // Parallelogram

            showPanelLevel(8);

            if (get_method == 0) {
                showHtmlOnTextView(method_l, "Angle (" + beta + ")");
                extra_l.setText("Height (h)");

                label3.setText("Area (A)");
                label4.setText("Perimeter (P)");

                showHtmlOnTextView(label5, "Diagonal (D1)");
                showHtmlOnTextView(label6, "Diagonal (D2)");

                showHtmlOnTextView(label7, "Diagonals Angle (\u03b8&deg;)");
                showHtmlOnTextView(label8, "Diagonals Angle (\u03b3&deg;)");

                // The first symbol is the angle this row derives, and it matches the row label.
                // Method 1 swaps the order because its label is α.
                showSupplementaryAngleSum(wv1, beta, alpha);

                showHeightSine(wv2);

                showParallelogramArea(wv3);

                showParallelogramPerimeter(wv4);

                showFirstDiagonal(wv5);

                showSecondDiagonal(wv7);

                showDiagonalsThetaAngle(wv6);

                showDiagonalsGammaAngle(ave);
            }

            else if (get_method == 1) {
                showHtmlOnTextView(method_l, "Angle (" + alpha + ")");
                extra_l.setText("Height (h)");

                label3.setText("Area (A)");
                label4.setText("Perimeter (P)");

                label5.setText("Diagonal (D1)");
                label6.setText("Diagonal (D2)");

                showHtmlOnTextView(label7, "Diagonals Angle (\u03b8&deg;)");
                showHtmlOnTextView(label8, "Diagonals Angle (\u03b3&deg;)");

                showSupplementaryAngleSum(wv1, alpha, beta);

                showHeightSine(wv2);

                showParallelogramArea(wv3);

                showParallelogramPerimeter(wv4);

                showFirstDiagonal(wv5);

                showSecondDiagonal(wv7);

                showDiagonalsThetaAngle(wv6);

                showDiagonalsGammaAngle(ave);
            }

            else if (get_method == 2) {
                showHtmlOnTextView(method_l, "Angle (" + alpha + ")");
                showHtmlOnTextView(extra_l, "Angle (" + beta + ")");

                label3.setText("Height (h)");
                label4.setText("Area (A)");

                label5.setText("Perimeter (P)");
                label6.setText("Diagonal (D2)");

                showHtmlOnTextView(label7, "Diagonals Angle (\u03b8&deg;)");
                showHtmlOnTextView(label8, "Diagonals Angle (\u03b3&deg;)");

                // This is the law of cosines with D1 opposite β. Example: a = 3, b = 4, D1 = 5
                // gives arccos(0) = 90°.
                String content = htmlPrefix + "$$" + beta + " = arccos({{{a^2} + {b^2} - {D1^2}}/{2 &times a &times b}}) $$" + htmlSuffix;
                wv1.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                showSupplementaryAngleSum(wv2, beta, alpha);

                showHeightSine(wv3);

                showParallelogramArea(wv4);

                showParallelogramPerimeter(wv5);

                showSecondDiagonal(wv7);

                showDiagonalsThetaAngle(wv6);

                showDiagonalsGammaAngle(ave);
            }

            else if (get_method == 3) {
                showHtmlOnTextView(method_l, "Angle (" + alpha + ")");
                showHtmlOnTextView(extra_l, "Angle (" + beta + ")");

                label3.setText("Height (h)");
                label4.setText("Area (A)");

                label5.setText("Perimeter (P)");
                label6.setText("Diagonal (D1)");

                showHtmlOnTextView(label7, "Diagonals Angle (\u03b8&deg;)");
                showHtmlOnTextView(label8, "Diagonals Angle (\u03b3&deg;)");

                showAngleArccos(wv1);

                showSupplementaryAngleSum(wv2, beta, alpha);

                showHeightSine(wv3);

                showParallelogramArea(wv4);

                showParallelogramPerimeter(wv5);

                showFirstDiagonal(wv7);

                showDiagonalsThetaAngle(wv6);

                showDiagonalsGammaAngle(ave);
            }

            else if (get_method == 4) {
                showHtmlOnTextView(method_l, "Side (a)");
                showHtmlOnTextView(extra_l, "Side (b)");

                showHtmlOnTextView(label3, "Angle (" + alpha + ")");
                showHtmlOnTextView(label4, "Angle (" + beta + ")");

                label5.setText("Height (h)");
                label6.setText("Area (A)");
                label7.setText("Perimeter (P)");

                showHtmlOnTextView(label8, "Diagonals Angle (\u03b3&deg;)");

                // Example: D1 = D2 = 5 and cos(θ) = 0.28 give a = ½√64 = 4 and b = ½√36 = 3.
                String content = htmlPrefix + "$$a ={{1}/{2}} &times \u221a{ {D1^2} + {D2^2} + 2 &times D1 &times D2 &times cos(\u03b8)} $$" + htmlSuffix;
                wv1.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlPrefix + "$$b ={{1}/{2}} &times \u221a{ {D1^2} + {D2^2} - 2 &times D1 &times D2 &times cos(\u03b8)} $$" + htmlSuffix;
                wv2.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                showAngleArccos(wv3);

                showSupplementaryAngleSum(wv4, beta, alpha);

                showHeightSine(wv5);

                showParallelogramArea(wv7);

                showParallelogramPerimeter(wv6);

                showDiagonalsGammaAngle(ave);
            }

            else if (get_method == 5) {
                showHtmlOnTextView(method_l, "Side (a)");
                showHtmlOnTextView(extra_l, "Side (b)");

                showHtmlOnTextView(label3, "Angle (" + alpha + ")");
                showHtmlOnTextView(label4, "Angle (" + beta + ")");

                label5.setText("Diagonal (D1)");
                label6.setText("Diagonal (D2)");

                showHtmlOnTextView(label7, "Diagonals Angle (\u03b8&deg;)");
                showHtmlOnTextView(label8, "Diagonals Angle (\u03b3&deg;)");

                // Example: A = 12 and h = 3 give a = 4, then P = 14 gives b = (14 − 8) / 2 = 3.
                // The α row then needs h no greater than b for arcsin to be defined.
                String content = htmlPrefix + "As $$A = base (a) &times Height (h) $$<br/> Therefore, $$a = {A}/{h}$$" + htmlSuffix;
                wv1.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlPrefix + " As $$P = 2 &times (a + b) $$ <br/> Therefore, $$b = {P - (2 &times a)}/{2} $$" + htmlSuffix;
                wv2.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlPrefix + "$$" + alpha + " = arcsin( {{h}/{b}} )$$" + htmlSuffix;
                wv3.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                showSupplementaryAngleSum(wv4, beta, alpha);

                showFirstDiagonal(wv5);

                showSecondDiagonal(wv7);

                showDiagonalsThetaAngle(wv6);

                showDiagonalsGammaAngle(ave);
            }

        }

        else if (formula == 8) { // Trapezoid

            if (variation == 0) {
                showPanelLevel(8);
                method_l.setText("Height (h)");
                extra_l.setText("Area (A)");

                label3.setText("Perimeter(P)");

                label4.setText("Diagonal (D1)");
                label5.setText("Diagonal (D2)");

                label6.setText("Angle (\u03b1)");
                label7.setText("Angle (\u03b2)");
                label8.setText("Angle (\u03b3)");

                // Worked example: a = 10, c = 4, b = d = 5 gives E = 16, F = 4, G = 6, H = 6, so h
                // = √(2304 / 144) = 4. The formula divides by (a − c), so it only applies when the
                // parallel sides differ in length.
                String content = htmlPrefix + " Let suppose $$E = a+b-c+d$$ <br/> $$F= -a+b+c+d$$ <br/> $$G=a-b-c+d$$ <br/> $$H= a+b-c-d$$ <br/> Then $$h =\u221a{{E &times F &times G &times H}/{4&times{(a-c)}^2}}$$" + htmlSuffix;
                wv1.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlPrefix + "$$ " + beta + " =  arcsin ({{h}/{b}})$$" + htmlSuffix;
                wv6.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                showTrapezoidArea(wv2);

                content = htmlPrefix + "$$P = a + b + c + d$$" + htmlSuffix;
                wv3.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                // With the same sides, D1 = √((160 − 400 − 250 + 100) / (4 − 10)) = √65. D2 below
                // swaps b and d, so the two diagonals are equal when b equals d. Both divide by (c
                // − a).
                content = htmlPrefix + " $$D1 =\u221a{{{a{c^2}}-{{a^2}c}-{a{b^2}}+{c{d^2}}}/{c-a}}$$" + htmlSuffix;
                wv4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlPrefix + " $$D2 =\u221a{{{a{c^2}}-{{a^2}c}-{a{d^2}}+{c{b^2}}}/{c-a}}$$" + htmlSuffix;
                wv5.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                // α uses leg d and β uses leg b. Each needs h no longer than its leg for arcsin to
                // be defined.
                content = htmlPrefix + "$$ " + alpha + " =  arcsin ({{h}/{d}})$$" + htmlSuffix;
                wv7.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                // Angles along one leg of a trapezoid add up to 180, so γ is the other angle on
                // leg d.
                content = htmlPrefix + " $$ \u03b3 =  180 - " + alpha + "$$" + htmlSuffix;
                ave.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);


            }

            else if (variation == 1) {

                if (get_method == 0) {
                    showPanelLevel(2);
                    method_l.setText("Width (w)");
                    extra_l.setText("Area (A)");

                    String content = htmlPrefix + " $$w ={a+c}/{2}$$" + htmlSuffix;
                    wv1.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                    showTrapezoidArea(wv2);
                }

                else if (get_method == 1) {
                    showPanelLevel(1);
                    method_l.setText("Side (c)");

                    // The first argument names the side being solved and matches the row label.
                    // Method 2 passes the pair the other way round.
                    showMidlineFormula(wv1, "c", "a");
                }

                else if (get_method == 2) {
                    showPanelLevel(1);
                    method_l.setText("Side (a)");

                    showMidlineFormula(wv1, "a", "c");
                }

                else if (get_method == 3) {
                    showPanelLevel(1);
                    method_l.setText("Area (A)");

                    String content = htmlPrefix + "$$A = {1}/{2} &times w &times h$$<br/>" + htmlSuffix;
                    wv1.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
                }
            }

        }

        else if (formula == 10) { // Regular polygon

            if (variation == 0) {
                showPanelLevel(3);
                method_l.setText("Area (A)");
                extra_l.setText("Perimeter (P)");
                label3.setText("Angle (\u03b2)");

                // The angle passed to tg is in degrees. Example: n = 4, a = 2 gives 4 × 4 / (4 ×
                // tg 45) = 4.
                String content = htmlPrefix + "$$A =  { n &times; a^2 }/{ 4 &times tg ({180}/{n})}$$" + htmlSuffix;
                wv1.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                showPerimeterFormula(wv2);

                showInteriorAngle(wv3);
            }

            else if (variation == 1) {

                if (get_method == 0) {
                    showPanelLevel(5);
                    method_l.setText("Radius (R)");
                    extra_l.setText("Side (a)");
                    label3.setText("Area (A)");
                    label4.setText("Perimeter (P)");
                    showHtmlOnTextView(label5, "Angle (" + beta + "&deg;)");

                    showPolygonCircumradius(wv1);

                    showPolygonSide(wv2);

                    showPolygonArea(wv3);

                    showPerimeterFormula(wv4);

                    showInteriorAngle(wv5);
                }

                else if (get_method == 1) {
                    showPanelLevel(5);
                    method_l.setText("Radius (r)");
                    extra_l.setText("Side (a)");
                    label3.setText("Area (A)");
                    label4.setText("Perimeter (P)");
                    showHtmlOnTextView(label5, "Angle (" + beta + "&deg;)");

                    showPolygonInradius(wv1);

                    showPolygonSide(wv2);

                    showPolygonArea(wv3);

                    showPerimeterFormula(wv4);

                    showInteriorAngle(wv5);
                }

                else if (get_method == 2) {
                    showPanelLevel(4);
                    method_l.setText("Radius (R)");
                    extra_l.setText("Area (A)");
                    label3.setText("Perimeter (P)");
                    showHtmlOnTextView(label4, "Angle (" + beta + "&deg;)");

                    showPolygonCircumradius(wv1);

                    showPolygonArea(wv2);

                    showPerimeterFormula(wv3);

                    showInteriorAngle(wv4);
                }

                else if (get_method == 3) {
                    showPanelLevel(6);
                    method_l.setText("Radius (r)");
                    extra_l.setText("Radius (R)");
                    label3.setText("Side (a)");
                    label4.setText("Area (A)");
                    label5.setText("Perimeter (P)");
                    showHtmlOnTextView(label6, "Angle (" + beta + "&deg;)");

                    // The first argument matches the row label. Method 4 passes R and D the same
                    // way.
                    showHalfOf(wv1, "r", "d");

                    showPolygonCircumradius(wv2);

                    showPolygonSide(wv3);

                    showPolygonArea(wv4);

                    showPerimeterFormula(wv5);

                    showInteriorAngle(wv7);
                }

                else if (get_method == 4) {
                    showPanelLevel(6);
                    method_l.setText("Radius (R)");
                    extra_l.setText("Radius (r)");
                    label3.setText("Side (a)");
                    label4.setText("Area (A)");
                    label5.setText("Perimeter (P)");
                    showHtmlOnTextView(label6, "Angle (" + beta + "&deg;)");

                    showHalfOf(wv1, "R", "D");

                    showPolygonInradius(wv2);

                    showPolygonSide(wv3);

                    showPolygonArea(wv4);

                    showPerimeterFormula(wv5);

                    showInteriorAngle(wv7);
                }
            }

        }

        else if (formula == 13) { // Ring

            // This is set before the variation and method are checked. An unknown combination
            // still shows four rows but writes no new labels or formulas.
            showPanelLevel(4);

            if (variation == 0) {

                if (get_method == 0) {
                    method_l.setText("Area (A)");
                    extra_l.setText("Perimeter (P)");
                    label3.setText("breadth (b)");
                    label4.setText("Length (l)");

                    showAnnulusFormula(wv1);

                    showRingPerimeter(wv2);
                }

                else if (get_method == 1) {
                    method_l.setText("Inner Radius (r)");
                    extra_l.setText("Perimeter (P)");
                    label3.setText("breadth (b)");
                    label4.setText("Length (l)");

                    // This needs A ≤ πR² for a real root. Example: R = 3 and A = 5π give r = √(9 −
                    // 5) = 2.
                    String content = htmlPrefix + "As $$A = \u03c0 ({ {R^2} - {r^2} })$$ <br/> Therefore, $$r = \u221a{ {R^2}-{{A}/{\u03c0}}  }$$" + htmlSuffix;
                    wv1.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                    showRingPerimeter(wv2);
                }

                else if (get_method == 2) {
                    method_l.setText("Outer Radius (R)");
                    extra_l.setText("Perimeter (P)");
                    label3.setText("breadth (b)");
                    label4.setText("Length (l)");

                    String content = htmlPrefix + "As $$A = \u03c0({ {R^2} - {r^2} })$$ <br/> Therefore, $$R = \u221a{{{A}/{\u03c0}}  + {r^2}}$$" + htmlSuffix;
                    wv1.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                    showRingPerimeter(wv2);
                }

                else if (get_method == 3) {
                    method_l.setText("Outer Radius (R)");
                    extra_l.setText("Area (A)");
                    label3.setText("breadth (b)");
                    label4.setText("Length (l)");

                    // The first argument is the radius being solved and matches the row label.
                    // Method 4 passes the pair the other way round.
                    showRingRadius(wv1, "R", "r");

                    showAnnulusFormula(wv2);
                }

                else if (get_method == 4) {
                    method_l.setText("Inner Radius (r)");
                    extra_l.setText("Area (A)");
                    label3.setText("breadth (b)");
                    label4.setText("Length (l)");

                    showRingRadius(wv1, "r", "R");

                    showAnnulusFormula(wv2);
                }

                else {
                    // Returning here skips the breadth and length rows. Those rows are only
                    // written after one of the methods above has filled rows 1 and 2.
                    return;
                }

                showRingBreadth(wv3);

                showRingLength(wv4);
            }

            else if (variation == 1) {

                if (get_method == 0) {
                    method_l.setText("Area(A)");
                    extra_l.setText("Inner Length (l))");
                    label3.setText("Outer Length (L))");
                    label4.setText("Perimeter (P)");

                    // This is the full-ring area scaled by the sector angle θ out of 360.
                    String content = htmlPrefix + "$$A = ({ {R^2} - {r^2} }) &times \u03c0 &times {{\u03b8}/{360}}$$" + htmlSuffix;
                    wv1.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
                }

                else if (get_method == 1) {
                    method_l.setText("Angle (\u03b8)");
                    extra_l.setText("Inner Length (l))");
                    label3.setText("Outer Length (L))");
                    label4.setText("Perimeter (P)");

                    showSectorAngle(wv1);
                }

                else {
                    // Same early return as the full ring: the three shared arc rows are only
                    // written after a known method has filled row 1.
                    return;
                }

                showInnerArcLength(wv2);

                showOuterArcLength(wv3);

                showSectorPerimeter(wv4);
            }
        }

        else if (formula == 14) { // Torus

            if (variation == 0) {
                showPanelLevel(4);
                method_l.setText("Surface Area (S)");
                extra_l.setText("Volume (V)");
                label3.setText("Hollow radius (a)");
                label4.setText("Breadth (b)");

                String content = htmlPrefix + "$$S =4 &times {\u03c0^2} &times {R} &times {r} $$" + htmlSuffix;
                wv1.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlPrefix + "$$V =2 &times {\u03c0^2} &times {R} &times {r^2} $$" + htmlSuffix;
                wv2.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlPrefix + "$$a = R- r $$" + htmlSuffix;
                wv3.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlPrefix + "$$b =2 &times \u03c0 &times (R+ r) $$" + htmlSuffix;
                wv4.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
            }

            else if (variation == 1) {
                showPanelLevel(3);
                method_l.setText("Length (L)");
                extra_l.setText("Surface Area (S)");
                label3.setText("Volume (V)");

                // These are the full-torus formulas scaled by α/360. S below adds the two circular
                // cut faces, each πr².
                String content = htmlPrefix + "$$L = 4 &times {\u03c0^2} &times {R} &times {r} &times {{" + alpha + "}/{360}} $$" + htmlSuffix;
                wv1.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlPrefix + "$$S = L + {2 &times {\u03c0} &times {r^2}} $$" + htmlSuffix;
                wv2.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);

                content = htmlPrefix + "$$V = 2 &times {\u03c0^2} &times {R} &times {r^2} &times {{" + alpha + "}/{360}} $$" + htmlSuffix;
                wv3.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
            }
        }

        else if (formula == 17) { // Sphere

            // Three rows are shown for every method. An unknown get_method leaves the labels and
            // formulas from the previous view.
            showPanelLevel(3);

            if (get_method == 0) {
                method_l.setText("Diameter (D)");
                extra_l.setText("Surface Area (S)");
                label3.setText("Volume (V)");

                showDiameterFormula(wv1);

                showSphereSurfaceArea(wv2);

                showSphereVolume(wv3);
            }

            else if (get_method == 1) {
                method_l.setText("Radius (r)");
                extra_l.setText("Diameter (D)");
                label3.setText("Surface Area (S)");

                showRadiusFromSphereVolume(wv1);

                showDiameterFormula(wv2);

                showSphereSurfaceArea(wv3);
            }

            else if (get_method == 2) {
                method_l.setText("Radius (r)");
                extra_l.setText("Diameter (D)");
                label3.setText("Volume (V)");

                showRadiusFromSurfaceArea(wv1);

                showDiameterFormula(wv2);

                showSphereVolume(wv3);
            }

            else if (get_method == 3) {
                method_l.setText("Radius (r)");
                extra_l.setText("Surface Area (S)");
                label3.setText("Volume (V)");

                showRadiusFromDiameter(wv1);

                showSphereSurfaceArea(wv2);

                showSphereVolume(wv3);
            }
        }
    }

}
