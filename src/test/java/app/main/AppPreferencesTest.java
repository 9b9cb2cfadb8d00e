/*
 * Checks two daily gates in AppPreferences on a Robolectric application with its own preferences
 * file. Each test closes a gate and then stores its day mark 86400 before today's start to stand
 * for a later day, expecting the gate to open again.
 */
package app.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home pop-up gates that J03 rests on: the logged-out promotion three times a day, detail promotions once a day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPreferencesTest {

    private AppPreferences prefs;

    @Before
    public void setUp() {
        // Built directly on the "test_prefs" file rather than taken from the shared instance.
        prefs = new AppPreferences(RuntimeEnvironment.getApplication(), "test_prefs");
    }

    @Test
    public void promotionShowsThreeTimesADayThenWaitsForTomorrow() {
        assertTrue(prefs.canShowPromotionDialog());
        prefs.setPromotionHdDialogToday();
        // A count of two shown today still leaves the promotion open, and a count of three closes
        // it.
        prefs.setPromotionHdDialogTimes(2);
        assertTrue(prefs.canShowPromotionDialog());
        prefs.setPromotionHdDialogTimes(3);
        assertFalse(prefs.canShowPromotionDialog());
        // Subtracting 86400 from today's start puts the mark before today, so today's count of
        // three no longer blocks the promotion.
        prefs.putLong("SHOW_PROMOTION_HD_DIALOG_TODAY", prefs.getTodayStartTime() - 86400);
        assertTrue(prefs.canShowPromotionDialog());
    }

    @Test
    public void detailPromotionShowsOnceADay() {
        assertTrue(prefs.canShowGameDetailPromotion());
        // A single mark for today is enough to close the detail gate.
        prefs.setGameDetailPromotionToday();
        assertFalse(prefs.canShowGameDetailPromotion());
        prefs.putLong("SHOW_GAME_DETAIL_PROMOTION_HD_DIALOG_TODAY", prefs.getTodayStartTime() - 86400);
        assertTrue(prefs.canShowGameDetailPromotion());
    }
}
