/*
 * Robolectric tests for Geometric_calcula_1, the calculator for square, rectangle, rhombus, the
 * circle family, ellipse and sphere. Each test opens the screen with the extras the menu sends,
 * types values into the one or two fields that paramCount selects, presses Calculate, and checks
 * the HTML loaded into the result WebViews. The options dialog switches the formula variant; OK
 * applies it and Cancel keeps the current one. Empty input raises an alert and loads no result.
 */
package com.jalreza.geometry.geometrycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GeometricCalculaTest {

    /** Opens the screen as the shape list (main) or the Triangle chooser (main 11, sub) does. */
    private static Geometric_calcula_1 open(int main, int sub) {
        // "main_clicked" picks the shape; for 11 the extra "sub_clicked" picks circle (0), sector
        // (1) or segment (2).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Geometric_calcula_1.class)
                .putExtra("main_clicked", main);
        if (main == 11) intent.putExtra("sub_clicked", sub);
        return Robolectric.buildActivity(Geometric_calcula_1.class, intent).setup().get();
    }

    /** Types the values into the shown fields and presses Calculate. */
    private static void calc(Geometric_calcula_1 act, String a, String b) {
        // paramCount, set by the activity for the shape, decides which fields are visible; b is
        // ignored for one-field shapes.
        if (act.paramCount == 1) {
            act.paramOneValue.setText(a);
        } else {
            act.paramTwoValueA.setText(a);
            act.paramTwoValueB.setText(b);
        }
        act.calculateButton.performClick();
    }

    private static String page(WebView w) {
        // The shadow returns null until loadDataWithBaseURL has been called, so this helper is
        // only for pages that were loaded.
        return shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    /** Asserts each page holds its expected text, in row order. */
    private static void rows(WebView[] pages, String... expected) {
        // Only the first expected.length pages are checked, each by substring, so later pages may
        // hold anything.
        for (int i = 0; i < expected.length; i++) {
            assertTrue(i + ": " + page(pages[i]), page(pages[i]).contains(expected[i]));
        }
    }

    private static WebView[] sol(Geometric_calcula_1 a) {
        // The result pages in display order, so index 0 is the first result row.
        return new WebView[]{a.solution4, a.solution5, a.solution6, a.solution7, a.solution8,
                a.solution9};
    }

    /** Opens the options dialog from the menu and checks the given option. */
    private static Dialog pick(Geometric_calcula_1 act, int optionId) {
        shadowOf(act).clickMenuItem(R.id.action_options);
        // The option is only checked here; the dialog stays open for the caller to press OK or
        // Cancel.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(optionId)).setChecked(true);
        return dialog;
    }

    @Test
    public void square() {
        Geometric_calcula_1 act = open(4, 0);
        assertEquals("Square", act.getTitle().toString());
        assertEquals("a :", act.paramOneTitle.getText().toString());
        calc(act, "4", null);
        // For a = 4: D = 4 × 1.414 = 5.656, shown as 5.66, while A and P are whole and print
        // without decimals.
        rows(sol(act), "$$D = 4 &times 1.414 $$ <br/> $$D = 5.66 $$", "$$A = 16$$",
                "$$P = 16 $$");
    }

    @Test
    public void largeWholeValuesPrintInFull() {
        Geometric_calcula_1 act = open(4, 0);
        calc(act, "100000", null);
        // 100000² = 10000000000 is past the int range and still prints in full, and D = 100000 ×
        // 1.414 = 141400.
        rows(sol(act), "$$D = 141400 $$", "$$A = 10000000000$$", "$$P = 400000 $$");
    }

    @Test
    public void rectangle() {
        Geometric_calcula_1 act = open(5, 0);
        assertEquals("Rectangle", act.getTitle().toString());
        calc(act, "3", "4");
        // For sides 3 and 4: D = 5, and 106.26 matches 2 × atan(4/3) in degrees.
        rows(sol(act), "$$A = 12$$", "$$P = 14$$", "$$D = 5$$", "$$β&deg; = 106.26$$");
    }

    @Test
    public void okSwitchesTheVariant() {
        Geometric_calcula_1 act = open(5, 0);
        Dialog dialog = pick(act, R.id.option_b);
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        // option_b maps to optionIndex 1, which swaps the second input to an angle and changes the
        // labels and formulas.
        assertEquals(1, act.optionIndex);
        assertEquals("a :", act.paramTwoTitleA.getText().toString());
        assertEquals("β° :", act.paramTwoTitleB.getText().toString().trim());
        assertEquals("Diagonal (D)", act.label4.getText().toString());
        assertTrue(page(act.formula4).contains("cos"));
        assertEquals(View.VISIBLE, act.solutionLayout7.getVisibility());
        // The first step now goes through formatNumber like every other.
        calc(act, "3", "90");
        // With a = 3 and β = 90, the results read b = 3.00, A = 9.00 and P = 12.
        rows(sol(act), "$$D = {3}/{cos{(90/2)}} $$", "$$b={3.00}$$", "$$A = 9.00", "$$P = 12");
    }

    @Test
    public void cancelLeavesTheVariant() {
        Geometric_calcula_1 act = open(4, 0);
        // The formula page is captured before the dialog so Cancel can be shown to leave it
        // untouched.
        String formula = page(act.formula4);
        Dialog dialog = pick(act, R.id.option_c);
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, act.optionIndex);
        assertEquals("a :", act.paramOneTitle.getText().toString());
        assertEquals(formula, page(act.formula4));
    }

    @Test
    public void emptyFieldAsksForIt() {
        Geometric_calcula_1 act = open(5, 0);
        // A lone "." is no number either.
        for (String b : new String[]{"", "."}) {
            calc(act, "3", b);
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(alert.isShowing());
            assertEquals("Some of the fields are missing?", shadowOf(alert).getMessage().toString());
            alert.dismiss();
        }
        // Neither attempt loaded a result page.
        assertNull(shadowOf(act.solution4).getLastLoadDataWithBaseURL());
    }

    @Test
    public void rhombus() {
        Geometric_calcula_1 act = open(9, 0);
        assertEquals("Rhombus", act.getTitle().toString());
        calc(act, "2", "60");
        // For a = 2 and α = 60: A = 4 × sin 60 = 3.46, h = 2 × sin 60 = 1.73, and the other angle
        // is 180 − 60 = 120.
        rows(sol(act), "$$A = 3.46$$", "$$P = 8", "$$h = 1.73", "$$D1 = 2.00$$", "$$D2 = 3.46",
                "$$α&deg; = 120&deg;$$");
    }

    @Test
    public void circle() {
        Geometric_calcula_1 act = open(11, 0);
        assertEquals("Circle", act.getTitle().toString());
        calc(act, "2", null);
        // π is taken as 3.14, so for r = 2, A = 3.14 × 4 = 12.56 and P = 2 × 3.14 × 2 = 12.56.
        rows(sol(act), "$$D = 4$$", "$$A = 12.56$$", "$$P = 12.56$$");
    }

    @Test
    public void sector() {
        Geometric_calcula_1 act = open(11, 1);
        assertEquals("Circular Sector", act.getTitle().toString());
        calc(act, "2", "90");
        // 3.14 × 4 × 90 = 1130.40 and 1130.40 / 360 = 3.14; the arc L is 3.14, and P = L + 2r =
        // 7.14.
        rows(sol(act), "$$A = {1130.40}/{360}$$ <br/>$$A = 3.14$$", "$$L = 3.14$$",
                "$$P = 7.14$$");
    }

    @Test
    public void segment() {
        Geometric_calcula_1 act = open(11, 2);
        assertEquals("Circular Segment", act.getTitle().toString());
        calc(act, "2", "90");
        // The area 1.14 matches 0.285 × 4, so the printed factor .29 is rounded separately from
        // the result.
        rows(sol(act), "$$L = 3.14$$", "$$A = {.29} &times {4} $$ <br/>$$A = 1.14 $$");
    }

    @Test
    public void ellipse() {
        Geometric_calcula_1 act = open(12, 0);
        assertEquals("Ellipse", act.getTitle().toString());
        calc(act, "3", "2");
        // For a = 3 and b = 2: A = 3.14 × 6 = 18.84, and 5.05 matches 3(a + b) − √((3a + b)(a +
        // 3b)) = 15 − √99.
        rows(sol(act), "$$A = {18.84} $$", "$$C = { 3.14 &times 5.05} $$ <br/>$$C = 15.86 $$");
    }

    @Test
    public void sphere() {
        Geometric_calcula_1 act = open(17, 0);
        assertEquals("Sphere", act.getTitle().toString());
        calc(act, "3", null);
        // For r = 3: S = 4 × 3.14 × 9 = 113.04, and V = 4/3 × 3.14 × 27 also gives 113.04.
        rows(sol(act), "$$D = 6$$", "$$S = 113.04 $$",
                "$$V = {{4}/{3} &times 3.14 &times 27} $$$$V = 113.04$$");
    }
}
