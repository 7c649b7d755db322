/*
 * Robolectric tests for Geometric_salor, the solid-shape calculator opened with shape codes 15 to
 * 24. open() stores the activity in act, and every helper reads act, so open() must come first.
 * Views are found through the id tables: calc() fills the input row matching the number of values,
 * page() and formula() read a result or formula WebView by row number 4 to 9, and titles() reads
 * the row labels. Page text has its spaces removed before matching, so expectations ignore
 * spacing. pick() confirms an option with OK, and several tests recalculate afterwards to check
 * that the new variant takes effect.
 */
package com.jalreza.geometry.geometrycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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

@RunWith(RobolectricTestRunner.class)
public class GeometricSalorTest {

    /**
     * Indexed by field count minus one, so the number of values passed to calc() must equal the
     * number of fields the shape shows.
     */
    private static final int[][] ROWS = {
            {R.id.params_one_value_a_tap},
            {R.id.params_two_value_a_tap, R.id.params_two_value_b_tap},
            {R.id.params_three_value_a_tap, R.id.params_three_value_b_tap, R.id.params_three_value_c_tap},
            {R.id.params_four_value_a_tap, R.id.params_four_value_b_tap, R.id.params_four_value_c_tap, R.id.params_four_value_d_tap}};
    /**
     * The last three ids name containers, but data() casts them to WebView, so they must be
     * WebViews in the layout.
     */
    private static final int[] PAGES = {R.id.solution_4_sol_tap, R.id.solution_5_sol_tap, R.id.solution_6_sol_tap,
            R.id.solution_container_7_tap, R.id.solution_container_8_tap, R.id.solution_container_9_tap};
    private static final int[] FORMULAS = {R.id.solution_4_formula_tap, R.id.solution_5_formula_tap, R.id.solution_6_formula_tap,
            R.id.solution_7_formula_tap, R.id.solution_8_formula_tap, R.id.solution_9_formula_tap};
    private static final int[] TITLES = {R.id.tx_4_tap, R.id.tx_5_tap, R.id.tx_6_tap, R.id.tx_7_tap, R.id.tx_8_tap, R.id.tx_9_tap};

    /**
     * Replaced by each open(), so a second open() in one test moves every helper to the new
     * screen.
     */
    private Geometric_salor act;

    /** Opens the screen as GeoObjects does, with the shape code in "main_clicked". */
    private void open(int shape, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Geometric_salor.class).putExtra("main_clicked", shape);
        act = Robolectric.buildActivity(Geometric_salor.class, intent).setup().get();
        assertEquals(title, act.getTitle().toString());
    }

    /** Types the values into the row with as many fields and taps Calculate. */
    private void calc(String... values) {
        // Four values select ROWS[3]; more than four would index past the table.
        int[] row = ROWS[values.length - 1];
        for (int i = 0; i < values.length; i++) {
            ((EditText) act.findViewById(row[i])).setText(values[i]);
        }
        act.findViewById(R.id.calculate_tap).performClick();
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static String data(View v) {
        String d = shadowOf((WebView) v).getLastLoadDataWithBaseURL().data;
        // Every space is dropped, so "A = 96" and "A=96" match alike.
        return d.replace(" ", "");
    }

    /** Result page n (4..9), spaces dropped, holds every part. */
    private void page(int n, String... parts) {
        // n runs from 4 to 9, matching the tx_4 to tx_9 labels; n = 4 is index 0.
        String d = data(act.findViewById(PAGES[n - 4]));
        for (String p : parts) {
            assertTrue("P" + n + " lacks " + p + " in " + d, d.contains(p));
        }
    }

    private void formula(int n, String part) {
        String d = data(act.findViewById(FORMULAS[n - 4]));
        assertTrue("F" + n + " lacks " + part + " in " + d, d.contains(part));
    }

    /** The shape's result pages, in order, end with these values. */
    private void results(String... last) {
        for (int i = 0; i < last.length; i++) {
            // Each result page must end its final step with "=value$$", so only the final value is
            // checked, not the steps before it.
            page(i + 4, "=" + last[i] + "$$");
        }
    }

    private void titles(String... t) {
        for (int i = 0; i < t.length; i++) {
            assertEquals(t[i], text(TITLES[i]));
        }
    }

    private Dialog options() {
        shadowOf(act).clickMenuItem(R.id.action_options);
        return ShadowDialog.getLatestDialog();
    }

    /** Picks an option in the options dialog and confirms with OK. */
    private void pick(int optionId) {
        Dialog d = options();
        ((RadioButton) d.findViewById(optionId)).setChecked(true);
        // OK closes the dialog, which the next line checks.
        d.findViewById(R.id.dialog_ok).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void parallelepiped() {
        open(15, "Parallelepiped");
        calc("1", "2", "3");
        // For sides 1, 2 and 3: S = 2 × (2 + 6 + 3) = 22, V = 6, D = √14 = 3.74, and the face
        // diagonals are √5 = 2.24, √13 = 3.61 and √10 = 3.16.
        page(4, "2&times(2+6+3)");
        results("22", "6", "3.74", "2.24", "3.61", "3.16");
    }

    @Test
    public void cube() {
        open(16, "Cube");
        assertEquals("a :", text(R.id.params_one_title_a_tap));
        calc("2");
        // For a = 2: S = 24, V = 8 and D = 2√3 = 3.46.
        results("24", "8", "3.46");
    }

    @Test
    public void cylinder() {
        open(18, "Cylinder");
        calc("2", "5");
        // With π as 3.14, r = 2 and h = 5: S = 2π × 2 × 7 = 87.92, V = L = 62.80, and D = √(25 +
        // 16) = 6.40.
        results("87.92", "62.80", "62.80", "6.40");
        formula(7, "D=√{{h^2}+{(2&timesr)^2}}");
    }

    @Test
    public void cone() {
        open(19, "Cone");
        calc("3", "4");
        // For r = 3 and h = 4, the slant height is √25 = 5, L = 3.14 × 3 × 5 = 47.10, and 36.87 is
        // atan(3/4) in degrees.
        page(4, "√{25}");
        results("5", "37.30", "47.10", "28.26", "75.36");
        page(9, "36.87");
    }

    @Test
    public void frustumOfCone() {
        open(20, "Frustum of Cone");
        calc("4", "1", "4");
        // For h = 4, r = 1 and R = 4: l = √(16 + 9) = 5, L = 3.14 × 5 × 5 = 78.50, S = 3.14 × (1 +
        // 16 + 25) = 131.88 and V = 3.14 × 4 × 21 / 3 = 87.92.
        results("5", "78.50", "131.88", "87.92");
        formula(6, "S=π&times({r^2}+{R^2}+(r+R)&times√{{h^2}+{(R-r)^2}})");
    }

    @Test
    public void pyramid() {
        open(21, "Pyramid");
        calc("4", "6", "4");
        // Read as n = 4, a = 6 and h = 4: L = (4 × 6 / 2) × √(16 + 9) = 60, and the base area is
        // 36.
        results("60", "36.00");
        page(4, "L=12&times√{16+9.00}$$");
        // The first page shows only the lateral step, with no base line.
        assertFalse(data(act.findViewById(PAGES[0])).contains("B="));
        page(6, "A=96");
        // The total is 60 + 36 = 96, and V = 36 × 4 / 3 = 48.
        page(7, "V=48.00$$");
    }

    @Test
    public void frustumOfPyramid() {
        open(22, "Frustum of Pyramid");
        calc("4", "6", "2", "3");
        // For n = 4, a = 6, b = 2 and h = 3: l = √(9 + ¼ × cot²45 × 16) = √13 = 3.61, the base
        // areas are 36 and 4, and V = 3/3 × (36 + 4 + √144) = 52.
        results("3.61", "36.00", "4.00", "57.69", "97.69", "52.00");
        page(5, "S2={4&times36}/{4&timestan(45)}$$");
        formula(4, "l=√{{h^2}+{{1}/{4}}&times{cot^2}({180}/{n})&times{(b-a)^2}}");
        formula(9, "√{Sa&timesSb}");
        pick(R.id.option_b);
        calc("4", "6", "2", "3.61");
        // The second variant takes the slant height, so h = √(3.61² − 4) = √9.03 = 3.01.
        page(4, "h=3.01$$");
    }

    @Test
    public void prism() {
        open(23, "Prism");
        calc("4", "3", "5");
        // For n = 4, a = 3 and h = 5: the lateral area is 4 × 3 × 5 = 60, the total is 60 + 2 × 9
        // = 78 and V = 9 × 5 = 45.
        results("60", "78", "45.00");
        formula(6, "V={{n&times{a^2}&timesh}/");
    }

    @Test
    public void octahedron() {
        open(24, "Octahedron");
        calc("2");
        // For a = 2: S = 2√3 × 4 = 13.86, V = √2/3 × 8 = 3.77 and D = 2√2 = 2.83.
        results("13.86", "3.77", "2.83");
    }

    @Test
    public void optionsOkSwitchesOptionAndClearsOldResults() {
        open(18, "Cylinder");
        // Calculating before the switch shows that the switch clears the earlier results.
        calc("1", "2");
        pick(R.id.option_d);
        assertEquals("h :", text(R.id.params_two_title_a_tap));
        assertEquals("V :", text(R.id.params_two_title_b_tap));
        assertEquals(View.VISIBLE, act.findViewById(R.id.param_two_container_tap).getVisibility());
        assertEquals("Radius (r)", text(R.id.tx_4_tap));
        formula(4, "r=√{{V}/{π&times{h}}}");
        for (int id : new int[]{PAGES[0], PAGES[1], PAGES[2], PAGES[3]}) {
            // After the switch, none of the first four pages holds any "$$" result.
            assertFalse(data(act.findViewById(id)).contains("$$"));
        }
        calc("1", "12.56");
        // For h = 1 and V = 12.56: r = √(12.56 / 3.14) = 2, then S = 2 × 3.14 × 2 × 3 = 37.68 and
        // D = √(1 + 16) = 4.12.
        results("2", "37.68", "12.56", "4.12");
    }

    @Test
    public void optionsCancelKeepsOption() {
        open(16, "Cube");
        Dialog d = options();
        // On opening, the dialog checks the option currently in use.
        assertTrue(((RadioButton) d.findViewById(R.id.option_a)).isChecked());
        ((RadioButton) d.findViewById(R.id.option_c)).setChecked(true);
        d.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(d.isShowing());
        assertEquals("a :", text(R.id.params_one_title_a_tap));
        calc("2");
        results("24", "8", "3.46");
    }

    @Test
    public void emptyFieldShowsMissingFieldsDialog() {
        open(18, "Cylinder");
        // Each row leaves one field blank or holding a lone ".", which is not a number.
        for (String[] row : new String[][]{{"", "2"}, {"1", ""}, {".", "2"}}) {
            calc(row);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(d.isShowing());
            assertEquals("Some of the fields are missing?", shadowOf(d).getMessage().toString());
            d.dismiss();
        }
        // None of the attempts loaded a result page.
        assertEquals(null, shadowOf((WebView) act.findViewById(PAGES[0])).getLastLoadDataWithBaseURL());
    }

    @Test
    public void coneOptionFiveFillsEachPanelItsTitleNames() {
        open(19, "Cone");
        pick(R.id.option_f);
        assertEquals("S: ", text(R.id.params_two_title_a_tap));
        titles("Slant Height (l)", "Cone Height (h)", "Volume (V)", "Lateral Surface Area (L)", "Base Surface Area (B)");
        formula(4, "l={{S}/{π&timesr}}-r");
        formula(5, "h=√{{l^2}-{r^2}}");
        formula(6, "V={{1}/{3}}π");
        formula(7, "L=π&timesr&timesl");
        formula(8, "B=π&times{r^2}");
        // For S = 75.36 and r = 3: l = 75.36 / (3.14 × 3) − 3 = 5, and the other results follow as
        // for the default cone.
        calc("75.36", "3");
        page(4, "l=5$$");
        page(5, "h=4$$");
        page(6, "V=37.30$$");
        page(7, "L=47.10$$");
        page(8, "B=28.26$$");
        page(9, "=36.87$$");
    }

    @Test
    public void frustumOfConeOptionOneShowsHeightAndUsesIt() {
        open(20, "Frustum of Cone");
        pick(R.id.option_b);
        assertEquals("l: ", text(R.id.params_three_title_a_tap));
        calc("5", "1", "4");
        // For l = 5, r = 1 and R = 4: h = √(25 − 9) = 4, after which S and V match the default
        // frustum.
        page(4, "h=√{{5^2}-{({4-1})^2}}$$", "h=√{25-9}$$", "h=4$$");
        page(6, "√{{4^2}+", "S=131.88$$");
        page(7, "V=87.92$$");
    }

    @Test
    public void coneStepLinesNameTheirQuantity() {
        open(19, "Cone");
        pick(R.id.option_b);
        calc("5", "4");
        page(4, "r=√{25-16}$$", "r=3$$");
        pick(R.id.option_c);
        calc("3", "5");
        page(4, "h=√{25-9}$$", "h=4$$");
        pick(R.id.option_e);
        calc("3.14", "1");
        // With V = 3.14 and r = 1, h = 3 × 3.14 / 3.14 = 3.
        page(4, "h={9.42}/{3.14}$$", "h=3$$");
        // This variant writes no radius step on the first page.
        assertFalse(data(act.findViewById(PAGES[0])).contains("r="));
    }

    @Test
    public void wholeValuesPastIntRangePrintInFull() {
        open(16, "Cube");
        calc("2000");
        // 2000³ = 8000000000 exceeds the int range but still prints in full.
        page(5, "V=8000000000$$");
        open(15, "Parallelepiped");
        calc("100000", "100000", "1");
        page(5, "V=10000000000$$");
    }
}
