package com.jalreza.geometry.geometrycalculator;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdView;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import java.text.DecimalFormat;

/**
 * Each show* method computes with unrounded values but displays every intermediate step through
 * formatNumber at two decimals. A later line can therefore differ slightly from arithmetic done on
 * the numbers shown above it. All numeric parameters are boxed Double, so a null argument throws
 * NullPointerException on unboxing. No method checks its range: square roots of negative values
 * and acos/asin outside [-1, 1] return NaN, and a zero divisor gives infinity or NaN instead of an
 * exception.
 */
public class Geometric_trap_calcula_1 extends AppCompatActivity {
    public AdView adView;

    // P = 2 × (a + r)
    public Double showPerimeterSum(WebView inputFormulawebView, Double a, Double r) {
        // For a = 3, r = 2 the sum is 5 and P = 10.
        Double resultSum = a + r;

        Double perimeter = resultSum * 2.0;

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$P = 2 &times (");
        sb.append(formatNumber(a));
        sb.append(" + ");
        sb.append(formatNumber(r));
        sb.append(") $$");

        sb.append("<br/>");
        sb.append("$$P = 2 &times ");
        sb.append(formatNumber(resultSum));
        sb.append(" $$");
        sb.append("<br/>");
        sb.append("$$P = ");
        sb.append(formatNumber(perimeter));
        sb.append(" $$");
        sb.append(htmlFooter);

        // Loading replaces whatever the view showed before. Relative references in the page
        // resolve against baseUrl.
        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return perimeter;
    }

    // P = l + L + (2 × A)
    public void showPerimeterFormula2(WebView inputFormulawebView) {
        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$P = l + L + (2 &times A)$$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);
    }

    // b = b - b2
    public Double showDifferenceB(WebView inputFormulawebView, Double b, Double b2) {
        Double diff = b - b2;

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$b = {");
        sb.append(formatNumber(b));
        sb.append(" - ");
        sb.append(formatNumber(b2));
        sb.append("}$$");
        sb.append("<br/>");
        sb.append("$$b = ");
        sb.append(formatNumber(diff));
        sb.append("$$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return diff;
    }

    // b = R - r
    public void showDifferenceFormula(WebView inputFormulawebView) {
        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$b = {R - r}$$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);
    }

    // a = a / b
    public Double showRatio(WebView inputFormulawebView, Double a, Double b) {
        // With b = 0 this gives infinity, or NaN when a is also 0, and both are passed on to the
        // page and the caller.
        Double diff = a / b;


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$a = {");
        sb.append(formatNumber(a));
        sb.append("}/{");
        sb.append(formatNumber(b));
        sb.append("}$$");
        sb.append("<br/>");
        sb.append("$$a = ");
        sb.append(formatNumber(diff));
        sb.append("$$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return diff;
    }

    // r = √(b^2 - a / 3.14)
    public Double showRadiusSquareRoot(WebView inputFormulawebView, Double b, Double a) {
        // The same 3.14 appears in the calculation and in the displayed formula, so the steps stay
        // consistent. For b = 3, a = 6.28: 9 - 2 = 7, and r ≈ 2.65.
        Double aa = a / 3.14;
        Double bb = b * b;
        Double diff = bb - aa;
        Double sq = Math.sqrt(diff);


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$r = √{ {");
        sb.append(formatNumber(b));
        sb.append("^2}-{{");
        sb.append(formatNumber(a));
        sb.append("}/{3.14}}  }$$");
        sb.append("<br/>");
        sb.append("$$r = √{ {");
        sb.append(formatNumber(bb));
        sb.append("}-{");
        sb.append(formatNumber(aa));
        sb.append("}  }$$");
        sb.append("<br/>");
        sb.append("$$r =√{");
        sb.append(formatNumber(diff));
        sb.append("}$$");
        sb.append("<br/>");
        sb.append("$$r = ");
        sb.append(formatNumber(sq));
        sb.append("$$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return sq;
    }

    // D1 = √(a^2 + b^2 + 2 × a × b × cos(c))
    public Double showDiagonalPlus(WebView inputFormulawebView, Double a, Double b, Double c) {
        Double aa = a * a;
        Double bb = b * b;
        // c is taken in degrees and converted before cos. For a = 3, b = 4, c = 60 this gives 9 +
        // 16 + 12 = 37 and D1 ≈ 6.08. At c = 90 the cosine is a tiny nonzero value, so that step
        // prints as ".00".
        Double dd = Math.cos(Math.toRadians(c));

        Double diff = b * (2 * a);
        Double hdiff = diff * dd;
        Double adiff = aa + bb;
        Double sum = adiff + hdiff;
        Double sq = Math.sqrt(sum);


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$D1 = √{ {");
        sb.append(formatNumber(a));
        sb.append("^2} + {");
        sb.append(formatNumber(b));
        sb.append("^2} + 2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append(" &times cos(");
        sb.append(formatNumber(c));
        sb.append(")} $$");
        sb.append("<br/>");
        sb.append("$$D1 = √{ ");
        sb.append(formatNumber(aa));
        sb.append(" + ");
        sb.append(formatNumber(bb));
        sb.append(" + 2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append(" &times ");
        sb.append(formatNumber(dd));
        sb.append("} $$");
        sb.append("<br/>");
        sb.append("$$D1 = √{ ");
        sb.append(formatNumber(aa));
        sb.append(" + ");
        sb.append(formatNumber(bb));
        sb.append(" + ");
        sb.append(formatNumber(hdiff));
        sb.append("} $$");
        sb.append("<br/>");
        sb.append("$$D1 = √{ ");
        sb.append(formatNumber(sum));
        sb.append("}$$");
        sb.append("<br/>");
        sb.append("$$D1 = ");
        sb.append(formatNumber(sq));
        sb.append(" $$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return sq;
    }

    // D2 = √(a^2 + b^2 - 2 × a × b × cos(c))
    public Double showDiagonalMinus(WebView inputFormulawebView, Double a, Double b, Double c) {
        Double aa = a * a;
        Double bb = b * b;
        // This uses the same inputs as showDiagonalPlus but subtracts the cosine term. For a = 3,
        // b = 4, c = 60 it gives 25 - 12 = 13 and D2 ≈ 3.61.
        Double dd = Math.cos(Math.toRadians(c));

        Double diff = b * (2 * a);
        Double hdiff = diff * dd;
        Double adiff = aa + bb;
        Double sum = adiff - hdiff;
        Double sq = Math.sqrt(sum);


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$D2 = √{ {");
        sb.append(formatNumber(a));
        sb.append("^2} + {");
        sb.append(formatNumber(b));
        sb.append("^2} - 2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append(" &times cos(");
        sb.append(formatNumber(c));
        sb.append(")} $$");
        sb.append("<br/>");
        sb.append("$$D2 = √{ ");
        sb.append(formatNumber(aa));
        sb.append(" + ");
        sb.append(formatNumber(bb));
        sb.append(" - 2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append(" &times ");
        sb.append(formatNumber(dd));
        sb.append("} $$");
        sb.append("<br/>");
        sb.append("$$D2 = √{ ");
        sb.append(formatNumber(aa));
        sb.append(" + ");
        sb.append(formatNumber(bb));
        sb.append(" - ");
        sb.append(formatNumber(hdiff));
        sb.append("} $$");
        sb.append("<br/>");
        sb.append("$$D2 = √{ ");
        sb.append(formatNumber(sum));
        sb.append("}$$");
        sb.append("<br/>");
        sb.append("$$D2 = ");
        sb.append(formatNumber(sq));
        sb.append(" $$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return sq;
    }

    // a = 1/2 × √(a^2 + b^2 + 2 × a × b × cos(c))
    public Double showHalfSqrtArea(WebView inputFormulawebView, Double a, Double b, Double c) {
        Double aa = a * a;
        Double bb = b * b;
        Double dd = Math.cos(Math.toRadians(c));

        Double diff = b * (2 * a);
        Double hdiff = diff * dd;
        Double adiff = aa + bb;
        Double sum = adiff + hdiff;
        Double sq = Math.sqrt(sum);
        // The result is half of the D1 value from showDiagonalPlus for the same a, b and c.
        Double aea = sq * 0.5;


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$a ={{1}/{2}} &times √{ {");
        sb.append(formatNumber(a));
        sb.append("^2} + {");
        sb.append(formatNumber(b));
        sb.append("^2} + 2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append(" &times cos(");
        sb.append(formatNumber(c));
        sb.append(")} $$");
        sb.append("<br/>");
        sb.append("$$a ={0.5} &times √{ {");
        sb.append(formatNumber(aa));
        sb.append("} + {");
        sb.append(formatNumber(bb));
        sb.append("} + 2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append(" &times ");
        sb.append(formatNumber(dd));
        sb.append("} $$");
        sb.append("<br/>");
        sb.append("$$a ={0.5} &times √{ {");
        sb.append(formatNumber(aa));
        sb.append("} + {");
        sb.append(formatNumber(bb));
        sb.append("} + ");
        sb.append(formatNumber(hdiff));
        sb.append("} $$");
        sb.append("<br/>");
        sb.append("$$a ={0.5} &times √{ {");
        sb.append(formatNumber(sum));
        sb.append("} $$");
        sb.append("<br/>");
        sb.append("$$a ={0.5} &times ");
        sb.append(formatNumber(sq));
        sb.append(" $$");
        sb.append("<br/>");
        sb.append("$$a =");
        sb.append(formatNumber(aea));
        sb.append(" $$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return aea;
    }

    // β = arccos((a^2 + b^2 - c^2) / (2 × a × b))
    public Double showAngleArccos(WebView inputFormulawebView, Double a, Double b, Double c) {
        Double aa = a * a;
        Double bb = b * b;
        Double cc = c * c;


        Double diff = b * (2 * a);
        Double abc = aa + bb - cc;

        Double div = abc / diff;
        // The result is converted to degrees. For a = 3, b = 4, c = 5 the numerator is 0, so the
        // angle is 90. When a or b is zero the divisor is zero.
        Double theta = Math.acos(div);
        Double bet = Math.toDegrees(theta);


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({{");
        sb.append("{");
        sb.append(formatNumber(a));
        sb.append("^2} + {");
        sb.append(formatNumber(b));
        sb.append("^2} - {");
        sb.append(formatNumber(c));
        sb.append("^2}}/{2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append("}}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({{");
        sb.append(formatNumber(aa));
        sb.append(" + ");
        sb.append(formatNumber(bb));
        sb.append(" - ");
        sb.append(formatNumber(cc));
        sb.append("}/{");
        sb.append(formatNumber(diff));
        sb.append("}}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({{");
        sb.append(formatNumber(abc));
        sb.append("}/{");
        sb.append(formatNumber(diff));
        sb.append("}}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({");
        sb.append(formatNumber(div));
        sb.append("}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = ");
        sb.append(formatNumber(bet));
        sb.append(" $$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return bet;
    }

    // β = arccos((c^2 - a^2 - b^2) / (2 × a × b))
    public Double showAngleArccosMinus(WebView inputFormulawebView, Double a, Double b, Double c) {
        Double aa = a * a;
        Double bb = b * b;
        Double cc = c * c;

        Double diff = b * (2 * a);
        // Negating the numerator makes this angle 180 minus the one from showAngleArccos for the
        // same sides.
        Double abc = cc - aa - bb;


        Double div = abc / diff;
        Double theta = Math.acos(div);
        Double bet = Math.toDegrees(theta);


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({ {{");
        sb.append(formatNumber(c));
        sb.append("^2}-{");
        sb.append(formatNumber(a));
        sb.append("^2} - {");
        sb.append(formatNumber(b));
        sb.append("^2}}/{2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append("}}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({ {");
        sb.append(formatNumber(cc));
        sb.append("-");
        sb.append(formatNumber(aa));
        sb.append(" - ");
        sb.append(formatNumber(bb));
        sb.append("}/{");
        sb.append(formatNumber(diff));
        sb.append("}}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({ {");
        sb.append(formatNumber(abc));
        sb.append("}/{");
        sb.append(formatNumber(diff));
        sb.append("}}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = arccos({ ");
        sb.append(formatNumber(div));
        sb.append("}) $$");
        sb.append("<br/>");
        sb.append("$$");
        sb.append(betaSymbol);
        sb.append(" = ");
        sb.append(formatNumber(bet));
        sb.append(" $$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return bet;
    }

    // A = 3.14 × (a^2 - r^2)
    public Double showAnnulusArea(WebView inputFormulawebView, Double a, Double r) {

        Double aa = a * a;
        Double rr = r * r;
        Double diff = aa - rr;
        // 3.14 is used here and shown as a literal, while showAnnulusFormula shows π. For a = 3, r
        // = 2: 9 - 4 = 5, and A = 15.7. With a < r the area comes out negative.
        Double aee = diff * 3.14;

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$A = 3.14 ({ {");
        sb.append(formatNumber(a));
        sb.append("^2} - {");
        sb.append(formatNumber(r));
        sb.append("^2} })$$ ");
        sb.append("<br/>");
        sb.append("$$A = 3.14 ({ {");
        sb.append(formatNumber(aa));
        sb.append("} - {");
        sb.append(formatNumber(rr));
        sb.append("} })$$ ");
        sb.append("<br/>");
        sb.append("$$A = 3.14  &times ");
        sb.append(formatNumber(diff));
        sb.append("$$ ");
        sb.append("<br/>");
        sb.append("$$A = ");
        sb.append(formatNumber(aee));
        sb.append("$$ ");
        sb.append("<br/>");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return aee;
    }

    // A = π(R^2 - r^2)
    public void showAnnulusFormula(WebView inputFormulawebView) {

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$A = π({ {R^2} - {r^2} })$$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

    }

    // P = a + r + (2 × dg)
    public Double showSemicirclePerimeter(WebView inputFormulawebView, Double a, Double r, Double dg) {

        // For a = 3, r = 4, dg = 5: 10 + 7 = 17.
        Double aaa = dg * 2;
        Double xea = a + r;
        Double tan = aaa + xea;


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$P = ");
        sb.append(formatNumber(a));
        sb.append(" + ");
        sb.append(formatNumber(r));
        sb.append(" + (2 &times ");
        sb.append(formatNumber(dg));
        sb.append(")$$");
        sb.append("<br/>");
        sb.append("$$P = ");
        sb.append(formatNumber(a));
        sb.append(" + ");
        sb.append(formatNumber(r));
        sb.append(" + ");
        sb.append(formatNumber(aaa));
        sb.append("$$");
        sb.append("<br/>");
        sb.append("$$P = ");
        sb.append(formatNumber(tan));
        sb.append("$$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return tan;
    }

    // P = 2 × 3.14 × (a + r)
    public Double showCombinedPerimeter(WebView inputFormulawebView, Double a, Double r) {

        Double aaa = a + r;
        // 6.28 stands for the "2 × 3.14" shown in the formula and folds both factors into one
        // step. For a = 1, r = 2: 3 × 6.28 = 18.84.
        Double aaaa = aaa * 6.28;

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$P = 2 &times 3.14 &times ({ ");
        sb.append(formatNumber(a));
        sb.append(" + ");
        sb.append(formatNumber(r));
        sb.append(" })$$");
        sb.append("<br/>");
        sb.append("$$P = 2 &times 3.14 &times ");
        sb.append(formatNumber(aaa));
        sb.append("$$");
        sb.append("<br/>");
        sb.append("$$P = ");
        sb.append(formatNumber(aaaa));
        sb.append("$$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return aaaa;
    }

    // θ = A × 360 / ((R^2 - r^2) × π)
    public void showAngleFormula2(WebView inputFormulawebView) {

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        // θ is obtained by solving the area relation shown first for θ.
        sb.append("As $$A = ({ {R^2} - {r^2} }) &times π &times {{θ}/{360}}$$ <br/> Therefore, $$θ = {A &times 360}/{ { {R^2} - {r^2} } &times π}");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

    }

    // symbol = a / (2 × 3.14) - r
    public Double showSmallArcFormula2(WebView inputFormulawebView, String alphaSymbol, Double r, Double a) {

        // The divisor 6.28 matches the "2 × 3.14" on the first line. For a = 6.28, r = 0.5 the
        // steps are 1 - 0.5, which prints as ".50".
        Double tri = a / 6.28;
        Double sub = tri - r;

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$");
        // alphaSymbol goes into the page as given, so it may be an HTML entity or a plain letter.
        sb.append(alphaSymbol);
        sb.append(" = {{");
        sb.append(formatNumber(a));
        sb.append("}/{2 &times 3.14}}  -");
        sb.append(formatNumber(r));
        sb.append("$$<br/>$$");
        sb.append(alphaSymbol);
        sb.append(" = {{");
        sb.append(formatNumber(a));
        sb.append("}/{");
        sb.append(formatNumber(6.28));
        sb.append("}}  -");
        sb.append(formatNumber(r));
        sb.append("$$<br/>$$");
        sb.append(alphaSymbol);
        sb.append(" = ");
        sb.append(formatNumber(tri));
        sb.append("  -");
        sb.append(formatNumber(r));
        sb.append("$$<br/>$$");
        sb.append(alphaSymbol);
        sb.append(" = ");
        sb.append(formatNumber(sub));
        sb.append("$$<br/>");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return sub;

    }

    // R = √(a / 3.14 + r^2)
    public Double showRadiusFromArea(WebView inputFormulawebView, Double a, Double r) {

        // For r = 2, the square root argument stays non-negative as long as a >= -3.14 × 4.
        Double aa = a / 3.14;
        Double rr = r * r;
        Double sum = aa + rr;
        Double ee = Math.sqrt(sum);


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$R = √{{{");
        sb.append(formatNumber(a));
        sb.append("}/{3.14}}  + {");
        sb.append(formatNumber(r));
        sb.append("^2}}$$<br/>$$R = √{{");
        sb.append(formatNumber(aa));
        sb.append("}  + {");
        sb.append(formatNumber(rr));
        sb.append("}}$$<br/>$$R = √{");
        sb.append(formatNumber(sum));
        sb.append("}$$<br/>$$R = ");
        sb.append(formatNumber(ee));
        sb.append("$$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return ee;

    }

    // l = 2 × a × 3.14 × b / 360
    public Double showArcLength2(WebView inputFormulawebView, Double a, Double b) {

        // b is in degrees and is divided by 360 first. For a = 10, b = 90 this gives 0.25 × 20 ×
        // 3.14 = 15.7. A small b such as 1 shows as ".00" on the middle line, yet the final value
        // still uses full precision.
        Double aa = b / 360;
        Double aaa = a * 2;
        Double sum = aa * aaa;
        Double bb = sum * 3.14;


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$l = 2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times 3.14 &times {{");
        sb.append(formatNumber(b));
        sb.append("}/{360}}$$<br/>$$l = 2 &times ");
        sb.append(formatNumber(a));
        sb.append(" &times 3.14 &times ");
        sb.append(formatNumber(aa));
        sb.append("$$<br/>$$l = ");
        sb.append(formatNumber(bb));
        sb.append("$$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return bb;

    }

    // l = 2 × √(a^2 - r^2)
    public Double showTangentLength(WebView inputFormulawebView, Double a, Double r) {

        Double aa = a * a;
        Double rr = r * r;
        // For a = 5, r = 3: 25 - 9 = 16, so the length is 2 × 4 = 8. With a < r the result is NaN.
        Double diff = aa - rr;
        Double sq = Math.sqrt(diff);
        Double sqr = sq * 2;


        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$l =2 &times √{{");
        sb.append(formatNumber(a));
        sb.append("^2} - {");
        sb.append(formatNumber(r));
        sb.append("^2}}$$<br/>$$l =2 &times √{");
        sb.append(formatNumber(aa));
        sb.append(" - ");
        sb.append(formatNumber(rr));
        sb.append("}$$<br/>$$l =2 &times √{");
        sb.append(formatNumber(diff));
        sb.append("}$$<br/>$$l =2 &times ");
        sb.append(formatNumber(sq));
        sb.append("$$<br/>$$l =");
        sb.append(formatNumber(sqr));
        sb.append("$$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return sqr;

    }

    // α = arcsin(b / a)
    public Double showArcsinAngle(WebView inputFormulawebView, Double a, Double b) {

        Double sidea = b / a;
        // Only |b / a| <= 1 yields a number. For a = 2 and b = 1 the degree result can come out a
        // hair off 30, and it then prints as "30.00" rather than "30".
        Double asin = Math.asin(sidea);
        Double aaa = Math.toDegrees(asin);

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append(" $$");
        sb.append(alphaEntity);
        sb.append(" = arcsin({{");
        sb.append(formatNumber(b));
        sb.append("}/{");
        sb.append(formatNumber(a));
        sb.append("}})$$<br/>$$");
        sb.append(alphaEntity);
        sb.append(" = arcsin(");
        sb.append(formatNumber(sidea));
        sb.append(")$$<br/>$$");
        sb.append(alphaEntity);
        sb.append(" = ");
        sb.append(formatNumber(aaa));
        sb.append("$$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);


        return aaa;

    }

    // Whole numbers are shown without decimals, others with two decimals.
    public String formatNumber(Double dd) {
        String ee = "";
        // NaN and infinities are never equal to zero after % 1.0, so they take the second branch
        // and print as DecimalFormat's NaN or infinity symbol. The empty initial value is
        // therefore never returned.
        if (dd % 1.0 == 0) {
            // intValue() clamps values outside the int range, so a whole 1e10 prints as
            // 2147483647. A whole negative such as -3.0 gives -0.0 here, which equals 0, and
            // prints as "-3".
            Integer fHour = Integer.valueOf(dd.intValue());

            StringBuilder hourstr53 = new StringBuilder("");
            hourstr53.append("");
            ee = hourstr53.append(fHour).toString();
        } else if (dd % 1.0 != 0) {
            // The "#" before the point makes the leading zero optional, so 0.5 prints as ".50" and
            // -0.25 as "-.25". A value just short of whole, like 2.999, is not whole and prints as
            // "3.00".
            DecimalFormat timeFormat = new DecimalFormat("#.00");

            StringBuilder timeStr = new StringBuilder("");
            timeStr.append(timeFormat.format(dd));
            timeStr.append("");

            ee = timeStr.toString();
        }
        return ee;
    }

    // A = a × b
    public Double showProductArea(WebView inputFormulawebView, Double a, Double b) {

        Double aaa = a * b;

        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$A = ");
        sb.append(formatNumber(a));
        sb.append(" &times ");
        sb.append(formatNumber(b));
        sb.append(" $$<br/>$$A = ");
        sb.append(formatNumber(aaa));
        sb.append(" $$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

        return aaa;

    }

    // l = 2 × r × π × θ / 360
    public void showSmallArcFormula(WebView inputFormulawebView) {
        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$l = 2 &times r &times π &times {{θ}/{360}}$$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

    }

    // L = 2 × R × π × θ / 360
    public void showArcFormula(WebView inputFormulawebView) {
        StringBuilder sb = new StringBuilder();
        sb.append(htmlHead);
        sb.append("$$L = 2 &times R &times π &times {{θ}/{360}}$$");
        sb.append(htmlFooter);

        inputFormulawebView.loadDataWithBaseURL(baseUrl, sb.toString(), "text/html", "UTF-8", null);

    }

    /**
     * These are HTML numeric character references, so the page shows the Greek letters and not the
     * raw codes.
     */
    public String alphaEntity = "&#945;";
    public String betaSymbol = "&#946;";

    /**
     * This is the folder that relative paths in each generated page are resolved from.
     */
    public String baseUrl = "file:///android_asset/mathscribe/";
    /**
     * htmlHead always goes first and this footer last, so every generated page closes its body and
     * html elements.
     */
    public String htmlFooter = "</body></html>";

    public LinearLayout layoutLevel5;
    public LinearLayout layoutLevel1;
    public LinearLayout firstRow2;
    public LinearLayout fourthRow2;

    public TextView labelO;
    public TextView labelP;
    public TextView labelQ;
    public TextView labelR;
    public TextView firstLabel2;
    public TextView labelS;
    public TextView labelT;
    public TextView labelU;
    public TextView labelEighth;
    public TextView labelW;
    public TextView labelX;

    public WebView arcLengthView;
    public WebView segmentView;
    public WebView annulusView;
    public WebView perimeterView;

    public WebView finalWebView;
    public WebView fourthStepWebView;

    public EditText inputY;
    public EditText inputZ;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_second, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is released only when it has been assigned.
        if (adView != null) {
            adView.a();
        }
    }

}
