/*
 * Drives the Triangle_Engineer activity under Robolectric the way the app would. open starts it
 * with a "main_clicked" tile index: 0 to 3 give Triangle, Right, Isoceles and Equilateral by the
 * titles asserted. choose or menuChoose answers the options dialog that picks which parameters are
 * entered, and calculate fills the fields and clicks the button. Results are then read from each
 * WebView's last loaded HTML and from the summary TextView. The helpers keep no state; all shared
 * state lives in the activity and in Robolectric's record of the latest dialog.
 */
package com.jalreza.geometry.geometrycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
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
public class TriangleEngineerTest {

    /**
     * Field ids in the order calculate fills them, so the i-th value goes to field i of the
     * current set, whatever its caption says.
     */
    static final int[] THREE = {R.id.params_three_value_a, R.id.params_three_value_b, R.id.params_three_value_c};
    static final int[] TWO = {R.id.params_two_value_a, R.id.params_two_value_b};
    /**
     * Common start of every valid summary; tests append the first value, which may be a computed
     * side such as "5.00", and then the rest of the expected text.
     */
    static final String VALID = "Valid Triangle with following Parameters\nSides are a = ";

    /** Opens the screen as GeoObjects' triangle tile does. */
    static Triangle_Engineer open(int tile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Triangle_Engineer.class)
                .putExtra("main_clicked", tile);
        // setup() runs create, start, postCreate, resume and visible, so a dialog the screen shows
        // while starting is already the latest one when open returns.
        return Robolectric.buildActivity(Triangle_Engineer.class, intent).setup().get();
    }

    /** Checks an option of the open options dialog (0: none) and presses OK or Cancel. */
    static void choose(int option, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Option 0 keeps whatever radio button the dialog preselected, such as option_d for tile
        // 1.
        if (option != 0) ((RadioButton) dialog.findViewById(option)).setChecked(true);
        dialog.findViewById(button).performClick();
        assertTrue(!dialog.isShowing());
    }

    static void menuChoose(Triangle_Engineer a, int option, int button) {
        // The menu item reopens the set dialog, which choose then answers; tile 3 opens none, so
        // this helper only suits tiles 0 to 2.
        shadowOf(a).clickMenuItem(R.id.action_options);
        choose(option, button);
    }

    static void calculate(Triangle_Engineer a, int[] ids, String... values) {
        // values needs at least ids.length entries and extra ones are ignored; all fields are set
        // before the click so the calculation reads them together.
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
        a.findViewById(R.id.calculate).performClick();
    }

    static String page(WebView w) {
        // Only the HTML of the latest loadDataWithBaseURL call is returned, so assertions see the
        // page of the most recent calculation.
        return shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    static String text(Triangle_Engineer a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void assertShows(Triangle_Engineer a, String title, int container, String captions) {
        assertEquals(title, a.getTitle().toString());
        assertEquals(View.VISIBLE, a.findViewById(container).getVisibility());
        // Caption ids follow the visible container: three titles, two, or otherwise the single
        // one; their texts are joined, so a:, b: and c: compare as "a:b:c:".
        int[] ids = container == R.id.param_three_container
                ? new int[]{R.id.params_three_title_a, R.id.params_three_title_b, R.id.params_three_title_c}
                : container == R.id.param_two_container
                ? new int[]{R.id.params_two_title_a, R.id.params_two_title_b} : new int[]{R.id.params_one_title_a};
        StringBuilder shown = new StringBuilder();
        for (int id : ids) shown.append(text(a, id));
        assertEquals(captions, shown.toString());
    }

    @Test
    public void scaleneSolvesThreeSides() {
        Triangle_Engineer a = open(0);
        choose(0, R.id.dialog_ok);
        assertShows(a, "Triangle", R.id.param_three_container, "a:b:c:");

        // Traced for 3, 4, 5: γ = 90, α = 36.87, β = 53.13; A = 3×4/2 = 6, p = 12, h = 2×6/5 =
        // 2.40 on side c, M = ½√(2×9+2×25−16) = ½√52 ≈ 3.61 to side b, and N with s = 6 is
        // 2×√360/9 ≈ 4.22.
        calculate(a, THREE, "3", "4", "5");
        assertEquals("Angle (γ)", a.labelFour.getText().toString());
        assertTrue(page(a.solutionFour).endsWith("$$γ &deg;={90 &deg;}$$</body></html>"));
        assertTrue(page(a.solutionFive).contains("={36.87 &deg;}"));
        assertTrue(page(a.solutionSix).contains("={53.13 &deg;}"));
        assertTrue(page(a.areaSolution).contains("$$A = 6$$"));
        assertTrue(page(a.perimeterSolution).contains("$$p = {12}$$"));
        assertTrue(page(a.heightSolution).contains("$$h = 2.40$$"));
        assertTrue(page(a.medianSolution).contains("$$M = {3.61}$$"));
        // The first bisector step shows the divisor the value uses, b + c (it showed a + b).
        assertTrue(page(a.bisectorsSolution).contains("}/{5+4}}$$<br/>$$N ={2 &times; {√{4&times;5&times;6&times;3}}/{9}}"));
        assertTrue(page(a.bisectorsSolution).contains("$$N = 4.22$$"));
        assertEquals(VALID + "3, b = 4 , c = 5\nAngles are α = 36.87, β =53.13, γ =90\n"
                + " Area (A) = 6, Perimeter(P)=12, Height(h)=2.40\n Bisector(N)=4.22, Median(M)=3.61",
                a.summaryText.getText().toString());
    }

    @Test
    public void optionsOkSetsTheChosenSetAndCancelLeavesIt() {
        Triangle_Engineer a = open(0);
        choose(0, R.id.dialog_ok);
        menuChoose(a, R.id.option_c, R.id.dialog_cancel);
        assertShows(a, "Triangle", R.id.param_three_container, "a:b:c:");
        assertEquals(0, a.variant);

        ((EditText) a.findViewById(R.id.params_three_value_a)).setText("9");
        // Switching sets with OK clears the fields, so the "9" typed above must be gone
        // afterwards.
        menuChoose(a, R.id.option_c, R.id.dialog_ok);
        assertShows(a, "Triangle", R.id.param_three_container, "b:c:α°:");
        assertEquals("", text(a, R.id.params_three_value_a));
        // With b = 6, c = 7, α = 44.42: a² = 36 + 49 − 84·cos 44.42 ≈ 85 − 60 = 25, so the
        // computed side a is 5.00 and leads the summary.
        calculate(a, THREE, "6", "7", "44.42");
        assertEquals("Side (a)", a.labelFour.getText().toString());
        assertTrue(page(a.solutionFour).contains("a={5.00 }"));
        assertTrue(a.summaryText.getText().toString().startsWith(VALID + "5.00, b = 6 , c = 7\n"));

        // Reopening checks the current set.
        shadowOf(a).clickMenuItem(R.id.action_options);
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.option_c)).isChecked());
    }

    @Test
    public void rightTriangleStartsOnLegAndAngle() {
        Triangle_Engineer a = open(1);
        // Tile 1 opens with option_d already checked, so choose(0, ...) accepts the leg-and-angle
        // set.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.option_d)).isChecked());
        choose(0, R.id.dialog_ok);
        assertShows(a, "Right Triangle", R.id.param_two_container, "a:α°:");

        // Traced for a = 3, α = 30: c = 3/sin 30 = 6, b = √(36 − 9) ≈ 5.20, β = 60, A = 3×5.196/2
        // ≈ 7.79 and p = 3 + 5.196 + 6 ≈ 14.20.
        calculate(a, TWO, "3", "30");
        assertTrue(page(a.solutionFour).contains("$$b={5.20}$$"));
        assertTrue(page(a.solutionFive).contains("$$c={6}$$"));
        assertTrue(page(a.solutionSix).contains("={60&deg;}"));
        assertTrue(page(a.areaSolution).contains("$$A = 7.79$$"));
        assertTrue(page(a.perimeterSolution).contains("$$p = {14.20}$$"));
        assertEquals(VALID + "3, b = 5.20 , c = 6\nAngles are α = 30, β =60\n Area (A) = 7.79, Perimeter(P)=14.20",
                a.summaryText.getText().toString());
    }

    @Test
    public void tangentStepShowsTheTangentValue() {
        Triangle_Engineer a = open(1);
        choose(R.id.option_g, R.id.dialog_ok);
        assertShows(a, "Right Triangle", R.id.param_two_container, "b:β°:");
        // With option_g, b = 4 and β = 60 give a = 4/tan 60 = 4/1.73 ≈ 2.31, and all three steps
        // are checked.
        calculate(a, TWO, "4", "60");
        assertTrue(page(a.solutionFour).contains("$$a={{4}/{tan(60)}}$$<br/>$$a={{4}/{1.73}}$$<br/>$$a={2.31}$$"));
    }

    @Test
    public void isoscelesSolvesBaseAndLeg() {
        Triangle_Engineer a = open(2);
        choose(0, R.id.dialog_ok);
        assertShows(a, "Isoceles Triangle", R.id.param_two_container, "a:b:");

        // Base a = 6 and legs b = 5: h = √(25 − 9) = 4, base angle β = acos(3/5) ≈ 53.13, apex α =
        // 180 − 2×53.13 = 73.74 and A = 6×4/2 = 12.
        calculate(a, TWO, "6", "5");
        assertTrue(page(a.solutionFour).contains("$$h = {4}$$"));
        assertTrue(page(a.solutionFive).contains("={53.13&deg;}"));
        assertTrue(page(a.solutionSix).contains("={73.74}"));
        assertTrue(page(a.areaSolution).contains("$$A = {12 }$$"));
        // Perimeter is base + 2 legs: 6 + 2×5 = 16 (it was 2×6 + 5 = 17).
        assertTrue(page(a.perimeterFormula).contains("$$P = {2b + a } $$"));
        assertTrue(page(a.perimeterSolution).contains("$$P = {10 + 6 } $$$$P = {16 } $$"));
        assertEquals(VALID + "6, b = 5 , c = 5\nAngles are α = 73.74, β =53.13\n Height(h)=4Area(A)=12, Perimeter(P)=16",
                a.summaryText.getText().toString());
    }

    @Test
    public void isoscelesBaseFromLegAndAngleIsTwoLegCosBeta() {
        Triangle_Engineer a = open(2);
        choose(R.id.option_d, R.id.dialog_ok);
        assertShows(a, "Isoceles Triangle", R.id.param_two_container, "b:α°:");
        // With option_d the angle is the apex α: β = (180 − 60)/2 = 60, a = 2×5×cos 60 = 5.00, h =
        // 5×sin 60 ≈ 4.33, A = 5×4.33/2 ≈ 10.83 and P = 5 + 10 = 15.
        calculate(a, TWO, "5", "60");
        assertEquals("Side(a)", a.labelFive.getText().toString());
        assertTrue(page(a.solutionFive).endsWith("$$a = {5.00}$$</body></html>"));
        assertEquals(VALID + "5.00, b = 5 , c = 5\nAngles are α = 60, β =60\n Height(h)=4.33Area(A)=10.83, Perimeter(P)=15",
                a.summaryText.getText().toString());

        menuChoose(a, R.id.option_e, R.id.dialog_ok);
        // With option_e, 53.13 is taken as the base angle β, so a = 2×5×cos 53.13 = 2×5×0.6 =
        // 6.00.
        calculate(a, TWO, "5", "53.13");
        assertTrue(page(a.solutionFive).endsWith("$$a = {6.00}$$</body></html>"));
        assertTrue(a.summaryText.getText().toString().startsWith(VALID + "6.00, b = 5 , c = 5\n"));
    }

    @Test
    public void equilateralOpensWithoutDialog() {
        Triangle_Engineer a = open(3);
        // Tile 3 opens with no dialog, and the menu item below shows none either.
        assertNull(ShadowDialog.getLatestDialog());
        assertShows(a, "Equilateral Triangle", R.id.param_one_container, "a:");
        shadowOf(a).clickMenuItem(R.id.action_options);
        assertNull(ShadowDialog.getLatestDialog());

        // Side 2: h = √3 ≈ 1.73, A = √3/4 × 4 ≈ 1.73 and P = 3×2 = 6.
        calculate(a, new int[]{R.id.params_one_value_a}, "2");
        assertEquals("Height(h)", a.labelFour.getText().toString());
        assertTrue(page(a.solutionFour).contains("$$h={1.73}$$"));
        assertTrue(page(a.solutionFive).contains("$$A = {1.73}$$"));
        assertTrue(page(a.solutionSix).contains("$$P={6}$$"));
        assertEquals(VALID + "2\n Height(h)=1.73Area(A)=1.73, Perimeter(P)=6", a.summaryText.getText().toString());
    }

    @Test
    public void largeWholeValuesPrintInFull() {
        Triangle_Engineer a = open(3);
        // 5000000000 is above Integer.MAX_VALUE, and P = 3 × 5000000000 = 15000000000 must appear
        // with every digit, not in exponent form.
        calculate(a, new int[]{R.id.params_one_value_a}, "5000000000");
        assertTrue(page(a.solutionSix).contains("$$P={15000000000}$$"));
        assertTrue(a.summaryText.getText().toString().startsWith(VALID + "5000000000\n"));
    }

    @Test
    public void emptyFieldShowsTheMissingFieldsAlert() {
        Triangle_Engineer a = open(0);
        choose(0, R.id.dialog_ok);
        String before = a.summaryText.getText().toString();
        // A lone "." is no number either.
        calculate(a, THREE, "3", ".", "5");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Some of the fields are missing?", shadowOf(alert).getMessage().toString());
        alert.dismiss();
        calculate(a, THREE, "3", "", "5");
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Some of the fields are missing?", shadowOf(alert).getMessage().toString());
        // The refused input must leave the summary as it was before.
        assertEquals(before, a.summaryText.getText().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The OK click dismisses the dialog through a posted message, so the main looper must run
        // before the dialog reads as closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!alert.isShowing());
    }

    @Test
    public void invalidTriangleExplainsWhichRuleFails() {
        Triangle_Engineer a = open(0);
        choose(0, R.id.dialog_ok);
        // 1 + 2 = 3 is not above 10, so the summary names the failed rule; the area page is still
        // produced and shows NaN.
        calculate(a, THREE, "1", "2", "10");
        assertEquals("Triangle is Invalid because for Validity\n a+b>c Or a+c>b Or b+c>a \n But Here, a + b > c \n"
                + " 1 + 2 > 10\n 3>10\n Which is Not True", a.summaryText.getText().toString());
        assertTrue(page(a.areaSolution).contains("$$A = NaN$$"));
    }
}
