package com.jalreza.geometry.geometrycalculator;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;


/**
 * Each show method computes a value, renders its worked steps into the given WebView and returns
 * the value. Double arguments are unboxed in the arithmetic, so a null argument throws
 * NullPointerException before anything is loaded.
 */
public class Geometric_trap_calcula_1  extends  AppCompatActivity {

    public ImageView figureImage1,figureImage2,figureImageT,figureImageS, fifthImage, eighthImage;
    public  LinearLayout layoutLevel1, firstRow, firstRow2, layoutLevel5,layoutLevel6,layoutLevel7, fourthRow, fourthRow2, fifthRow, optionLayout2, optionLayout3
            , eighthRow;
    /**
     * This is an HTML entity, so it renders as a symbol only after HTML parsing.
     */
    public String betaSymbol = "&#946;";
    public WebView webViewA, webViewB, webViewC, webViewY, webViewZ, webViewE, webViewG, webViewH;
    public int counterO = 0;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Base for loadDataWithBaseURL, so relative references in the generated pages resolve inside
     * this asset folder.
     */
    public String baseUrl = "file:///android_asset/mathscribe/";
    /**
     * Closes the page. Every method builds its page as htmlHead, then the body, then htmlFooter.
     */
    public String htmlFooter = "</body></html>";
    public boolean hasPendingUpdate = false;
    public InterstitialAd exitHandler;
    public int count = 0;
    public int counterU = 0;

    public boolean flagV = false;
    public boolean backPressEnabled = true;
    /**
     * Afterwards exactly one of the four option rows is visible, and counterO records which one.
     * For any other value all four stay hidden and counterO keeps its previous value.
     */
    public void selectOption(int option) {

        // INVISIBLE is overwritten by the GONE that follows it, so hidden rows take no space.
        fifthRow.setVisibility(View.INVISIBLE);
        fifthRow.setVisibility(View.GONE);
        optionLayout2.setVisibility(View.INVISIBLE);
        optionLayout2.setVisibility(View.GONE);
        optionLayout3.setVisibility(View.INVISIBLE);
        optionLayout3.setVisibility(View.GONE);
        eighthRow.setVisibility(View.INVISIBLE);
        eighthRow.setVisibility(View.GONE);

        LinearLayout activeLayout = null;

        if (option == 1) {
            activeLayout = fifthRow;
            counterO = 1;
        } else if (option == 2) {
            activeLayout = optionLayout2;
            counterO = 2;
        } else if (option == 3) {
            activeLayout = optionLayout3;
            counterO = 3;
        } else if (option == 4) {
            activeLayout = eighthRow;
            counterO = 4;
        } else {
            return;
        }

        activeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns x − y, which the page labels a.
     */
    public Double showDifference(WebView webView, Double x , Double y) {

        Double o = x - y;

        String formula =
                htmlHead + "$$a = " + formatNumber(x) + "- " + formatNumber(y)
                        + " $$<br/>$$a = " + formatNumber(o) + "$$"
                        + htmlFooter;

        webView.loadDataWithBaseURL(baseUrl,
                formula,
                "text/html", "UTF-8", null);

        return o;
    }
    public void showSphereSurfaceArea(WebView webView) {
        String formula = htmlHead +"$$"
                +"S = "+ "{4 &times \u03c0" + " &times {r^2}} $$"
                + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);


    }
    /**
     * For b=6 and h=4 the area is 12.
     */
    public Double showTriangleArea(WebView webView, Double b, Double h) {
        // Calculate area
        Double A = h * (b * 0.5);
        // HTML output
        String formula = htmlHead + "$$"
                +  "A = "  + "{1}/{2}" +" &times "
                + formatNumber(b)
                + " &times "
                + formatNumber(h) + "$$" + "<br/>"
                + "$$" + "A =  "
                + formatNumber(A) + "$$"
                + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl,
                formula,
                "text/html", "UTF-8", null);
        return A;

    }
    /**
     * Trapezoid height from bases a, c and legs b, d: h = √(E·F·G·H / (4(a−c)²)). For a=10, b=5,
     * c=4, d=5: E=16, F=4, G=6, H=6, product 2304, divisor 4·6²=144, h=√16=4.
     */
    public Double showTriangleHeightFromSides(WebView webView, Double a, Double b, Double c, Double d) {
        // Calculate E, F, G, H
        Double E = d + (b + a - c);
        Double F = d + (c + (b + -a));
        Double G = d + (a - b - c);
        Double H = (b + a - c) - d;

        // Calculate product and squared difference
        Double diff = a - c;
        Double product = H * (G * (F * E));
        Double diffSquared = diff * diff;
        Double fourDiffSquared = diffSquared * 4.0;

        // Calculate the value under square root
        Double innerValue = product / fourDiffSquared;

        // Calculate the square root for height
        Double h = Math.sqrt(innerValue);

        // Generate HTML content with all steps
        String htmlContent = htmlHead
                + " $$E = " + formatNumber(a) + "+" + formatNumber(b) + "-" + formatNumber(c) + "+" + formatNumber(d)
                + " = " + formatNumber(E) + "$$ <br/>$$F= -"
                + formatNumber(a) + "+" + formatNumber(b) + "+" + formatNumber(c) + "+" + formatNumber(d)
                + " = " + formatNumber(F) + "$$ <br/> $$G="
                + formatNumber(a) + "-" + formatNumber(b) + "-" + formatNumber(c) + "+" + formatNumber(d)
                + "=" + formatNumber(G) + "$$ <br/> $$H= "
                + formatNumber(a) + "+" + formatNumber(b) + "-" + formatNumber(c) + "-" + formatNumber(d)
                + "=" + formatNumber(H) + "$$ <br/>Now calculating height <br/>  $$h =\u221a{{"
                + formatNumber(E) + " &times " + formatNumber(F) + " &times " + formatNumber(G) + " &times " + formatNumber(H)
                + "}/{4&times{(" + formatNumber(a) + "-" + formatNumber(c) + ")}^2}}$$<br/>$$h =\u221a{{"
                + formatNumber(product) + "}/{4&times{(" + formatNumber(diff) + ")}^2}}$$<br/>$$h =\u221a{{"
                + formatNumber(product) + "}/{4&times " + formatNumber(diffSquared) + "}}$$<br/>$$h =\u221a{{"
                + formatNumber(product) + "}/{" + formatNumber(fourDiffSquared) + "}}$$<br/>$$h =\u221a{"
                + formatNumber(innerValue) + "}$$<br/>$$h =" + formatNumber(h) + "$$"
                + htmlFooter;
        // Load HTML content into WebView
        webView.loadDataWithBaseURL(baseUrl, htmlContent, "text/html", "UTF-8", null);

        return h;
    }
    public void showTrapezoidFormula(WebView webView) {
        String formula = htmlHead+ "$$"
                +  "A = "  + "{1}/{2} &times (a+c) &times h" +  "$$"
                + htmlFooter;
                webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);
    }

    /**
     * Diagonal from bases a, c and legs b, d. For a=10, b=5, c=4, d=5 the four terms are 160, 400,
     * 250 and 100, so n=−390, k=−6, q=65 and D1≈8.06.
     */
    public Double showRootD1Formula(WebView webView, Double a, Double b, Double c, Double d) {
        // Calculation
        Double aTimesCSquared = c * (c * a);
        Double aSquaredTimesC = c * (a * a);
        Double aTimesBSquared = b * (b * a);
        Double cTimesDSquared = d * (d * c);

        // k is zero when a equals c, which gives Infinity or NaN. A negative q makes Math.sqrt
        // return NaN.
        Double k = c - a;
        Double n = cTimesDSquared + (aTimesCSquared - aSquaredTimesC - aTimesBSquared);
        Double q = n / k;

        Double sqrtQ = Math.sqrt(q);

        // HTML output
        String formula = htmlHead
                + " $$D1 =\u221a{{({" + formatNumber(a) + " &times{" + formatNumber(c) + "^2}})-({{"
                + formatNumber(a) + "^2} &times " + formatNumber(c) + "})-({"
                + formatNumber(a) + " &times {" + formatNumber(b) + "^2}})+({"
                + formatNumber(c) + " &times {" + formatNumber(d) + "^2}})}/{"
                + formatNumber(c) + "-" + formatNumber(a) + "}}$$<br/>$$D1 =\u221a{{"
                + formatNumber(aTimesCSquared) + "-" + formatNumber(aSquaredTimesC) + "-" + formatNumber(aTimesBSquared)
                + "+" + formatNumber(cTimesDSquared) + "}/{" + formatNumber(k) + "}}$$<br/>$$D1 =\u221a{{"
                + formatNumber(n) + "}/{" + formatNumber(k) + "}}$$<br/>$$D1 =\u221a{"
                + formatNumber(q) + "}$$<br/>$$D1 =" + formatNumber(sqrtQ) + "$$<br/>"
                + htmlFooter;

        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);
        return sqrtQ;
    }

    /**
     * Same shape as the D1 method, with b and d trading places. The example trapezoid above is
     * symmetric, so D2 is also √65 there.
     */
    public Double showRootD2Formula(WebView webView, Double a, Double b, Double c, Double d) {
        // Calculation
        Double cSquared = c * c;
        Double aSquared = a * a;
        Double k = c - a;
        Double cSquaredTimesA = cSquared * a;
        Double aSquaredTimesC = aSquared * c;
        Double aTimesDSquared = d * (d * a);
        Double cTimesBSquared = b * (b * c);
        Double n = cTimesBSquared + (cSquaredTimesA - aSquaredTimesC - aTimesDSquared);
        Double q = n / k;

        Double sqrtQ = Math.sqrt(q);

        // HTML output
        String formula = htmlHead
                + " $$D2 =\u221a{{{(" + formatNumber(a) + " &times {" + formatNumber(c) + "^2}})-({{"
                + formatNumber(a) + "^2} &times " + formatNumber(c) + "})-({"
                + formatNumber(a) + "&times {" + formatNumber(d) + "^2}})+({"
                + formatNumber(c) + "&times {" + formatNumber(b) + "^2}})}/{"
                + formatNumber(c) + "-" + formatNumber(a) + "}}$$<br/>$$D2 =\u221a{{"
                + formatNumber(cSquaredTimesA) + "-" + formatNumber(aSquaredTimesC) + "-" + formatNumber(aTimesDSquared)
                + "+" + formatNumber(cTimesBSquared) + "}/{" + formatNumber(k) + "}}$$<br/>$$D2 =\u221a{{"
                + formatNumber(n) + "}/{" + formatNumber(k) + "}}$$<br/>$$D2 =\u221a{"
                + formatNumber(q) + "}$$<br/>$$D2 =" + formatNumber(sqrtQ) + "$$"
                + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl,formula,"text/html", "UTF-8", null);

        return sqrtQ;
    }

    /**
     * Loads a page with no body, replacing any steps shown before.
     */
    public void clearWebContent(WebView webView) {
        String formula = htmlHead
                + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);
    }


    /**
     * Every page here is loaded from a string. Turning JavaScript off would stop any script
     * included by htmlHead from running. The transparent background lets the surrounding layout
     * show through.
     */
    public void configureWebView(WebView webView) {
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Each load bypasses the WebView cache, so the page always reflects the newly built
        // string.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings();
        webView.setBackgroundColor(Color.TRANSPARENT);

    }
    public void setButtonHtml(RadioButton button, String html) {
        Spanned spanned;
        // The two-argument fromHtml exists only from API 24 (N), so older devices need the
        // single-argument form.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html);
        } else {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        }
        button.setText(spanned);
    }

    public void setHtmlText(TextView textView, String text) {
        Spanned original;
        // Same API 24 split as setButtonHtml.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            original = Html.fromHtml(text);
        } else {
            original = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        }
        textView.setText(original);
    }

    /**
     * Levels are cumulative: level n shows the first n panels in this order: layoutLevel1,
     * fourthRow2, firstRow, firstRow2, layoutLevel5, layoutLevel6, layoutLevel7, fourthRow. Any
     * level outside 1 to 8 leaves all of them hidden.
     */
    public void showPanelLevel(int level) {

        // Each GONE is overwritten by the INVISIBLE that follows it, so the hidden panels keep
        // their layout space.
        layoutLevel1.setVisibility(View.GONE);
        layoutLevel1.setVisibility(View.INVISIBLE);
        fourthRow2.setVisibility(View.GONE);
        fourthRow2.setVisibility(View.INVISIBLE);
        firstRow.setVisibility(View.GONE);
        firstRow.setVisibility(View.INVISIBLE);
        firstRow2.setVisibility(View.GONE);
        firstRow2.setVisibility(View.INVISIBLE);
        layoutLevel5.setVisibility(View.GONE);
        layoutLevel5.setVisibility(View.INVISIBLE);
        layoutLevel6.setVisibility(View.GONE);
        layoutLevel6.setVisibility(View.INVISIBLE);
        layoutLevel7.setVisibility(View.GONE);
        layoutLevel7.setVisibility(View.INVISIBLE);
        fourthRow.setVisibility(View.GONE);
        fourthRow.setVisibility(View.INVISIBLE);

 LinearLayout activePanel = null;

        if (level == 1) {
            activePanel = layoutLevel1;
        } else if (level == 2) {

            layoutLevel1.setVisibility(View.VISIBLE);
            activePanel = fourthRow2;
        } else if (level == 3) {

            layoutLevel1.setVisibility(View.VISIBLE);
            fourthRow2.setVisibility(View.VISIBLE);
            activePanel = firstRow;
        } else if (level == 4) {

            layoutLevel1.setVisibility(View.VISIBLE);
            fourthRow2.setVisibility(View.VISIBLE);
            firstRow.setVisibility(View.VISIBLE);
            activePanel = firstRow2;
        } else if (level == 5) {

            layoutLevel1.setVisibility(View.VISIBLE);
            fourthRow2.setVisibility(View.VISIBLE);
            firstRow.setVisibility(View.VISIBLE);
            firstRow2.setVisibility(View.VISIBLE);
            activePanel = layoutLevel5;
        } else if (level == 6) {
            layoutLevel1.setVisibility(View.VISIBLE);
            fourthRow2.setVisibility(View.VISIBLE);
            firstRow.setVisibility(View.VISIBLE);
            firstRow2.setVisibility(View.VISIBLE);
            layoutLevel5.setVisibility(View.VISIBLE);
            activePanel = layoutLevel6;
        } else if (level == 7) {
            layoutLevel1.setVisibility(View.VISIBLE);
            fourthRow2.setVisibility(View.VISIBLE);
            firstRow.setVisibility(View.VISIBLE);
            firstRow2.setVisibility(View.VISIBLE);
            layoutLevel5.setVisibility(View.VISIBLE);
            layoutLevel6.setVisibility(View.VISIBLE);
            activePanel = layoutLevel7;
        }
        else if(level == 8){
            layoutLevel1.setVisibility(View.VISIBLE);
            fourthRow2.setVisibility(View.VISIBLE);
            firstRow.setVisibility(View.VISIBLE);
            firstRow2.setVisibility(View.VISIBLE);
            layoutLevel5.setVisibility(View.VISIBLE);
            layoutLevel6.setVisibility(View.VISIBLE);
            layoutLevel7.setVisibility(View.VISIBLE);
            activePanel = fourthRow;
        }
        else {
            return;
        }
        activePanel.setVisibility(View.VISIBLE);
    }
    /**
     * Recovers one base from the midline y and the other base x: n = 2y − x. For y=7 and x=10 this
     * gives 14 − 10 = 4.
     */
    public Double showSideFormula(WebView webView, String outputVar, Double x, Double y) {
        Double o = y * 2.0;
        Double n = o - x;

        String formula =
                htmlHead +"$$" + outputVar +"=(2" + " &times "
                        + formatNumber(y) +") - " + formatNumber(x)
                        +"$$" + "<br/>$$" + outputVar + "=" +
                        formatNumber(o) +  " - " +
                        formatNumber(x)
                        + "$$" + "<br/>$$" + outputVar + "=" + formatNumber(n) + "$$"

                        +htmlFooter;

        webView.loadDataWithBaseURL(baseUrl,
                formula,
                "text/html", "UTF-8", null);

        return n;
    }
    /**
     * Returns 180 − x. For x=65 this gives 115.
     */
    public Double showSupplementaryAngle2 (WebView webView, String outputVar, Double x) {
        Double c = 180.0 - x;

        String formula =
                htmlHead +" $$ " + outputVar +" =  " + "180"
                        + " - " + x +"$$" +"<br/>$$" + outputVar + "=" + formatNumber(c) + "$$"

                        +htmlFooter;

        webView.loadDataWithBaseURL(baseUrl,
                formula,
                "text/html", "UTF-8", null);

        return c;
    }


    /**
     * Display only. varO and varY are inserted verbatim into the formula text.
     */
    public void showMidlineFormula(WebView webView, String varO, String varY) {

        String formula =
                htmlHead +"As $$w ={a+c}/{2}$$ <br/> Therefore, $$" + varO + "=(2 &times w) - "
                        + varY + "$$"

                        +htmlFooter;

        webView.loadDataWithBaseURL(baseUrl,
                formula,
                "text/html", "UTF-8", null);
        return;

    }
    /**
     * Display only. No value is computed or returned.
     */
    public void showRadiusFromSurfaceArea(WebView webView) {

        String formula = htmlHead +
                "As $$S = {4 &times \u03c0" + " &times {r^2}} $$<br/>" +
                " Therefore, $$" + "r= " + "\u221a{{S}/{4 &times \u03c0}}  "

                + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl,
                formula,
                "text/html", "UTF-8", null);
        return;

    }
    public void showRadiusFromSphereVolume(WebView webView) {

        String formula = htmlHead +
                "As $$V = {{4}/{3} &times \u03c0" + " &times {r^3}}$$" + " <br/> Therefore," +
                " $$r = {{3 &times V}/{4 &times \u03c0}}^{{1}/{3}}"
                + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl,
                formula,
                "text/html", "UTF-8", null);
        return;

    }
    public void showSphereVolume(WebView webView) {
        String formula = htmlHead + "$$"
                + "V = "+ "{{4}/{3} &times \u03c0" + " &times {r^3}} $$"
                + htmlFooter;
                        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);


    }
    /**
     * 6.28 stands for 2 × 3.14, which matches the text shown. For a=1 and b=2, l=3 and n=18.84.
     */
    public Double showCircumferenceSum(WebView webView, Double a, Double b) {
        // Calculation
        Double l = b + a;
        Double f = 6.28;
        Double n = l * f;

        // HTML output
        String formula = htmlHead + "$$"
                + "b =2 " + "&times " + "3.14" + " &times "
                + "(" + formatNumber(a)
                + "+ " + formatNumber(b)
                + ") $$"
                + "<br/>$$"
                + "b =2 " + "&times " + "3.14" + " &times "
                + formatNumber(l)
                + " $$<br/>$$" + "b = "
                + formatNumber(n) + "$$"
                + "<br/>" + htmlFooter;

                webView.loadDataWithBaseURL(baseUrl,
                        formula,
                        "text/html", "UTF-8", null);

        return n;
    }
    /**
     * Arc length with π taken as 3.14. For x=10 and a=90, y=0.25 and l=15.7.
     */
    public Double showArcLength(WebView webView, Double x,Double a) {
        Double y = a / 360;
        Double l = y * (x * 2) * 3.14;

        String html = htmlHead +
                "$$" + "l = 2 &times " +
                formatNumber(x) + " &times 3.14"+ " &times " +
                "{{" + formatNumber(a) + "}/{360}}$$" +
                "<br/>$$" + "l = 2 &times " + formatNumber(x) + " &times " +
                "3.14" + " &times " + formatNumber(y) +
                "$$" + "<br/>" + "$$l = " + formatNumber(l) + "$$" +
                htmlFooter;

        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        return l;
    }
    /**
     * R and T are squared and subtracted, so a T larger than R gives a negative area. For R=5, T=3
     * and a=90: 25−9=16, y=0.25, result 12.56.
     */
    public Double showAnnulusSectorArea(WebView webView, Double R, Double T, Double a) {
        Double r2 =  (R * R);
        Double r1 =  (T * T);
        Double y = a/360;
        Double g = (r2 - r1);
        Double l = y * ( g *  3.14 );


        StringBuilder htmlContent = new StringBuilder();
        htmlContent.append(htmlHead);
        htmlContent.append("$$A = ({ {" + formatNumber( R ) );
        htmlContent.append("^2} - {" + formatNumber(  T ) );
        htmlContent.append("^2} }) &times 3.14 &times {{" + formatNumber( a  ) );
        htmlContent.append("}/{360}}$$<br/>$$A = ({ " + ( r2 ));
        htmlContent.append(" - " + ( r1 ));
        htmlContent.append(" }) &times 3.14 &times " + formatNumber(y));
        htmlContent.append("$$<br/>$$A = "+ formatNumber(g) +" &times 3.14 &times "+ formatNumber(y) + "$$");
        htmlContent.append("<br/>$$A = " + formatNumber(l) + "$$");
        htmlContent.append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl, htmlContent.toString(), "text/html", "UTF-8", null);

        return l;
    }
    /**
     * Display only. value is inserted verbatim and nothing is computed.
     */
    public void showHalfOf(WebView webView, String var, String value) {
        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append(htmlHead)
                .append("$$").append(var).append(" =   {{")
                .append(value)
                .append("}/{2}}$$")
                .append(htmlFooter);

                webView.loadDataWithBaseURL(baseUrl, htmlBuilder.toString(), "text/html", "UTF-8", null);
        return;

    }

    public void showPerimeterFormula(WebView webView) {
        StringBuilder htmlBuilder = new StringBuilder( );
        htmlBuilder.append( htmlHead ).append( "$$P = n &times a $$" ).append( htmlFooter );

        webView.loadDataWithBaseURL(baseUrl, htmlBuilder.toString(), "text/html", "UTF-8", null);

    }
    public void showPolygonCircumradius( WebView webView) {
        StringBuilder htmlBuilder = new StringBuilder( );
        htmlBuilder.append( htmlHead ).append( "$$r =   R &times cos({{180}/{n}})$$" ).append( htmlFooter );

        webView.loadDataWithBaseURL(baseUrl, htmlBuilder.toString(), "text/html", "UTF-8", null);

    }
    public Double showTwoPi2Volume(WebView webView, Double a, Double b) {
        // 3.14^2
        Double PI2 = 9.8596;
        double PI2_x2 = PI2 * 2.0;
        // 2*pi^2
        Double volume = a * (b * PI2_x2);
        StringBuilder htmlBuilder = new StringBuilder();

        htmlBuilder.append(htmlHead)
                .append("$$V = 2 &times {3.14^2} &times {")
                .append(formatNumber(a)).append("} &times {")
                .append(formatNumber(b))
                .append("} $$")
                .append("<br/>$$V = 2 &times ").append(formatNumber(PI2))
                .append(" &times {")
                .append(formatNumber(a)).append("} &times ").append(formatNumber(b)).append("$$ <br/>$$V=")
                .append(formatNumber(volume))
                .append("$$")
                .append("<br/>").append(htmlFooter);

        webView.loadDataWithBaseURL(baseUrl,
                htmlBuilder.toString(),
                "text/html", "UTF-8", null);
        return volume;

    }
    public Double showFourPi2Volume(WebView webView, Double a, Double b) {
        // 3.14^2
        Double PI2 = 9.8596;
        double PI24 = PI2 * 4.0;

        Double volume = a * (b * PI24);
        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append(htmlHead)
                .append("$$V = ")
                .append("4 &times {3.14^2} &times {")
                .append(formatNumber(a)).append("} &times {")
                .append(formatNumber(b))
                .append("} $$")
                .append("<br/>$$V = ").append("4 &times ").append(formatNumber(PI2))
                .append(" &times {")
                .append(formatNumber(a)).append("} &times ").append(formatNumber(b)).append("$$ <br/>$$V=")
                .append(formatNumber(volume))
                .append("$$")
                .append("<br/>").append(htmlFooter);


        webView.loadDataWithBaseURL(baseUrl,
                htmlBuilder.toString(),
                "text/html", "UTF-8", null);

        return volume;
    }

    /**
     * For a=10, c=4 and h=4 the sum is 14 and A=28.
     */
    public Double showTrapezoidArea(WebView webView, Double a, Double c, Double h) {
        Double sum = (a + c);
        Double A = h * ( sum * 0.5);
        StringBuilder builder = new StringBuilder();

        // Append base HTML and initial LaTeX for area formula
        builder.append( htmlHead )
                .append( "$$A = {1}/{2} &times (" )
                .append( formatNumber( a ) )
                .append( "+" )
                .append( formatNumber( c ) )
                .append( ") &times " )
                .append( formatNumber( h ) )
                .append( "$$" + "<br/>$$" + "A = 0.5 &times " )
                .append( formatNumber( sum ) )
                .append( " &times " )
                .append( formatNumber( h ) )
                .append( "$$" + "<br/>$$" + "A = " )
                .append( formatNumber( A ) )
                .append( "$$" )
                .append( htmlFooter );
        webView.loadDataWithBaseURL( baseUrl,
                builder.toString(),
                "text/html", "UTF-8", null );

        return A;
    }

    /**
     * Midline of a trapezoid, the value that showSideFormula inverts. For x=10 and y=4 the sum is
     * 14 and w=7.
     */
    public Double showHalfSum(WebView webView, Double x, Double y) {
        Double sum = x + y;
        Double n = sum / 2.0;

            String formula = htmlHead + "$$"
                +  "w ={"
                + formatNumber(x) + "+" + formatNumber(y)
                + "}/{2}$$"
                + "<br/>$$" + "w ={"
                + formatNumber(sum)
                + "}/{2}$$"
                + "<br/>$$" + "w ="
                + formatNumber(n) + "$$"
                + htmlFooter;

        webView.loadDataWithBaseURL(baseUrl, formula, "text/html", "UTF-8", null);

        return n;
    }

}
