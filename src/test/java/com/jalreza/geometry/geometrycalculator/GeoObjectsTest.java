/*
 * Robolectric tests for GeoObjects, the shape menu, covering the tile grid, the rewarded-ad unlock
 * dialog, the watch-video bar, the privacy dialog, the rating prompt and the double-back exit
 * through ExitScreen. Each test builds a fresh activity with menu(). Dialog clicks, toasts and
 * delayed resets run as tasks on the paused main looper, so tests call idle() to let them happen.
 * State outlives a single activity in two ways: the rating library keeps statics, and the
 * "RateThisApp" and default preferences persist. The "rate_app" flag in the default preferences
 * decides whether back shows the rating dialog or arms the exit toast.
 */
package com.jalreza.geometry.geometrycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.kobakei.ratethisapp.RateThisApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.geometry.ui.PrivacyWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class GeoObjectsTest {

    /**
     * Runs before every test, so each one starts with no dialog or callback held by the rating
     * library.
     */
    @Before
    public void forgetRatingLibraryStatics() {
        // The rating library keeps its dialog and callback in statics, which outlive a test.
        RateThisApp.dialogRef = null;
        RateThisApp.callback = null;
    }

    /**
     * setup() drives create, start and resume, so the returned activity is laid out and its menu
     * and views can be clicked at once.
     */
    static GeoObjects menu() {
        return Robolectric.buildActivity(GeoObjects.class).setup().get();
    }

    /**
     * Moves the paused main looper's clock forward and runs every task due by then; idle(0) runs
     * only what is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(AlertDialog dialog, int button) {
        // The dialog's dismissal after a button click is posted to the main looper, so without the
        // idle that follows, isShowing() would still be true.
        dialog.getButton(button).performClick();
        idle(0);
    }

    /** A rewarded ad held as its load callback leaves it. */
    static RewardedAd holdRewardedAd(GeoObjects menu) {
        // Wiring the menu's own rewardedCallback means that when this ad is dismissed, the menu's
        // handling runs, clearing the field and opening any pending shape.
        menu.rewardedAd = new RewardedAd();
        menu.rewardedAd.setFullScreenContentCallback(menu.rewardedCallback);
        return menu.rewardedAd;
    }

    static SharedPreferences rating(GeoObjects menu) {
        // Mode 0 is MODE_PRIVATE; this file holds the rating library's counters such as
        // rta_launch_times and rta_opt_out.
        return menu.getSharedPreferences("RateThisApp", 0);
    }

    static SharedPreferences defaults(GeoObjects menu) {
        // Holds the app's "rate_app" flag, which switches back presses from the rating prompt to
        // the exit path.
        return PreferenceManager.getDefaultSharedPreferences(menu);
    }

    @Test
    public void gridTilesShowPictureTitleTextSubtitleAndTheSeparator() {
        GeoObjects menu = menu();
        List<View> tiles = AppStartTest.tiles(menu);
        // The recycler's first child is a vertical LinearLayout of rows: 25 tiles in rows of two
        // need 13 rows.
        LinearLayout rows = (LinearLayout) menu.recyclerView.getChildAt(0);
        assertEquals(13, rows.getChildCount());
        assertEquals(2, ((LinearLayout) rows.getChildAt(0)).getChildCount());
        for (int id = 0; id < 25; id++) {
            ShapeItem item = menu.menuItems[id];
            View tile = tiles.get(id);
            assertEquals(item.title, ((TextView) tile.findViewById(R.id.shape_title)).getText().toString());
            String subtitle = ((TextView) tile.findViewById(R.id.shape_subtitle)).getText().toString();
            // Subtitles must reach the screen as rendered text, not as raw markup or entities.
            assertFalse(subtitle, subtitle.contains("<") || subtitle.contains("&"));
            Drawable picture = ((ImageView) tile.findViewById(R.id.shape_image)).getDrawable();
            // The drawable records the resource it was inflated from, so each tile's picture is
            // matched to its item's drawable id.
            assertEquals(item.drawable, shadowOf(picture).getCreatedFromResId());
        }
        // Tile 0 checks that the escaped symbols arrive decoded, newline included.
        assertEquals("a \u2260 b \u2260 c \n\u03b1\u2260 \u03b2 \u2260 \u03b3",
                ((TextView) tiles.get(0).findViewById(R.id.shape_subtitle)).getText().toString());
        assertEquals("2 angels and 2 sides \nare equal",
                ((TextView) tiles.get(5).findViewById(R.id.shape_subtitle)).getText().toString());
        // The separator sits only between rows, not before the first or after the last.
        assertEquals(R.drawable.separator, shadowOf(rows.getDividerDrawable()).getCreatedFromResId());
        assertEquals(LinearLayout.SHOW_DIVIDER_MIDDLE, rows.getShowDividers());
    }

    @Test
    public void unlockDialogOkShowsTheHeldAdThenOpensTheShapeCancelOnlyCloses() {
        GeoObjects menu = menu();
        holdRewardedAd(menu);
        // Tile 11 is locked, so the click raises the unlock dialog rather than opening the shape
        // directly.
        AppStartTest.tiles(menu).get(11).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Watch Video to Unlock", shadowOf(dialog).getTitle().toString());
        assertEquals("To unlock this feature, Watch a small video?", shadowOf(dialog).getMessage().toString());
        // Nothing opens until the user chooses.
        assertNull(shadowOf(menu).getNextStartedActivity());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(Triangle.class.getName(), opened.getComponent().getClassName());
        assertEquals(11, opened.getIntExtra("main_clicked", -1));
        // After OK the Triangle screen has opened with the tile index as "main_clicked", and the
        // ad field is cleared, so the ad is used up.
        assertNull(menu.rewardedAd);

        RewardedAd ad = holdRewardedAd(menu);
        AppStartTest.tiles(menu).get(4).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Cancel only closes the dialog: no screen starts and the same ad stays held for the next
        // try.
        assertSame(ad, menu.rewardedAd);
    }

    @Test
    public void watchVideoButtonShowsAHeldAdElseToastsAndTheBarHidesWhileNoneIsHeld() {
        GeoObjects menu = menu();
        View bar = menu.findViewById(R.id.add_notification_container);
        // The bar starts hidden because no ad has been loaded yet.
        assertEquals(View.GONE, bar.getVisibility());
        menu.findViewById(R.id.add_btn).performClick();
        // With no ad held, the button only shows this toast.
        assertEquals("Loading Add!", ShadowToast.getTextOfLatestToast());

        holdRewardedAd(menu);
        bar.setVisibility(View.VISIBLE); // as the rewarded load callback does
        menu.findViewById(R.id.add_btn).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        // Showing the ad from the bar hides the bar and uses up the ad.
        assertNull(menu.rewardedAd);
        assertNull(shadowOf(menu).getNextStartedActivity()); // watched from the bar: no shape opens
        // The single toast is the earlier one, so showing a held ad raises no toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void privacyDialogLoadsThePolicyAndCloseDismisses() {
        GeoObjects menu = menu();
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(menu).clickMenuItem(R.id.action_privacy));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Privacy Policy", shadowOf(dialog).getTitle().toString());
        // The dialog's custom view is the WebView that shows the policy.
        WebView web = (WebView) shadowOf(dialog).getView();
        assertEquals("https://geometry-app.example/2019/11/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The page loads through the app's own client with JavaScript on.
        assertTrue(shadowOf(web).getWebViewClient() instanceof PrivacyWebViewClient);
        assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backShowsTheRatingDialog() {
        GeoObjects menu = menu();
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Title and buttons come from the library's strings, while the message is the app's
        // rating_statement.
        assertEquals(menu.getString(R.string.rta_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(menu.getString(R.string.rating_statement), shadowOf(dialog).getMessage().toString());
        assertEquals(menu.getString(R.string.rta_dialog_ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(menu.getString(R.string.rta_dialog_cancel), dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertEquals(menu.getString(R.string.rta_dialog_no), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        // Showing the dialog also counted one launch in the library's preferences.
        assertEquals(1, rating(menu).getInt("rta_launch_times", 0));
    }

    @Test
    public void rateNowOpensTheStoreAndNoThanksOptsOutBothWriteRateAppSoTheDialogStops() {
        // The same scenario runs for both buttons, each with a fresh activity and cleared
        // preferences, since preferences persist across activities within a test.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            GeoObjects menu = menu();
            rating(menu).edit().clear().commit();
            defaults(menu).edit().clear().commit();
            menu.onBackPressed();
            click(ShadowAlertDialog.getLatestAlertDialog(), button);
            Intent store = shadowOf(menu).getNextStartedActivity();
            if (button == AlertDialog.BUTTON_POSITIVE) {
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                // The store is opened through a market: URI built from this app's package name.
                assertEquals("market://details?id=" + menu.getPackageName(), store.getDataString());
            } else {
                assertNull(store);
            }
            assertTrue(rating(menu).getBoolean("rta_opt_out", false));
            // Both choices write the library's opt-out and the app's own "rate_app" flag.
            assertTrue(defaults(menu).getBoolean("rate_app", false));

            // Waiting 2.5 s lets every delayed task from the first press run before the second
            // press.
            idle(2500);
            int shown = ShadowDialog.getShownDialogs().size();
            menu.onBackPressed();
            // With "rate_app" set, back no longer shows any dialog.
            assertEquals(shown, ShadowDialog.getShownDialogs().size());
            assertEquals(1, rating(menu).getInt("rta_launch_times", 0)); // the block no longer runs
        }
    }

    @Test
    public void ratingShowRuleCountNoStackingLaterAndOptOut() {
        GeoObjects menu = menu();
        menu.onBackPressed();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        idle(2500);
        menu.onBackPressed(); // counted, but no second dialog over the shown one
        assertEquals(2, rating(menu).getInt("rta_launch_times", 0));
        // Only one dialog has ever been shown in this test.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        click(first, AlertDialog.BUTTON_NEUTRAL); // Later: the waiting period starts again
        assertFalse(first.isShowing());
        // Later removes the launch count and install date and stamps an ask-later date, so
        // counting starts over.
        assertFalse(rating(menu).contains("rta_launch_times"));
        assertFalse(rating(menu).contains("rta_install_date"));
        assertNotEquals(0L, rating(menu).getLong("rta_ask_later_date", 0L));
        assertFalse(rating(menu).getBoolean("rta_opt_out", false));
        // Using true as the default proves "rate_app" is stored as false, not merely absent.
        assertFalse(defaults(menu).getBoolean("rate_app", true));

        idle(2500);
        menu.onBackPressed(); // no install days and no launches asked for: shown again at once
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // A new dialog instance is shown; the dismissed one is not reused.
        assertNotEquals(first, second);
        assertTrue(second.isShowing());
        // The launch count restarted at 1 after Later cleared it.
        assertEquals(1, rating(menu).getInt("rta_launch_times", 0));
        second.cancel(); // cancelling counts as Later
        idle(0);
        assertFalse(rating(menu).contains("rta_launch_times"));

        // The opt-out is written straight into the library's preferences, as its own No Thanks
        // does.
        rating(menu).edit().putBoolean("rta_opt_out", true).commit();
        idle(2500);
        menu.onBackPressed();
        // Still two dialogs in total, so opt-out stops the prompt.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // The press is still counted: the count cleared by the cancel is back at 1.
        assertEquals(1, rating(menu).getInt("rta_launch_times", 0));
    }

    @Test
    public void secondBackWithinTwoSecondsExitsThroughExitScreen() {
        GeoObjects menu = menu();
        // Setting "rate_app" skips the rating prompt and sends back presses down the exit path.
        defaults(menu).edit().putBoolean("rate_app", true).commit();
        menu.onBackPressed();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
        // 1.5 s is inside the two-second window that the first press opened.
        idle(1500);
        menu.onBackPressed();
        Intent exit = assertExitScreenStarted(menu);
        // ExitScreen finishes itself as soon as it is set up.
        assertTrue(Robolectric.buildActivity(ExitScreen.class, exit).setup().get().isFinishing());

        // With an exit ad held, the exit finishes once the ad is shown and dismissed.
        GeoObjects withAd = menu();
        defaults(withAd).edit().putBoolean("rate_app", true).commit();
        // Calling the load callback by hand makes the menu hold an exit ad, as a real load would.
        withAd.interstitialLoadCallback.onAdLoaded(new InterstitialAd());
        withAd.onBackPressed();
        idle(1500);
        withAd.onBackPressed();
        // The exit ad is used up by the second press.
        assertNull(withAd.interstitialAd);
        assertExitScreenStarted(withAd);
    }

    static Intent assertExitScreenStarted(GeoObjects menu) {
        Intent exit = shadowOf(menu).getNextStartedActivity();
        assertEquals(ExitScreen.class.getName(), exit.getComponent().getClassName());
        // The flags are compared exactly, so adding or dropping any flag fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, exit.getFlags());
        return exit;
    }

    @Test
    public void theExitWindowClosesAtTwoSeconds() {
        GeoObjects menu = menu();
        defaults(menu).edit().putBoolean("rate_app", true).commit();
        menu.onBackPressed();
        // At 1999 ms the first press is still remembered.
        idle(1999);
        assertTrue(menu.backPressedOnce);
        idle(1);
        // The reset runs at exactly 2000 ms.
        assertFalse(menu.backPressedOnce);
        menu.onBackPressed();
        assertNull(shadowOf(menu).getNextStartedActivity());
        // After the reset, back counts as a first press again: a second toast and no exit.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appStartRegistersObserversAndTheProcessIsStartedOnlyWhileAScreenIs() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // Reads the registry's observer map by reflection to count what the application
        // registered.
        Map<Object, Object> observers = ReflectionHelpers.getField(ProcessLifecycleOwner.instance.registry, "observers");
        // Each application object (one a test) registers one of each on the one process owner.
        int observer = 0, manager = 0;
        boolean ours = false;
        for (Object o : observers.keySet()) {
            observer += o instanceof ApplicationObserver ? 1 : 0;
            manager += o instanceof AppOpenManager ? 1 : 0;
            // At least one AppOpenManager must belong to this test's own application.
            ours |= o instanceof AppOpenManager && ((AppOpenManager) o).application == app;
        }
        assertTrue(ours);
        // Managers and observers are registered in pairs.
        assertEquals(manager, observer);

        ActivityController<GeoObjects> controller = Robolectric.buildActivity(GeoObjects.class).setup();
        // A started screen puts the process lifecycle at STARTED or above, and stopping the only
        // screen drops it below.
        assertTrue(ProcessLifecycleOwner.instance.registry.currentState.isAtLeast(Lifecycle.State.STARTED));
        controller.pause().stop();
        assertFalse(ProcessLifecycleOwner.instance.registry.currentState.isAtLeast(Lifecycle.State.STARTED));
        GeoObjects menu = controller.get();
        menu.backPressedOnce = true; // in the background, showExitAd only logs
        menu.showExitAd();
        // No exit screen starts while the process is in the background.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void bannerSitsInAdContainerAndFollowsPauseResumeDestroy() {
        ActivityController<GeoObjects> controller = Robolectric.buildActivity(GeoObjects.class).setup();
        GeoObjects menu = controller.get();
        // The banner is the container's only child.
        assertEquals(1, menu.adContainer.getChildCount());
        assertSame(menu.adView, menu.adContainer.getChildAt(0));
        // Walking through pause, resume and destroy runs the activity's banner handling at each
        // step without error.
        controller.pause().resume().pause().stop().destroy();
        assertTrue(menu.isDestroyed());
    }
}
