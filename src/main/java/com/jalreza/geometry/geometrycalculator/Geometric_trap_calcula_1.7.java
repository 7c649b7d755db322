package com.jalreza.geometry.geometrycalculator;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdView;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import formula.AppendFormulaText;

import app.geometry.ui.AddOperation;
import app.geometry.ui.DivideOperation;
import app.geometry.ui.InverseDivideOperation;
import app.geometry.ui.MultiplyOperation;
import app.geometry.ui.SqrtOperation;
import app.geometry.ui.SubtractOperation;
import app.geometry.ui.TrapezoidPrefixFormatter;
import app.geometry.ui.TrapezoidTailFormatter;
import app.geometry.ui.TrapezoidValueFormatter;


/**
 * Shows formulas and their step-by-step evaluation as math HTML in a WebView.
 */
public class Geometric_trap_calcula_1 extends AppCompatActivity {
    public EditText firstInput;
    public LinearLayout firstRow;
    public TextView firstLabel;
    public LinearLayout secondRow;
    public TextView secondLabel;
    public LinearLayout thirdRow;
    public TextView thirdLabel;
    public LinearLayout fourthRow;
    public TextView fourthLabel;
    public LinearLayout fifthRow;
    public EditText secondInput;
    public LinearLayout sixthRow;
    public EditText thirdInput;
    public LinearLayout seventhRow;
    public EditText fourthInput;
    public LinearLayout eighthRow;
    public EditText fifthInput;
    public TextView fifthLabel;
    public TextView sixthLabel;
    public EditText sixthInput;
    public EditText seventhInput;
    public EditText eighthInput;
    public AdView adView;
    public Button calculateButton;
    public FrameLayout adContainer;
    public ImageView firstImage;
    public SharedPreferences preferences;
    public ImageView secondImage;
    /**
     * Numeric HTML entities, inserted verbatim into the page markup as angle symbols.
     */
    public String alphaEntity = "&#945;";
    public String betaSymbol = "&#946;";
    public int variantIndex = 0;
    public int selectedIndex = 0;
    public int clickCount = 0;
    public int displayMode = 0;
    /**
     * Base for loadDataWithBaseURL, so relative URLs inside each generated page resolve against
     * this asset folder.
     */
    public String baseUrl = "file:///android_asset/mathscribe/";
    /**
     * Every page ends with this, closing the body and html elements.
     */
    public String htmlFooter = "</body></html>";

    /**
     * Static formula pages like this one substitute no values and return nothing.
     */
    public void showChordLength(WebView webView) {
        String html = htmlHead + "$$l =2 &times \u221a{{R^2} - {r^2}}$$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Returns 180 − angle in degrees and renders both steps. Example: 70 gives 110.
     */
    public Double showSupplementaryAngle(WebView webView, String label, Double angle) {
        // 180 - angle
        Double result = SubtractOperation.apply(angle, 180.0);
        StringBuilder sb = new StringBuilder();
        AppendFormulaText.append(sb, htmlHead, "$$", label, " = 180&deg; - ");
        sb.append(formatNumber(angle));
        sb.append("&deg;$$<br/>$$");
        sb.append(label);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "= ", this, result, "&deg;$$");
        String html = sb.append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return result;
    }

    public void showRingPerimeter(WebView webView) {
        String html = htmlHead + "$$P = 2 &times \u03c0 &times ({ R + r })$$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showLawOfCosinesSide(WebView webView, Double width, Double height, Double angle) {
        Double squaredWidth = MultiplyOperation.apply(width, width);
        Double squaredHeight = MultiplyOperation.apply(height, height);
        Double cosine = Math.cos(Math.toRadians(angle));
        double doubledWidth = width * 2.0;
        Double product = MultiplyOperation.apply(cosine, height * doubledWidth);
        double squaredWidthValue = squaredWidth;
        // SubtractOperation takes the subtrahend first, so this is (w² + h²) − product, the same
        // order as the "180 - angle" step above. Example: width 3, height 4, angle 90 gives 9 + 16
        // − ~0 = 25, root 5, half 2.5. cos(90°) comes out near 6e-17, not exactly zero.
        Double difference = SubtractOperation.apply(product, squaredHeight + squaredWidthValue);
        Double sqrt = SqrtOperation.apply(difference);
        Double half = MultiplyOperation.apply(sqrt, 0.5);
        // Each formatter call appends to sb in turn, so the call order is the reading order of the
        // steps. Fragments open braces that a later fragment closes, so moving or dropping one
        // call breaks the markup.
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$b ={{1}/{2}} &times \u221a{ {", this, width);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "^2} + {", this, height, "^2} - 2 &times ");
        TrapezoidValueFormatter.appendValues(this, width, sb, " &times ", height);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times cos(", this, angle, ")} $$<br/>$$b ={0.5} &times \u221a{ {");
        TrapezoidValueFormatter.appendValues(this, squaredWidth, sb, "} + {", squaredHeight);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "} - 2 &times ", this, width, " &times ");
        TrapezoidValueFormatter.appendValues(this, height, sb, " &times ", cosine);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "} $$<br/>$$b ={0.5} &times \u221a{ {", this, squaredWidth, "} + {");
        TrapezoidValueFormatter.appendValues(this, squaredHeight, sb, "} - ", product);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "} $$<br/>$$b ={0.5} &times \u221a{ {", this, difference, "} $$<br/>$$b ={0.5} &times ");
        TrapezoidValueFormatter.appendValues(this, sqrt, sb, " $$<br/>$$b =", half);
        // Closes the last display-math block before the footer. Each step sits in its own $$…$$
        // pair, separated by <br/>.
        String html = sb.append(" $$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return half;
    }

    /**
     * Shows only the rearranged formula. otherRadius is inserted as given text, not as a number,
     * and nothing is computed.
     */
    public void showRadiusFromPerimeter(WebView webView, String label, String otherRadius) {
        StringBuilder sb = new StringBuilder();
        AppendFormulaText.append(sb, htmlHead, "As $$P = 2 &times \u03c0 &times ({ R + r })$$ <br/> Therefore, $$", label,
                " = {{P}/{2 &times \u03c0}}  -");
        String html = sb.append(otherRadius).append("$$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showSideFromDifference(WebView webView, Double side, Double total) {
        Double doubledSide = MultiplyOperation.apply(side, 2.0);
        // The subtrahend goes first, so this is total − 2 × side, halved next. Example: side 3,
        // total 10 gives 10 − 6 = 4, so b = 2.
        Double difference = SubtractOperation.apply(doubledSide, total);
        Double halfResult = DivideOperation.apply(difference, 2.0);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, " $$b = {", this, total);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " - (2 &times ", this, side, ")}/{2} $$<br/>$$b = {");
        TrapezoidValueFormatter.appendValues(this, total, sb, " - ", doubledSide);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{2} $$<br/>$$b = {", this, difference, "}/{2} $$<br/>$$b = ");
        String html = sb.append(formatNumber(halfResult)).append("$$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return halfResult;
    }

    public void showDiameterFormula(WebView webView) {
        String html = htmlHead + "$$D = {2 &times r}$$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showTriangleHeight(WebView webView, Double side, Double angle) {
        Double sine = Math.sin(Math.toRadians(angle));
        // h = side × sin(angle°). Example: side 10, angle 30 gives h ≈ 5.
        Double height = MultiplyOperation.apply(sine, side);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$h = ", this, side);
        sb.append(" &times sin({");
        // The angle is appended as a raw Double rather than through formatNumber, so it reads like
        // 30.0 while the other values are formatted.
        sb.append(angle);
        sb.append("})$$<br/>$$h = ");
        TrapezoidValueFormatter.appendValues(this, side, sb, " &times ", sine);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "$$<br/>$$h = ", this, height, "$$");
        String html = sb.append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return height;
    }

    public void showRadiusFromDiameter(WebView webView) {
        String html = htmlHead + "As $$D = {2 &times r}$$<br/> Therefore, $$r = {D}/{2} $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showCentralAngle(WebView webView, Double angle) {
        // Example: angle 60 doubles to 120, so γ = 360 / 120 = 3.
        Double doubledAngle = MultiplyOperation.apply(angle, 2.0);
        // 360 / (2 * angle)
        Double result = InverseDivideOperation.apply(doubledAngle, 360.0);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$ \u03b3 = {360} /{ 2 &times ", this, angle);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "} $$<br/>$$ \u03b3 = {360} /{ ", this, doubledAngle, "} $$<br/>$$ \u03b3 = ");
        String html = sb.append(formatNumber(result)).append(" $$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return result;
    }

    public void showAreaBaseHeight(WebView webView) {
        String html = htmlHead + "$$A = base (a) &times Height (h) $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showAngleFromArcsine(WebView webView, Double area, Double firstDiagonal, Double secondDiagonal) {
        Double doubledArea = MultiplyOperation.apply(area, 2.0);
        Double diagonalProduct = MultiplyOperation.apply(secondDiagonal, firstDiagonal);
        // The divisor goes first, so this is 2A / (d1 × d2). Math.asin returns NaN for a ratio
        // outside −1..1, and that NaN becomes the returned angle. Example: area 6 with diagonals 3
        // and 4 gives 12 / 12 = 1, so the angle is 90°.
        Double ratio = InverseDivideOperation.apply(diagonalProduct, doubledArea);
        Double angleInDegrees = Math.toDegrees(Math.asin(ratio));
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$\u03b8 = arcsin{({2 &times ", this, area);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{", this, firstDiagonal, " &times ");
        TrapezoidValueFormatter.appendValues(this, secondDiagonal, sb, "})} $$<br/>$$\u03b8 = arcsin{({", doubledArea);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{", this, diagonalProduct, "})} $$<br/>$$\u03b8 = arcsin{(");
        TrapezoidValueFormatter.appendValues(this, ratio, sb, ")} $$<br/>$$\u03b8 = ", angleInDegrees);
        String html = sb.append("$$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return angleInDegrees;
    }

    public void showDiagonalFormula(WebView webView) {
        String html = htmlHead + "$$D1 = \u221a{ {a^2} + {b^2} + 2 &times a &times b &times cos( " + betaSymbol + " )} $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showAngleFromSides(WebView webView, Double sides) {
        // Unboxes sides, so a null value throws NullPointerException here, before anything is
        // drawn.
        Double reducedSides = sides - 2.0;
        // The divisor goes first, so this is (n − 2) / n. Example: n = 6 gives 4 / 6 ≈ 0.667, and
        // times 180 that is 120.
        Double ratio = InverseDivideOperation.apply(sides, reducedSides);
        Double angle = MultiplyOperation.apply(ratio, 180.0);
        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$");
        TrapezoidTailFormatter.appendTail(sb, betaSymbol, " = {{", this, sides);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " - 2}/{", this, sides, "}} &times 180 $$<br/>$$");
        TrapezoidTailFormatter.appendTail(sb, betaSymbol, " = {{", this, reducedSides);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{", this, sides, "}} &times 180 $$<br/>$$");
        TrapezoidTailFormatter.appendTail(sb, betaSymbol, " = {", this, ratio);
        sb.append("} &times 180 $$<br/>$$");
        TrapezoidTailFormatter.appendTail(sb, betaSymbol, " = ", this, angle);
        String html = sb.append(" $$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return angle;
    }

    public void showSecondDiagonal(WebView webView) {
        String html = htmlHead + "$$D2 = \u221a{ {a^2} + {b^2} - 2 &times a &times b &times cos(" + betaSymbol + ")} $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showQuadrilateralArea(WebView webView, Double sides, Double side) {
        Double squaredSide = MultiplyOperation.apply(side, side);
        // This is 180 / n in degrees, converted to radians before tan.
        Double halfAngle = InverseDivideOperation.apply(sides, 180.0);
        double sidesValue = sides;
        Double numerator = MultiplyOperation.apply(side, side * sidesValue);
        Double tangent = Math.tan(Math.toRadians(halfAngle));
        Double denominator = MultiplyOperation.apply(tangent, 4.0);
        // Area is numerator / denominator, that is n × a² / (4 × tan(180/n)). Example: n = 4, side
        // 2 gives 180/4 = 45, 2 × 2 × 4 = 16, tan 45° ≈ 1, area ≈ 4.
        Double area = InverseDivideOperation.apply(denominator, numerator);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$A =  { ", this, sides);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times; ", this, side, "^2 }/{ 4 &times tan ({180}/{");
        TrapezoidValueFormatter.appendValues(this, sides, sb, "})}$$<br/>$$A =  { ", sides);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times; ", this, squaredSide, " }/{ 4 &times tan (");
        TrapezoidValueFormatter.appendValues(this, halfAngle, sb, ")}$$<br/>$$A =  { ", numerator);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " }/{ 4 &times ", this, tangent, "}$$<br/>$$A =  { ");
        TrapezoidValueFormatter.appendValues(this, numerator, sb, " }/{ ", denominator);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "}$$<br/>$$A =  ", this, area, "$$");
        String html = sb.append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return area;
    }

    public void showParallelogramPerimeter(WebView webView) {
        String html = htmlHead + "$$P = 2 &times (a + b) $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showCircumradius(WebView webView, Double inradius, Double sides) {
        Double halfAngle = InverseDivideOperation.apply(sides, 180.0);
        Double cosine = Math.cos(Math.toRadians(halfAngle));
        // The divisor goes first, so R = r / cos(180/n). Example: n 4, r 1 gives cos 45° ≈ 0.7071,
        // so R ≈ 1.4142.
        Double circumradius = InverseDivideOperation.apply(cosine, inradius);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$R =   {{", this, inradius);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{cos({{180}/{", this, sides, "}})}}$$<br/>$$R =   {{");
        TrapezoidValueFormatter.appendValues(this, inradius, sb, "}/{cos(", halfAngle);
        TrapezoidPrefixFormatter.appendPrefixed(sb, ")}}$$<br/>$$R =   {{", this, inradius, "}/{");
        TrapezoidValueFormatter.appendValues(this, cosine, sb, "}}$$<br/>$$R =   ", circumradius);
        String html = sb.append("$$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return circumradius;
    }

    public void showAngleArccos(WebView webView) {
        String html = htmlHead + "$$" + betaSymbol + " = arccos({ {{D2^2}-{a^2} - {b^2}}/{2 &times a &times b}}) $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showSideLength(WebView webView, Double circumradius, Double sides) {
        Double halfAngle = InverseDivideOperation.apply(sides, 180.0);
        Double sine = Math.sin(Math.toRadians(halfAngle));
        // a = 2R × sin(180/n). Example: n 6, R 1 gives sin 30° ≈ 0.5, so a ≈ 1.
        Double side = MultiplyOperation.apply(sine, circumradius * 2.0);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$a =  2 &times ", this, circumradius);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times sin({{180}/{", this, sides, "}})$$<br/>$$a =  2 &times ");
        TrapezoidValueFormatter.appendValues(this, circumradius, sb, " &times sin(", halfAngle);
        TrapezoidPrefixFormatter.appendPrefixed(sb, ")$$<br/>$$a =  2 &times ", this, circumradius, " &times ");
        TrapezoidValueFormatter.appendValues(this, sine, sb, "$$<br/>$$a =  ", side);
        String html = sb.append("$$<br/>").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return side;
    }

    /**
     * Text-only page. otherAngle is spliced in as given, and the α and β entities name the two
     * angles.
     */
    public void showSupplementaryAngleSum(WebView webView, String label, String otherAngle) {
        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("As $$");
        sb.append(this.alphaEntity);
        sb.append(" + ");
        AppendFormulaText.append(sb, betaSymbol, " = 180$$ <br/> Therefore $$", label, " = 180&deg; - ");
        String html = sb.append(otherAngle).append("$$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showPolygonArea(WebView webView, Double sides, Double circumradius) {
        Double squaredRadius = MultiplyOperation.apply(circumradius, circumradius);
        Double centralAngle = InverseDivideOperation.apply(sides, 360.0);
        double sidesValue = sides;
        Double product = MultiplyOperation.apply(circumradius, circumradius * sidesValue);
        Double sine = Math.sin(Math.toRadians(centralAngle));
        Double halfProduct = DivideOperation.apply(product, 2.0);
        // A = sin(360/n) × n × R² / 2. Example: n 4, R 1 gives sin 90° = 1 and 4 / 2 = 2, so the
        // area is 2.
        Double area = MultiplyOperation.apply(sine, halfProduct);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$A = {{{", this, sides);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times {", this, circumradius, "^2}}/{2}} &times sin({{360}/{");
        TrapezoidValueFormatter.appendValues(this, sides, sb, "}}) $$<br/>$$A = {{{", sides);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times {", this, squaredRadius, "}}/{2}} &times sin(");
        TrapezoidValueFormatter.appendValues(this, centralAngle, sb, ") $$<br/>$$A = {{{", product);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "}/{2}} &times ", this, sine, " $$<br/>$$A = ");
        TrapezoidValueFormatter.appendValues(this, halfProduct, sb, " &times;", sine);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " $$<br/>$$A = ", this, area, " $$");
        String html = sb.append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return area;
    }

    public void showHeightSine(WebView webView) {
        String html = htmlHead + "$$h = b &times sin({" + betaSymbol + "})$$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showRadiusFromSide(WebView webView, Double circumradius, Double sides) {
        Double halfAngle = InverseDivideOperation.apply(sides, 180.0);
        Double cosine = Math.cos(Math.toRadians(halfAngle));
        // r = R × cos(180/n). Example: n 4, R 2 gives 2 × 0.7071 ≈ 1.4142.
        Double inradius = MultiplyOperation.apply(cosine, circumradius);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$r =  ", this, circumradius);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times cos({{180}/{", this, sides, "}})$$<br/>$$r =   ");
        TrapezoidValueFormatter.appendValues(this, circumradius, sb, " &times cos(", halfAngle);
        TrapezoidPrefixFormatter.appendPrefixed(sb, ")$$<br/>$$r =  ", this, circumradius, " &times ");
        TrapezoidValueFormatter.appendValues(this, cosine, sb, "$$<br/>$$r =  ", inradius);
        String html = sb.append("$$<br/>").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return inradius;
    }

    public void showCentralAngleCondition(WebView webView) {
        String html = htmlHead
                + "As $$ 2 &times (\u03b8 + \u03b3) = 360 &deg; $$ <br/> Therefore,$$ \u03b3 = {360} /{ 2 &times \u03b8} $$"
                + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showHalfValue(WebView webView, String label, Double value) {
        // Example: 9 gives 4.5.
        Double result = DivideOperation.apply(value, 2.0);
        StringBuilder sb = new StringBuilder();
        AppendFormulaText.append(sb, htmlHead, "$$", label, " =   {{");
        sb.append(formatNumber(value));
        sb.append("}/{2}}$$<br/>$$");
        sb.append(label);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " =   {", this, result, "}$$");
        String html = sb.append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return result;
    }

    public void showAngleFormula(WebView webView) {
        String html = htmlHead + "$$\u03b8 = arcsin{({2 &times A}/{D1 &times D2})} $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showPerimeterFromSide(WebView webView, Double sides, Double side) {
        // Example: 3 sides of 5 give 15.
        Double perimeter = MultiplyOperation.apply(side, sides);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$P = ", this, sides);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times ", this, side, " $$<br/>$$P = ");
        String html = sb.append(formatNumber(perimeter)).append("$$").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return perimeter;
    }

    public void showInteriorAngle(WebView webView) {
        String html = htmlHead + "$$" + betaSymbol + " = {{n - 2}/{n}} &times 180 $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showTorusVolume(WebView webView, Double firstRadius, Double secondRadius, Double angle) {
        // 3.14 squared
        Double piSquared = 9.8596;
        Double fraction = DivideOperation.apply(angle, 360.0);
        // Pi is taken as 3.14 so the computed steps agree with the "3.14^2" text on the page.
        // Math.PI would make the shown numbers disagree with the shown formula.
        double fourPiSquared = piSquared * 4.0;
        double scaledRadius = secondRadius * fourPiSquared;
        // V = r1 × r2 × 4 × 9.8596 × angle/360. Example: r1 1, r2 2, angle 360 gives a fraction of
        // 1, so V = 2 × 39.4384 = 78.8768.
        Double volume = MultiplyOperation.apply(firstRadius, fraction * scaledRadius);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$V = 4 &times {3.14^2} &times {", this, firstRadius);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "} &times {", this, secondRadius, "} &times {{");
        // The angle is appended as a raw Double rather than through formatNumber. It shows in
        // Double.toString form such as 360.0, and a null shows as "null".
        sb.append(angle);
        sb.append("}/{360}} $$<br/>$$V = 4 &times ");
        sb.append(formatNumber(piSquared));
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times {", this, firstRadius, "} &times ");
        TrapezoidValueFormatter.appendValues(this, secondRadius, sb, " &times ", fraction);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " $$ <br/>$$V=", this, volume, "$$<br/>");
        String html = sb.append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return volume;
    }

    public void showPolygonRadius(WebView webView) {
        String html = htmlHead + "$$R =   {{r}/{cos({{180}/{n}})}}$$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showSurfaceArea(WebView webView, Double baseArea, Double radius) {
        Double squaredRadius = MultiplyOperation.apply(radius, radius);
        // 6.28 is 2 × 3.14, which matches the "2 × {3.14}" text the page shows. Example: base 10,
        // radius 1 gives 6.28 + 10 = 16.28.
        Double product = MultiplyOperation.apply(squaredRadius, 6.28);
        Double surface = AddOperation.apply(product, baseArea);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$S = ", this, baseArea);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " + {2 &times {3.14} &times {", this, radius, "^2}} $$<br/>$$S = ");
        TrapezoidValueFormatter.appendValues(this, baseArea, sb, " + {2 &times {3.14} &times ", squaredRadius);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "} $$<br/>$$S = ", this, baseArea, " + ");
        TrapezoidValueFormatter.appendValues(this, product, sb, " $$<br/>$$S = ", surface);
        String html = sb.append("$$<br/>").append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return surface;
    }

    public void showPolygonSide(WebView webView) {
        String html = htmlHead + "$$a =  2 &times R &times sin({{180}/{n}})$$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    public Double showCylinderVolume(WebView webView, Double firstRadius, Double secondRadius, Double angle) {
        // 3.14 squared
        Double piSquared = 9.8596;
        Double squaredRadius = MultiplyOperation.apply(secondRadius, secondRadius);
        Double fraction = DivideOperation.apply(angle, 360.0);
        double twoPiSquared = piSquared * 2.0;
        double scaledSquare = squaredRadius * twoPiSquared;
        // V = r1 × r2² × 2 × 9.8596 × angle/360. Example: r1 1, r2 1, angle 180 gives 19.7192 ×
        // 0.5 = 9.8596.
        Double volume = MultiplyOperation.apply(firstRadius, fraction * scaledSquare);
        StringBuilder sb = new StringBuilder();
        TrapezoidTailFormatter.appendTail(sb, htmlHead, "$$V = 2 &times {3.14^2} &times {", this, firstRadius);
        TrapezoidPrefixFormatter.appendPrefixed(sb, "} &times {", this, secondRadius, "^2} &times {{");
        sb.append(angle);
        sb.append("}/{360}} $$<br/>$$V = 2 &times ");
        sb.append(formatNumber(piSquared));
        TrapezoidPrefixFormatter.appendPrefixed(sb, " &times {", this, firstRadius, "} &times ");
        TrapezoidValueFormatter.appendValues(this, squaredRadius, sb, " &times ", fraction);
        TrapezoidPrefixFormatter.appendPrefixed(sb, " $$ <br/>$$V=", this, volume, "$$<br/>");
        String html = sb.append(htmlFooter).toString();
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return volume;
    }

    public void showRegularPolygonArea(WebView webView) {
        String html = htmlHead + "$$A = {{{n &times {R^2}}/{2}} &times sin({{360}/{n}}) $$" + htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }
}
