/*
 * Robolectric tests for Geometric_trap_calcula_1, which handles quadrilateral, parallelogram,
 * trapezium, polygon, annulus and torus shapes with up to four inputs and up to eight result rows.
 * The static id tables map row numbers to panels, labels, formula pages and result pages, and map
 * field counts to input rows. A test opens the screen with the extras the menu or the Triangle
 * chooser sends, checks which input row and titles are visible, types values and taps Calculate.
 * It then compares each shown row's label with the last number its result page works out. option()
 * drives the options dialog, and several tests recalculate after switching to check that the new
 * variant applies.
 */
package com.jalreza.geometry.geometrycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class GeometricTrapCalculaTest {

    // Result rows 1..8 by layout id: panel, label, formula page, result page.
    static final int[] PANEL = {R.id.layout_solutions_4_tap, R.id.layout_solutions_5_tap, R.id.layout_solutions_6_tap,
            R.id.layout_solution_7_tap, R.id.layout_solution_8_tap, R.id.layout_solution_9_tap,
            R.id.layout_solution_10_tap, R.id.layout_solution_11_tap};
    static final int[] LABEL = {R.id.tx_4_tap, R.id.tx_5_tap, R.id.tx_6_tap, R.id.tx_7_tap, R.id.tx_8_tap,
            R.id.tx_9_tap, R.id.tx_10_tap, R.id.tx_11_tap};
    static final int[] FORMULA = {R.id.solution_4_formula_tap, R.id.solution_5_formula_tap, R.id.solution_6_formula_tap,
            R.id.solution_7_formula_tap, R.id.solution_8_formula_tap, R.id.solution_9_formula_tap,
            R.id.solution_10_formula_tap, R.id.solution_11_formula_tap};
    static final int[] RESULT = {R.id.solution_4_sol_tap, R.id.solution_5_sol_tap, R.id.solution_6_sol_tap,
            R.id.solution_container_7_tap, R.id.solution_container_8_tap, R.id.solution_container_9_tap,
            R.id.solution_container_10_tap, R.id.solution_container_11_tap};
    // Input rows with 1..4 fields: container, then title/value pairs.
    static final int[][] INPUT = {
            {R.id.param_one_container_tap, R.id.params_one_title_a_tap, R.id.params_one_value_a_tap},
            {R.id.param_two_container_tap, R.id.params_two_title_a_tap, R.id.params_two_value_a_tap,
                    R.id.params_two_title_b_tap, R.id.params_two_value_b_tap},
            {R.id.param_three_container_tap, R.id.params_three_title_a_tap, R.id.params_three_value_a_tap,
                    R.id.params_three_title_b_tap, R.id.params_three_value_b_tap,
                    R.id.params_three_title_c_tap, R.id.params_three_value_c_tap},
            {R.id.param_four_container_tap, R.id.params_four_title_a_tap, R.id.params_four_value_a_tap,
                    R.id.params_four_title_b_tap, R.id.params_four_value_b_tap,
                    R.id.params_four_title_c_tap, R.id.params_four_value_c_tap,
                    R.id.params_four_title_d_tap, R.id.params_four_value_d_tap}};

    /** Opens the calculator with the extras GeoObjects (6, 7) or Triangle (8, 10, 13, 14) sends. */
    static Geometric_trap_calcula_1 open(int main, Integer sub) {
        // Only shapes 8, 10, 13 and 14 take "sub_clicked"; a null sub leaves the extra out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Geometric_trap_calcula_1.class);
        intent.putExtra("main_clicked", main);
        if (sub != null) {
            intent.putExtra("sub_clicked", sub);
        }
        return Robolectric.buildActivity(Geometric_trap_calcula_1.class, intent).setup().get();
    }

    static String page(Geometric_trap_calcula_1 a, int id) {
        // Throws a NullPointerException if the page was never loaded, because the shadow then
        // returns null.
        return shadowOf((WebView) a.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }

    static String text(Geometric_trap_calcula_1 a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The last value a result page works out (the number before its closing $$). */
    static String value(Geometric_trap_calcula_1 a, int row) {
        // Matches "= 18$$", "= {18.97} $$" and "= 120&deg;$$", with optional braces and spaces; a
        // NaN result still matches and comes back as the text "NaN".
        Matcher m = Pattern.compile("=\\s*\\{?(-?[\\d.]+|NaN)\\}?\\s*(&deg;)?\\s*\\$\\$").matcher(page(a, RESULT[row]));
        String last = null;
        // Steps print their own "=…$$" lines, so the last match is the final result; null means
        // the page has none.
        while (m.find()) {
            last = m.group(1);
        }
        return last;
    }

    /** The visible input row has exactly these field titles. */
    static void inputs(Geometric_trap_calcula_1 a, String... titles) {
        for (int n = 0; n < 4; n++) {
            // Exactly one input container is visible, the one whose field count equals the number
            // of titles given.
            assertEquals(n == titles.length - 1 ? View.VISIBLE : View.GONE, a.findViewById(INPUT[n][0]).getVisibility());
        }
        for (int i = 0; i < titles.length; i++) {
            // Each input row lists its container first and then title/value id pairs, so title i
            // is at 1 + 2i.
            assertEquals(titles[i], text(a, INPUT[titles.length - 1][1 + 2 * i]));
        }
    }

    /** Types the values into the visible input row and taps Calculate. */
    static void calc(Geometric_trap_calcula_1 a, String... values) {
        // Value i is at 2 + 2i in the row chosen by how many values are passed.
        for (int i = 0; i < values.length; i++) {
            ((EditText) a.findViewById(INPUT[values.length - 1][2 + 2 * i])).setText(values[i]);
        }
        a.findViewById(R.id.calculate_tap).performClick();
    }

    /** Rows 1..n are shown, the rows after them hidden. */
    static void shown(Geometric_trap_calcula_1 a, int n) {
        for (int k = 0; k < 8; k++) {
            // Rows past n must be INVISIBLE rather than GONE, so the check tells them apart.
            assertEquals("row " + (k + 1), k < n ? View.VISIBLE : View.INVISIBLE, a.findViewById(PANEL[k]).getVisibility());
        }
    }

    /** Rows 1..n are shown with these label/value pairs; the rows after them are hidden. */
    static void rows(Geometric_trap_calcula_1 a, String... labelValue) {
        int n = labelValue.length / 2;
        shown(a, n);
        for (int k = 0; k < n; k++) {
            assertEquals(labelValue[2 * k], text(a, LABEL[k]));
            // The label is the failure message, so a mismatch names the row.
            assertEquals(labelValue[2 * k], labelValue[2 * k + 1], value(a, k));
        }
    }

    /** Picks an option in the options dialog and presses OK (or Cancel). */
    static void option(Geometric_trap_calcula_1 a, int optionId, boolean ok) {
        shadowOf(a).clickMenuItem(R.id.action_options);
        Dialog d = ShadowDialog.getLatestDialog();
        ((RadioButton) d.findViewById(optionId)).setChecked(true);
        // Cancel is pressed when ok is false, so the checked option is thrown away.
        d.findViewById(ok ? R.id.dialog_ok : R.id.dialog_cancel).performClick();
    }

    @Test
    public void quadrilateralGivesPerimeterAndArea() {
        Geometric_trap_calcula_1 a = open(7, null);
        assertEquals("Quadrilateral", a.getTitle().toString());
        inputs(a, "a :", "b :", "c :", "d :");
        calc(a, "3", "4", "5", "6");
        // For sides 3, 4, 5 and 6: P = 18, and 18.97 matches √((9−3)(9−4)(9−5)(9−6)) = √360.
        rows(a, "Perimeter (P)", "18", "Area (A)", "18.97");
        // The whole page is compared, so htmlHead, the step text and its spacing must match
        // exactly.
        assertEquals(a.htmlHead + " $$ P = {3+4+5+6} $$<br/>$$P= 18$$</body></html>", page(a, RESULT[0]));
    }

    @Test
    public void wholeValuesBeyondTheIntRangePrintInFull() {
        Geometric_trap_calcula_1 a = open(7, null);
        calc(a, "2500000000", "2500000000", "2500000000", "2500000000");
        // 4 × 2500000000 = 10000000000 is past the int range and still prints in full.
        assertEquals("10000000000", value(a, 0));
    }

    @Test
    public void anEmptyFieldAsksForTheMissingOnes() {
        Geometric_trap_calcula_1 a = open(7, null);
        // A lone "." is no number either.
        for (String d : new String[]{"", "."}) {
            calc(a, "3", "4", "5", d);
            // getLatestDialog is cast to AlertDialog because the missing-fields prompt is an
            // AlertDialog.
            android.app.AlertDialog alert = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertTrue(alert.isShowing());
            assertEquals("Some of the fields are missing?", shadowOf(alert).getMessage().toString());
            alert.dismiss();
        }
        // Neither attempt loaded the first result page.
        assertNull(shadowOf((WebView) a.findViewById(RESULT[0])).getLastLoadDataWithBaseURL());
    }

    @Test
    public void parallelogramFromTwoSidesAndAngle() {
        Geometric_trap_calcula_1 a = open(6, null);
        assertEquals("Parallelogram", a.getTitle().toString());
        inputs(a, "a :", "b :", "\u03b1\u00b0 :");
        calc(a, "5", "4", "60");
        // For a = 5, b = 4 and α = 60: h = 4 × sin 60 = 3.46, A = 5 × 3.46 = 17.32, D1 = √(25 + 16
        // − 40 cos 60) = √21 = 4.58, D2 = √61 = 7.81, and γ = 180 − 75.44.
        rows(a, "Angle (\u03b2)", "120", "Height (h)", "3.46", "Area (A)", "17.32", "Perimeter (P)", "18",
                "Diagonal (D1)", "4.58", "Diagonal (D2)", "7.81", "Diagonals Angle (\u03b8\u00b0)", "75.44",
                "Diagonals Angle (\u03b3\u00b0)", "104.56");
        assertTrue(page(a, FORMULA[7]).contains("\u03b3 = 180 &deg; - \u03b8 $$"));
        calc(a, "7", "3", "50");
        // Only the last row is checked for the second input set.
        assertEquals("141.19", value(a, 7));
    }

    @Test
    public void parallelogramFromOneDiagonalComputesTheOther() {
        Geometric_trap_calcula_1 a = open(6, null);
        option(a, R.id.option_c, true);
        inputs(a, "a :", "b :", "D1 :");
        assertEquals("Angle (\u03b2)", text(a, LABEL[0]));
        assertTrue(page(a, FORMULA[0]).contains("arccos({{{D1^2} - {a^2} - {b^2}}"));
        // 4.58257569 is √21, the D1 from the default example, so the same angles and lengths come
        // back.
        calc(a, "5", "4", "4.58257569");
        rows(a, "Angle (\u03b2)", "120.00", "Angle (\u03b1)", "60.00", "Height (h)", "3.46", "Area (A)", "17.32",
                "Perimeter (P)", "18", "Diagonal (D2)", "7.81", "Diagonals Angle (\u03b8\u00b0)", "75.44",
                "Diagonals Angle (\u03b3\u00b0)", "104.56");

        option(a, R.id.option_d, true);
        inputs(a, " a:", "b :", "D2 :");
        assertTrue(page(a, FORMULA[0]).contains("arccos({{{a^2} + {b^2} - {D2^2}}"));
        // 7.81024968 is √61, the D2 from the default example.
        calc(a, "5", "4", "7.81024968");
        // With D2 given, the diagonal row reports D1 instead.
        assertEquals("Diagonal (D1)", text(a, LABEL[5]));
        assertEquals("120.00", value(a, 0));
        assertEquals("4.58", value(a, 5));
    }

    @Test
    public void parallelogramFromDiagonalsPutsTheAngleOppositeD2InTheBetaRow() {
        Geometric_trap_calcula_1 a = open(6, null);
        option(a, R.id.option_e, true);
        inputs(a, "D1 :", "D2 :", "\u03a6\u00b0 :");
        assertTrue(page(a, FORMULA[2]).contains("arccos({{{a^2} + {b^2} - {D2^2}}"));
        // For D1 = 8, D2 = 6 and Φ = 90: a = 0.5 × √(64 + 36) = 5, so both sides are 5 and A = 8 ×
        // 6 / 2 = 24.
        calc(a, "8", "6", "90");
        assertTrue(page(a, RESULT[0]).contains("$$a ={0.5} &times √{ {100}} $$"));
        rows(a, "Side (a)", "5", "Side (b)", "5", "Angle (\u03b2)", "73.74", "Angle (\u03b1)", "106.26",
                "Height (h)", "4.80", "Area (A)", "24", "Perimeter (P)", "20", "Diagonals Angle (\u03b3\u00b0)", "90");
    }

    @Test
    public void trapeziumAFromFourSides() {
        Geometric_trap_calcula_1 a = open(8, 0);
        assertEquals("Trapezium", a.getTitle().toString());
        inputs(a, "a :", "b :", "c :", "d :");
        calc(a, "9", "5", "3", "4");
        // For a = 9, b = 5, c = 3 and d = 4 the perimeter is 21.
        rows(a, "Height (h)", "3.31", "Area (A)", "19.84", "Perimeter(P)", "21", "Diagonal (D1)", "7.52",
                "Diagonal (D2)", "6.20", "Angle (\u03b1)", "55.77", "Angle (\u03b2)", "41.41", "Angle (\u03b3)", "124.23");
    }

    @Test
    public void trapeziumBFromBasesOrWidth() {
        Geometric_trap_calcula_1 a = open(8, 1);
        inputs(a, "a :", "c :", "h :");
        calc(a, "10", "4", "4");
        // For a = 10, c = 4 and h = 4: w = (10 + 4) / 2 = 7 and A = 7 × 4 = 28.
        rows(a, "Width (w)", "7", "Area (A)", "28");

        option(a, R.id.option_d, true);
        inputs(a, "w :", "h :");
        calc(a, "7", "4");
        rows(a, "Area (A)", "28");
        assertTrue(page(a, FORMULA[0]).contains("$$A = w &times h$$"));
        // The whole page must match, including the two spaces after the last "=".
        assertEquals(a.htmlHead + "$$A = 7 &times 4$$<br/>$$A =  28$$</body></html>", page(a, RESULT[0]));
    }

    @Test
    public void optionsDialogOkSwitchesAndCancelKeeps() {
        Geometric_trap_calcula_1 a = open(8, 1);
        // Cancel leaves option a in place, so the inputs and the two result rows are unchanged.
        option(a, R.id.option_b, false);
        inputs(a, "a :", "c :", "h :");
        shown(a, 2);
        assertEquals("Width (w)", text(a, LABEL[0]));

        shadowOf(a).clickMenuItem(R.id.action_options);
        // This dialog is left open, and option() below opens a new one on top.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.option_a)).isChecked());
        option(a, R.id.option_b, true);
        inputs(a, "w :", "a :");
        assertEquals("Side (c)", text(a, LABEL[0]));
        assertTrue(page(a, FORMULA[0]).contains("c=(2 &times w) - a$$"));
        // For w = 7 and a = 10: c = 2 × 7 − 10 = 4.
        calc(a, "7", "10");
        rows(a, "Side (c)", "4");

        shadowOf(a).clickMenuItem(R.id.action_options);
        // On reopening, the dialog checks option_b, the option that was confirmed.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.option_b)).isChecked());
    }

    @Test
    public void polygonAFromCountAndSide() {
        Geometric_trap_calcula_1 a = open(10, 0);
        assertEquals("Polygon", a.getTitle().toString());
        inputs(a, "n :", "a :");
        calc(a, "6", "2");
        // For n = 6 and a = 2: A = (3√3/2) × 4 = 10.39, P = 12 and β = (6 − 2) × 180 / 6 = 120.
        rows(a, "Area (A)", "10.39", "Perimeter (P)", "12", "Angle (\u03b2)", "120");
    }

    @Test
    public void polygonBFromInnerOrOuterRadius() {
        Geometric_trap_calcula_1 a = open(10, 1);
        inputs(a, "n :", "r :");
        assertTrue(page(a, FORMULA[0]).contains("$$R =   {{r}/{cos({{180}/{n}})}}$$"));
        calc(a, "4", "1");
        // For n = 4 and r = 1: R = 1/cos 45 = 1.41, a = 2, A = 4 and P = 8.
        rows(a, "Radius (R)", "1.41", "Side (a)", "2.00", "Area (A)", "4.00", "Perimeter (P)", "8.00",
                "Angle (\u03b2\u00b0)", "90");

        option(a, R.id.option_b, true);
        assertTrue(page(a, FORMULA[0]).contains("$$r =   R &times cos({{180}/{n}})$$"));
        calc(a, "6", "2");
        // For n = 6 and R = 2: r = 2 × cos 30 = 1.73, a = 2 and A = 10.39.
        rows(a, "Radius (r)", "1.73", "Side (a)", "2.00", "Area (A)", "10.39", "Perimeter (P)", "12.00",
                "Angle (\u03b2\u00b0)", "120");
    }

    @Test
    public void annulusFromTwoRadii() {
        Geometric_trap_calcula_1 a = open(13, 0);
        assertEquals("Annulus", a.getTitle().toString());
        inputs(a, "r : ", "R : ");
        calc(a, "2", "3");
        // With π as 3.14, r = 2 and R = 3: A = 3.14 × 5 = 15.70, P = 2 × 3.14 × 5 = 31.40, b = 1
        // and l = 2√(9 − 4) = 4.47.
        rows(a, "Area (A)", "15.70", "Perimeter (P)", "31.40", "breadth (b)", "1", "Length (l)", "4.47");
    }

    @Test
    public void annulusInputLabelsNameTheRadiusTyped() {
        Geometric_trap_calcula_1 a = open(13, 0);
        option(a, R.id.option_b, true);
        inputs(a, "R : ", "A : ");
        calc(a, "5", "50");
        // For R = 5 and A = 50: r = √(25 − 50/3.14) = √9.08 = 3.01, and l = 2√15.92 = 7.98.
        rows(a, "Inner Radius (r)", "3.01", "Perimeter (P)", "50.32", "breadth (b)", "1.99", "Length (l)", "7.98");
        option(a, R.id.option_c, true);
        inputs(a, "r : ", "A : ");
        option(a, R.id.option_e, true);
        inputs(a, "r : ", "P : ");
        // When r and P are given, the first row reports the outer radius.
        assertEquals("Outer Radius (R)", text(a, LABEL[0]));
        option(a, R.id.option_d, true);
        inputs(a, "R : ", "P : ");
        assertEquals("Inner Radius (r)", text(a, LABEL[0]));
        assertTrue(page(a, FORMULA[0]).contains("r = {{P}/{2 &times \u03c0}}  -R$$"));
        // For R = 3 and P = 31.4: r = 31.4 / 6.28 − 3 = 2.
        calc(a, "3", "31.4");
        rows(a, "Inner Radius (r)", "2", "Area (A)", "15.70", "breadth (b)", "1", "Length (l)", "4.47");
    }

    @Test
    public void annulusSectorFromAngleOrArea() {
        Geometric_trap_calcula_1 a = open(13, 1);
        assertEquals("Annulus Sector", a.getTitle().toString());
        calc(a, "2", "4", "90");
        assertTrue(page(a, FORMULA[3]).contains("$$P = l + L + 2 &times (R - r)$$"));
        // For r = 2, R = 4 and θ = 90: A = 3.14 × 12 / 4 = 9.42, the arcs are 3.14 and 6.28, and P
        // = 3.14 + 6.28 + 2 × 2 = 13.42.
        rows(a, "Area(A)", "9.42", "Inner Length (l))", "3.14", "Outer Length (L))", "6.28", "Perimeter (P)", "13.42");

        option(a, R.id.option_b, true);
        inputs(a, "r :", "R :", "A :");
        // The formula page closes with htmlFooter directly after its last "$$".
        assertTrue(page(a, FORMULA[0]).endsWith("π}$$" + a.htmlFooter));
        calc(a, "2", "4", "9.42");
        // Feeding back the area 9.42 recovers θ = 90 and the same lengths.
        rows(a, "Angle (\u03b8)", "90", "Inner Length (l))", "3.14", "Outer Length (L))", "6.28", "Perimeter (P)", "13.42");
    }

    @Test
    public void torusVolumeTakesRSquared() {
        Geometric_trap_calcula_1 a = open(14, 0);
        assertEquals("Torus", a.getTitle().toString());
        inputs(a, "r : ", "R : ");
        calc(a, "2", "5");
        // With π² as 3.14² = 9.8596, r = 2 and R = 5: S = 4 × 9.8596 × 10 = 394.38, V = 2 × 9.8596
        // × 5 × 4 = 394.38, a = 5 − 2 = 3 and b = 2 × 3.14 × 7 = 43.96.
        rows(a, "Surface Area (S)", "394.38", "Volume (V)", "394.38", "Hollow radius (a)", "3", "Breadth (b)", "43.96");
        assertTrue(page(a, RESULT[1]).contains("&times {5} &times {2^2} $$"));
    }

    @Test
    public void torusSectorFromAngle() {
        Geometric_trap_calcula_1 a = open(14, 1);
        assertEquals("Torus Sector", a.getTitle().toString());
        calc(a, "1", "2", "90");
        // V = 2 × 9.8596 × 2 × 1 × 90/360 = 9.86, a quarter of the full torus volume for r = 1 and
        // R = 2.
        rows(a, "Length (L)", "19.72", "Surface Area (S)", "26.00", "Volume (V)", "9.86");
    }
}
