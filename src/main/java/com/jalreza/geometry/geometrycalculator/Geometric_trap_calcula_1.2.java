package com.jalreza.geometry.geometrycalculator;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.geometry.ui.TrapezoidPrefixFormatter;
import app.geometry.ui.TrapezoidTailFormatter;
import app.geometry.ui.TrapezoidTextViewUpdater;
import app.geometry.ui.TrapezoidValueFormatter;


/**
 * Screen that shows result labels and a worked formula page in each WebView for the case chosen by
 * shapeIndex, variantIndex and subVariantIndex.
 */
public class Geometric_trap_calcula_1 extends AppCompatActivity {

    public AdView adView;
    public FrameLayout adContainer;
    public LinearLayout firstRow, secondRow, thirdRow, fourthRow, fifthRow, sixthRow, seventhRow, eighthRow;
    public LinearLayout firstOptionLayout, secondOptionLayout, thirdOptionLayout, fourthOptionLayout;
    public TextView firstExtraLabel, secondExtraLabel, thirdExtraLabel, fourthExtraLabel, fifthExtraLabel;
    public TextView labelFirst, labelSecond, labelThird, labelFourth, labelFifth, labelSixth, labelSeventh, labelEighth;
    public WebView firstAuxWebView, secondAuxWebView, thirdAuxWebView;
    public WebView firstPanelWebView, arcLengthView, perimeterView, fourthPanelWebView, fourthStepWebView, annulusView, segmentView, finalWebView;
    public ImageView firstFigureImage, secondFigureImage, thirdFigureImage;

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public InterstitialAd exitHandler;


    /**
     * Shape selector read by updateFormulaDisplay. Only 6, 7, 8, 10, 13, 14 and 17 produce output;
     * any other value leaves labels and views as they are.
     */
    public int shapeIndex = 0;
    public int variantIndex = 0;
    public int subVariantIndex = 0;

    public String alphaEntity = "&#945;";
    public String betaSymbol = "&#946;";


    /**
     * Base URL for every loadDataWithBaseURL call, so relative references in the generated pages
     * resolve inside the bundled assets folder.
     */
    public String baseUrl = "file:///android_asset/mathscribe/";
    /**
     * Closes the document that the inherited htmlHead opens; every generated page ends with it.
     */
    public String htmlFooter = "</body></html>";

    public boolean hasPendingUpdate = false;
    public int count = 0;

    public int extraCount = 0;
    public boolean extraFlag = false;
    public boolean backPressEnabled = true;

    // Fills the result labels and formula views for the selected shape, variant and sub-variant.
    public void updateFormulaDisplay(Double valueA, Double valueB,
                                     Double valueC, Double valueD) {
        // Every value this branch reads is unboxed from Double. A null argument throws
        // NullPointerException once the labels are set but before any formula is loaded.
        if (shapeIndex == 7) {
            // Each branch passes showPanelLevel the number of result rows whose labels it then
            // sets.
            showPanelLevel(2);
            setHtmlText(labelFirst, "Perimeter (P)");
            labelSecond.setText("Area (A)");

            WebView perimeterDetailView = firstPanelWebView;
            StringBuilder perimeter1 = new StringBuilder();
            // Sums the sides in the same order as the terms shown in the formula.
            double perimeter = valueA + valueB;
            perimeter = perimeter + valueC;
            perimeter = perimeter + valueD;

            // Together these calls append the four sides as a + b + c + d inside the braces. Each
            // call only appends, so the order of the calls is the order of the terms.
            TrapezoidTailFormatter.appendTail(perimeter1, htmlHead, " $$ P = {", Geometric_trap_calcula_1.this, valueA);
            TrapezoidPrefixFormatter.appendPrefixed(perimeter1, "+", Geometric_trap_calcula_1.this, valueB, "+");
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, valueC, perimeter1, "+", valueD);

            TrapezoidPrefixFormatter.appendPrefixed(perimeter1,
                    "} $$<br/>" + "$$P= ", Geometric_trap_calcula_1.this, perimeter,
                    "$$");
            perimeter1.append(htmlFooter);
            perimeterDetailView.loadDataWithBaseURL(baseUrl, perimeter1.toString(),
                    "text/html", "UTF-8", null);
            WebView areaDetailView = arcLengthView;

            // semiperimeter; each factor below is taken as a non-negative difference to it
            double s = perimeter / 2;

            // Each of the four factors ends up zero or negative. A side at most s gives side − s,
            // and a side above s gives s − side. The product of four such factors is never
            // negative, so Math.sqrt does not return NaN even for sides outside the usual bounds.
            double l3 = valueA - s;
            if (valueA > s) {
                l3 = s - valueA;
            }

            double l1 = valueB - s;
            if (valueB > s) {
                l1 = s - valueB;
            }
            double a1 = valueC - s;
            if (valueC > s) {
                a1 = s - valueC;
            }

            double loc = valueD - s;
            if (valueD > s) {
                loc = s - valueD;
            }
            // Worked example: sides 3, 4, 5, 6 give P = 18 and s = 9. The factors are −6, −5, −4,
            // −3, their product is 360, and A = √360 ≈ 18.97.
            double mul2 = l1 * l3;
            double area = mul2 * a1;
            area = area * loc;
            double area1u = Math.sqrt(area);
            StringBuilder sb = new StringBuilder();

            // Braces opened in the text of one append are closed in a later one, so these calls
            // must keep this order. Dropping or moving one leaves the $$ expression unbalanced.
            TrapezoidTailFormatter.appendTail(sb, htmlHead, " $$ A = √{({{", Geometric_trap_calcula_1.this, perimeter);
            TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{2}}-", Geometric_trap_calcula_1.this, valueA, ") &times ({{");
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, perimeter, sb, "}/{2}}-", valueB);
            TrapezoidPrefixFormatter.appendPrefixed(sb, ") &times ({{", Geometric_trap_calcula_1.this, perimeter, "}/{2}}-");
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, valueC, sb, ") &times ({{", perimeter);
            TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{2}}-", Geometric_trap_calcula_1.this, valueD,
                    ")} $$<br/> $$ A = √{(");
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, s, sb, "-", valueA);
            TrapezoidPrefixFormatter.appendPrefixed(sb, ") &times ("
                    , Geometric_trap_calcula_1.this, s, "-");
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, valueB, sb, ") &times ("
                    , s);
            TrapezoidPrefixFormatter.appendPrefixed(sb, "-", Geometric_trap_calcula_1.this, valueC, ") &times (");
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, s, sb, "-", valueD);
            TrapezoidPrefixFormatter.appendPrefixed(sb, ")} $$<br/>$$ A = √{", Geometric_trap_calcula_1.this, l3, " &times ");
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, l1, sb, " &times "
                    , a1);
            TrapezoidPrefixFormatter.appendPrefixed(sb, " &times ", Geometric_trap_calcula_1.this, loc, "$$<br/>$$ A = √{");
            // The radicand is shown as the raw product, followed by its square root.
            TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, area, sb, "}$$<br/>$$ A = "
                    , area1u);
            sb.append("$$").append(htmlFooter);
            areaDetailView.loadDataWithBaseURL(baseUrl, sb.toString(),
                    "text/html", "UTF-8", null);

        } else if (shapeIndex == 8) { // Trapezoid

            if (variantIndex == 0) {
                showPanelLevel(8);
                labelFirst.setText("Height (h)");
                labelSecond.setText("Area (A)");
                labelThird.setText("Perimeter(P)");
                labelFourth.setText("Diagonal (D1)");
                labelFifth.setText("Diagonal (D2)");
                labelSixth.setText("Angle (\u03b1)");
                labelSeventh.setText("Angle (\u03b2)");
                labelEighth.setText("Angle (\u03b3)");
                // h must be computed first, because the area, both angles and γ all depend on it.
                Double h = showTriangleHeightFromSides(firstPanelWebView, valueA, valueB, valueC, valueD);
                showTrapezoidArea(arcLengthView, valueA, valueC, h);
                WebView perimeterDetailView = perimeterView;

                double perimeter = valueA;
                perimeter = perimeter + valueB;
                perimeter = perimeter + valueC;
                perimeter = perimeter + valueD;

                StringBuilder perimeter1 = new StringBuilder();
                TrapezoidTailFormatter.appendTail(perimeter1, htmlHead, "$$P = ", Geometric_trap_calcula_1.this, valueA);
                TrapezoidPrefixFormatter.appendPrefixed(perimeter1, " + ", Geometric_trap_calcula_1.this, valueB, " + ");
                TrapezoidValueFormatter.appendValues(Geometric_trap_calcula_1.this, valueC, perimeter1, " + ", valueD);

                TrapezoidPrefixFormatter.appendPrefixed(perimeter1,
                        "$$<br/>" + "$$P = ", Geometric_trap_calcula_1.this, perimeter,
                        "$$");
                perimeter1.append(htmlFooter);
                perimeterDetailView.loadDataWithBaseURL(baseUrl, perimeter1.toString(),
                        "text/html", "UTF-8", null);


                showRootD1Formula(fourthPanelWebView, valueA, valueB, valueC, valueD);
                showRootD2Formula(fourthStepWebView, valueA, valueB, valueC, valueD);
                // Math.asin returns NaN when h is larger than valueD or when valueD is zero;
                // otherwise the result is in −π/2..π/2. Example: h = 3 and valueD = 5 give
                // asin(0.6) ≈ 36.87°.
                double a1 = h / valueD;
                double a1inv = Math.asin(a1);
                double ra1 = Math.toDegrees(a1inv);
                WebView angleDetailView = annulusView;
                StringBuilder angle1 = new StringBuilder();
                angle1.append(htmlHead);
                angle1.append("$$ ");

                TrapezoidTailFormatter.appendTail(angle1, alphaEntity, " =  arcsin ({{", Geometric_trap_calcula_1.this, h);
                TrapezoidPrefixFormatter.appendPrefixed(angle1, "}/{"
                        , Geometric_trap_calcula_1.this, valueD, "}})$$" + "<br/>$$ ");


                TrapezoidTailFormatter.appendTail(angle1, alphaEntity, " =  arcsin (", Geometric_trap_calcula_1.this, a1);
                angle1.append(")$$<br/>$$ ");

                TrapezoidTailFormatter.appendTail(angle1, alphaEntity, " =  ", Geometric_trap_calcula_1.this, ra1);
                angle1.append("$$<br/>").append(htmlFooter);
                angleDetailView.loadDataWithBaseURL(baseUrl, angle1.toString(),
                        "text/html", "UTF-8", null);


                // Same step for β against valueB. Example: h = 3 and valueB = 4 give asin(0.75) ≈
                // 48.59°.
                double a2 = h / valueB;
                double a2inv = Math.asin(a2);
                double ra2 = Math.toDegrees(a2inv);
                WebView angleDetailView1 = segmentView;
                StringBuilder angle11 = new StringBuilder();
                angle11.append(htmlHead);
                angle11.append("$$ ");

                TrapezoidTailFormatter.appendTail(angle11, betaSymbol, " =  arcsin ({{", Geometric_trap_calcula_1.this, h);
                TrapezoidPrefixFormatter.appendPrefixed(angle11, "}/{"
                        , Geometric_trap_calcula_1.this, valueB, "}})$$" + "<br/>$$ ");


                TrapezoidTailFormatter.appendTail(angle11, betaSymbol, " =  arcsin (", Geometric_trap_calcula_1.this, a2);
                angle11.append(")$$<br/>$$ ");

                TrapezoidTailFormatter.appendTail(angle11, betaSymbol, " =  ", Geometric_trap_calcula_1.this, ra2);
                angle11.append("$$").append(htmlFooter);
                angleDetailView1.loadDataWithBaseURL(baseUrl, angle11.toString(),
                        "text/html", "UTF-8", null);
                // γ is derived from α in degrees (ra1), not from the radian value.
                showSupplementaryAngle2(finalWebView, "\u03b3", ra1);

            } else if (variantIndex == 1) {

                if (subVariantIndex == 0) {
                    showPanelLevel(2);
                    labelFirst.setText("Width (w)");
                    labelSecond.setText("Area (A)");
                    // valueC is the height in this area call, the same third-argument position
                    // that receives h in variant 0.
                    showHalfSum(firstPanelWebView, valueA, valueB);
                    showTrapezoidArea(arcLengthView, valueA, valueB, valueC);
                } else if (subVariantIndex == 1) {
                    showPanelLevel(1);
                    labelFirst.setText("Side (c)");
                    showSideFormula(firstPanelWebView, "c", valueB, valueA);
                } else if (subVariantIndex == 2) {

                    showPanelLevel(1);
                    labelFirst.setText("Side (a)");
                    showSideFormula(firstPanelWebView, "a", valueB, valueA);
                } else if (subVariantIndex == 3) {
                    showPanelLevel(1);
                    labelFirst.setText("Area (A)");
                    showTriangleArea(firstPanelWebView, valueA, valueB);

                }
            }

        } else if (shapeIndex == 6) {

            // Eight rows are shown before the sub-variant is checked, and variantIndex is not read
            // in this branch. A sub-variant above 5 therefore shows the rows with no label or
            // formula set by this call.
            showPanelLevel(8);
            if (subVariantIndex == 0) {
                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, ")", Geometric_trap_calcula_1.this, labelFirst);
                labelSecond.setText("Height (h)");
                labelThird.setText("Area (A)");
                labelFourth.setText("Perimeter (P)");
                setHtmlText(labelFifth, "Diagonal (D1)");
                setHtmlText(labelSixth, "Diagonal (D2)");
                // &deg; is an HTML entity, so these labels go through setHtmlText rather than
                // setText.
                setHtmlText(labelSeventh, "Diagonals Angle (\u03b8&deg;)");
                setHtmlText(labelEighth, "Diagonals Angle (\u03b3&deg;)");

                // β is the supplement of valueC, and the height and both diagonals are computed
                // from β rather than from valueC.
                Double beta = showSupplementaryAngle(firstPanelWebView, betaSymbol, valueC);
                Double h = showTriangleHeight(arcLengthView, valueB, beta);
                Double area = showProductArea(perimeterView, valueA, h);
                showPerimeterSum(fourthPanelWebView, valueA, valueB);
                Double d1 = showDiagonalPlus(fourthStepWebView, valueA, valueB, beta);
                Double d2 = showDiagonalMinus(annulusView, valueA, valueB, beta);
                // Needs area, d1 and d2, so it must stay after the three steps that produce them.
                Double a = showAngleFromArcsine(segmentView, area, d1, d2);
                showCentralAngle(finalWebView, a);

            } else if (subVariantIndex == 1) {

                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), alphaEntity, ")", Geometric_trap_calcula_1.this, labelFirst);
                labelSecond.setText("Height (h)");
                labelThird.setText("Area (A)");
                labelFourth.setText("Perimeter (P)");
                labelFifth.setText("Diagonal (D1)");
                labelSixth.setText("Diagonal (D2)");
                setHtmlText(labelSeventh, "Diagonals Angle (\u03b8&deg;)");
                setHtmlText(labelEighth, "Diagonals Angle (\u03b3&deg;)");
                // Here valueC itself is the angle passed to the height and diagonal steps. The
                // supplementary angle is only displayed, and its return value is dropped.
                showSupplementaryAngle(firstPanelWebView, alphaEntity, valueC);
                Double h = showTriangleHeight(arcLengthView, valueB, valueC);
                Double area = showProductArea(perimeterView, valueA, h);
                showPerimeterSum(fourthPanelWebView, valueA, valueB);
                Double d1 = showDiagonalPlus(fourthStepWebView, valueA, valueB, valueC);
                Double d2 = showDiagonalMinus(annulusView, valueA, valueB, valueC);
                Double a = showAngleFromArcsine(segmentView, area, d1, d2);
                showCentralAngle(finalWebView, a);

            } else if (subVariantIndex == 2) {

                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, ")", Geometric_trap_calcula_1.this, labelFirst);
                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), alphaEntity, ")", Geometric_trap_calcula_1.this, labelSecond);
                labelThird.setText("Height (h)");
                labelFourth.setText("Area (A)");
                labelFifth.setText("Perimeter (P)");
                labelSixth.setText("Diagonal (D2)");
                setHtmlText(labelSeventh, "Diagonals Angle (\u03b8&deg;)");
                setHtmlText(labelEighth, "Diagonals Angle (\u03b3&deg;)");

                Double beta = showAngleArccos(firstPanelWebView, valueA, valueB, valueC);
                showSupplementaryAngle(arcLengthView, alphaEntity, beta);
                Double h = showTriangleHeight(perimeterView, valueB, beta);
                Double area = showProductArea(fourthPanelWebView, valueA, h);
                showPerimeterSum(fourthStepWebView, valueA, valueB);
                Double d2 = showDiagonalMinus(annulusView, valueA, valueB, beta);
                // In this case valueC is taken as D1. Only D2 is computed, and valueC fills the D1
                // position of the angle step.
                Double a = showAngleFromArcsine(segmentView, area, valueC, d2);
                showCentralAngle(finalWebView, a);

            } else if (subVariantIndex == 3) {

                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, ")", Geometric_trap_calcula_1.this, labelFirst);
                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), alphaEntity, ")", Geometric_trap_calcula_1.this, labelSecond);
                labelThird.setText("Height (h)");
                labelFourth.setText("Area (A)");
                labelFifth.setText("Perimeter (P)");
                labelSixth.setText("Diagonal (D1)");
                setHtmlText(labelSeventh, "Diagonals Angle (\u03b8&deg;)");
                setHtmlText(labelEighth, "Diagonals Angle (\u03b3&deg;)");
                Double beta = showAngleArccosMinus(firstPanelWebView, valueA, valueB, valueC);
                showSupplementaryAngle(arcLengthView, alphaEntity, beta);
                Double h = showTriangleHeight(perimeterView, valueB, beta);
                Double area = showProductArea(fourthPanelWebView, valueA, h);
                showPerimeterSum(fourthStepWebView, valueA, valueB);
                Double d1 = showDiagonalPlus(annulusView, valueA, valueB, beta);
                // Here valueC is taken as D2, mirroring sub-variant 2, and only D1 is computed.
                Double a = showAngleFromArcsine(segmentView, area, d1, valueC);
                showCentralAngle(finalWebView, a);
            } else if (subVariantIndex == 4) {
                setHtmlText(labelFirst, "Side (a)");
                setHtmlText(labelSecond, "Side (b)");
                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, ")", Geometric_trap_calcula_1.this, labelThird);
                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), alphaEntity, ")", Geometric_trap_calcula_1.this, labelFourth);
                labelFifth.setText("Height (h)");
                labelSixth.setText("Area (A)");
                labelSeventh.setText("Perimeter (P)");
                setHtmlText(labelEighth, "Diagonals Angle (\u03b3&deg;)");
                // Sides a and b are derived first because β, h, the area and the perimeter all use
                // them.
                Double a = showHalfSqrtArea(firstPanelWebView, valueA, valueB, valueC);
                Double b = showLawOfCosinesSide(arcLengthView, valueA, valueB, valueC);
                Double beta = showAngleArccosMinus(perimeterView, a, b, valueB);
                showSupplementaryAngle(fourthPanelWebView, alphaEntity, beta);
                Double h = showTriangleHeight(fourthStepWebView, b, beta);
                showProductArea(annulusView, a, h);
                showPerimeterSum(segmentView, a, b);
                // The diagonals angle is valueC as entered, not a computed value.
                showCentralAngle(finalWebView, valueC);
            } else if (subVariantIndex == 5) {
                setHtmlText(labelFirst, "Side (a)");
                setHtmlText(labelSecond, "Side (b)");
                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, ")", Geometric_trap_calcula_1.this, labelThird);
                TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), alphaEntity, ")", Geometric_trap_calcula_1.this, labelFourth);
                labelFifth.setText("Diagonal (D1)");
                labelSixth.setText("Diagonal (D2)");
                setHtmlText(labelSeventh, "Diagonals Angle (\u03b8&deg;)");
                setHtmlText(labelEighth, "Diagonals Angle (\u03b3&deg;)");
                Double a = showRatio(firstPanelWebView, valueA, valueC);
                Double b = showSideFromDifference(arcLengthView, a, valueB);
                Double beta = showArcsinAngle(perimeterView, b, valueC);
                showSupplementaryAngle(fourthPanelWebView, alphaEntity, beta);
                Double d1 = showDiagonalPlus(fourthStepWebView, a, b, beta);
                Double d2 = showDiagonalMinus(annulusView, a, b, beta);
                // valueA is passed in the area position of the angle step.
                Double as = showAngleFromArcsine(segmentView, valueA, d1, d2);
                showCentralAngle(finalWebView, as);

            }


        } else if (shapeIndex == 10) {

            if (variantIndex == 0) {
                showPanelLevel(3);
                labelFirst.setText("Area (A)");
                labelSecond.setText("Perimeter (P)");
                labelThird.setText("Angle (\u03b2)");
                showQuadrilateralArea(firstPanelWebView, valueA, valueB);
                showPerimeterFromSide(arcLengthView, valueA, valueB);
                showAngleFromSides(perimeterView, valueA);


            } else if (variantIndex == 1) {
                if (subVariantIndex == 0) {
                    showPanelLevel(5);
                    labelFirst.setText("Radius (R)");
                    labelSecond.setText("Side (a)");
                    labelThird.setText("Area (A)");
                    labelFourth.setText("Perimeter (P)");
                    TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, "&deg;)", Geometric_trap_calcula_1.this, labelFifth);
                    Double radius = showCircumradius(firstPanelWebView, valueB, valueA);
                    Double side = showSideLength(arcLengthView, radius, valueA);
                    showPolygonArea(perimeterView, valueA, radius);
                    showPerimeterFromSide(fourthPanelWebView, valueA, side);
                    showAngleFromSides(fourthStepWebView, valueA);

                } else if (subVariantIndex == 1) {

                    showPanelLevel(5);
                    labelFirst.setText("Radius (r)");
                    labelSecond.setText("Side (a)");
                    labelThird.setText("Area (A)");
                    labelFourth.setText("Perimeter (P)");
                    TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, "&deg;)", Geometric_trap_calcula_1.this, labelFifth);
                    // valueB is used directly as the radius for the side and area steps.
                    showRadiusFromSide(firstPanelWebView, valueB, valueA);
                    Double side = showSideLength(arcLengthView, valueB, valueA);
                    showPolygonArea(perimeterView, valueA, valueB);
                    showPerimeterFromSide(fourthPanelWebView, valueA, side);
                    showAngleFromSides(fourthStepWebView, valueA);
                } else if (subVariantIndex == 2) {

                    showPanelLevel(4);
                    labelFirst.setText("Radius (R)");
                    labelSecond.setText("Area (A)");
                    labelThird.setText("Perimeter (P)");
                    TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, "&deg;)", Geometric_trap_calcula_1.this, labelFourth);
                    // Here the radius comes from valueC, and valueB goes straight into the
                    // perimeter as the side.
                    Double radius = showCircumradius(firstPanelWebView, valueC, valueA);
                    showPolygonArea(arcLengthView, valueA, radius);
                    showPerimeterFromSide(perimeterView, valueA, valueB);
                    showAngleFromSides(fourthPanelWebView, valueA);
                } else if (subVariantIndex == 3) {

                    showPanelLevel(6);
                    labelFirst.setText("Radius (r)");
                    labelSecond.setText("Radius (R)");
                    labelThird.setText("Side (a)");
                    labelFourth.setText("Area (A)");
                    labelFifth.setText("Perimeter (P)");
                    TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, "&deg;)", Geometric_trap_calcula_1.this, labelSixth);
                    // radius is first half of valueB and is then replaced by the circumradius
                    // computed from that half.
                    Double radius = showHalfValue(firstPanelWebView, "r", valueB);
                    radius = showCircumradius(arcLengthView, radius, valueA);
                    Double side = showSideLength(perimeterView, radius, valueA);
                    showPolygonArea(fourthPanelWebView, valueA, radius);
                    showPerimeterFromSide(fourthStepWebView, valueA, side);
                    showAngleFromSides(annulusView, valueA);
                } else if (subVariantIndex == 4) {

                    showPanelLevel(6);
                    labelFirst.setText("Radius (R)");
                    labelSecond.setText("Radius (r)");
                    labelThird.setText("Side (a)");
                    labelFourth.setText("Area (A)");
                    labelFifth.setText("Perimeter (P)");
                    TrapezoidTextViewUpdater.updateLabel(new StringBuilder("Angle ("), betaSymbol, "&deg;)", Geometric_trap_calcula_1.this, labelSixth);
                    Double radius = showHalfValue(firstPanelWebView, "R", valueB);
                    // The return value is not kept, so radius stays half of valueB for the side,
                    // area and perimeter steps.
                    showRadiusFromSide(arcLengthView, radius, valueA);
                    Double side = showSideLength(perimeterView, radius, valueA);
                    showPolygonArea(fourthPanelWebView, valueA, radius);
                    showPerimeterFromSide(fourthStepWebView, valueA, side);
                    showAngleFromSides(annulusView, valueA);
                }

            }

        } else if (shapeIndex == 13) { //Annulus

            // Four rows are shown for both variants, whatever the sub-variant.
            showPanelLevel(4);
            if (variantIndex == 0) {

                if (subVariantIndex == 0) {

                    labelFirst.setText("Area (A)");
                    labelSecond.setText("Perimeter (P)");
                    labelThird.setText("breadth (b)");
                    labelFourth.setText("Length (l)");

                    // The annulus helpers take the outer radius first and the inner one second. In
                    // sub-variant 1 the computed inner radius goes second, and in sub-variant 2
                    // the computed outer radius goes first.
                    showAnnulusArea(firstPanelWebView, valueB, valueA);
                    showCombinedPerimeter(arcLengthView, valueB, valueA);
                    showDifferenceB(perimeterView, valueB, valueA);
                    showTangentLength(fourthPanelWebView, valueB, valueA);

                } else if (subVariantIndex == 1) {

                    labelFirst.setText("Inner Radius (r)");
                    labelSecond.setText("Perimeter (P)");
                    labelThird.setText("breadth (b)");
                    labelFourth.setText("Length (l)");

                    Double radius = showRadiusSquareRoot(firstPanelWebView, valueA, valueB);
                    showCombinedPerimeter(arcLengthView, valueA, radius);
                    showDifferenceB(perimeterView, valueA, radius);
                    showTangentLength(fourthPanelWebView, valueA, radius);
                } else if (subVariantIndex == 2) {
                    labelFirst.setText("Outer Radius (R)");
                    labelSecond.setText("Perimeter (P)");
                    labelThird.setText("breadth (b)");
                    labelFourth.setText("Length (l)");

                    Double outerRadius = showRadiusFromArea(firstPanelWebView, valueB, valueA);
                    showCombinedPerimeter(arcLengthView, outerRadius, valueA);
                    showDifferenceB(perimeterView, outerRadius, valueA);
                    showTangentLength(fourthPanelWebView, outerRadius, valueA);


                } else if (subVariantIndex == 3) {

                    labelFirst.setText("Inner Radius (r)");
                    labelSecond.setText("Area (A)");
                    labelThird.setText("breadth (b)");
                    labelFourth.setText("Length (l)");
                    Double radius = showArcAngleRatio(firstPanelWebView, "r", valueA, valueB);
                    showAnnulusArea(arcLengthView, valueA, radius);
                    showDifferenceB(perimeterView, valueA, radius);
                    showTangentLength(fourthPanelWebView, valueA, radius);
                } else if (subVariantIndex == 4) {

                    labelFirst.setText("Outer Radius (R)");
                    labelSecond.setText("Area (A)");
                    labelThird.setText("breadth (b)");
                    labelFourth.setText("Length (l)");
                    Double radius = showArcAngleRatio(firstPanelWebView, "R", valueA, valueB);
                    showAnnulusArea(arcLengthView, radius, valueA);

                    showDifferenceB(perimeterView, radius, valueA);
                    showTangentLength(fourthPanelWebView, radius, valueA);
                }


            } else if (variantIndex == 1) {

                if (subVariantIndex == 0) {

                    labelFirst.setText("Area(A)");
                    labelSecond.setText("Inner Length (l))");
                    labelThird.setText("Outer Length (L))");
                    labelFourth.setText("Perimeter (P)");
                    Double area = showAnnulusSectorArea(firstPanelWebView, valueB, valueA, valueC);
                    Double arcA = showArcLength2(arcLengthView, valueA, valueC);
                    Double arcB = showArcLength(perimeterView, valueB, valueC);
                    showSemicirclePerimeter(fourthPanelWebView, arcA, arcB, area);

                } else if (subVariantIndex == 1) {

                    labelFirst.setText("Angle (\u03b8)");
                    labelSecond.setText("Inner Length (l))");
                    labelThird.setText("Outer Length (L))");
                    labelFourth.setText("Perimeter (P)");

                    // This sub-variant passes no values; each of the four helpers takes only its
                    // view.
                    showAngleFormula2(firstPanelWebView);
                    showSmallArcFormula(arcLengthView);
                    showArcFormula(perimeterView);
                    showPerimeterFormula2(fourthPanelWebView);

                }

            }

        } else if (shapeIndex == 14) {
            if (variantIndex == 0) {//S,V,(a),b
                showPanelLevel(4);
                labelFirst.setText("Surface Area (S)");
                labelSecond.setText("Volume (V)");
                labelThird.setText("Hollow radius (a)");
                labelFourth.setText("Breadth (b)");
                showFourPi2Volume(firstPanelWebView, valueB, valueA);
                showTwoPi2Volume(arcLengthView, valueB, valueA);
                showDifference(perimeterView, valueB, valueA);
                showCircumferenceSum(fourthPanelWebView, valueB, valueA);
            } else if (variantIndex == 1) { //L,S,V
                showPanelLevel(3);
                labelFirst.setText("Length (L)");
                labelSecond.setText("Surface Area (S)");
                labelThird.setText("Volume (V)");

                // l from this first step feeds the surface-area step.
                Double l = showTorusVolume(firstPanelWebView, valueB, valueA, valueC);
                showSurfaceArea(arcLengthView, l, valueA);
                showCylinderVolume(perimeterView, valueB, valueA, valueC);

            }
        } else if (shapeIndex == 17) { // Sphere
            showPanelLevel(3);
            // The sphere branch reads only subVariantIndex, never variantIndex.
            if (subVariantIndex == 0) {//S, V, d
                labelFirst.setText("Diameter (D)");
                labelSecond.setText("Surface Area (S)");
                labelThird.setText("Volume (V)");
                showDiameterFormula(firstPanelWebView);
                showSphereSurfaceArea(arcLengthView);
            } else if (subVariantIndex == 1) {
                labelFirst.setText("Radius (r)");
                labelSecond.setText("Diameter (D)");
                labelThird.setText("Surface Area (S)");
                showRadiusFromSphereVolume(firstPanelWebView);
                showDiameterFormula(arcLengthView);
                showSphereSurfaceArea(perimeterView);
                // Returns before showSphereVolume, which writes to perimeterView. In this case
                // that view already holds the surface area, and the early exit keeps it from being
                // overwritten.
                return;
            } else if (subVariantIndex == 2) {// V, r

                labelFirst.setText("Radius (r)");
                labelSecond.setText("Diameter (D)");
                labelThird.setText("Volume (V)");
                showRadiusFromSurfaceArea(firstPanelWebView);
                showDiameterFormula(arcLengthView);
            } else if (subVariantIndex == 3) {//S,r
                labelFirst.setText("Radius (r)");
                labelSecond.setText("Surface Area (S)");
                labelThird.setText("Volume (V)");
                showRadiusFromDiameter(firstPanelWebView);
                showSphereSurfaceArea(arcLengthView);
            } else {
                // Any other sub-variant leaves the views untouched and also skips the volume step.
                return;
            }
            // Shared last step for sub-variants 0, 2 and 3, whose third row is the volume.
            showSphereVolume(perimeterView);

        }

    }

}
