/*
 * Drives the home screen against a default-seeded server. Each bottom-bar child, from index 3 down
 * to 0, must move the ViewPager to that same index, so the bar's child order has to match the page
 * order. A back key press must then raise an AppExitDialog.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.dialog.AppExitDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J02: the home shell's bottom tabs open their pages, and back asks before the app exits. */
public class J02HomeShellTest extends ServerTestBase {
    @Test
    public void bottomTabsOpenTheirPagesAndBackAsksToExit() throws Exception {
        server = AppHost.startServer(AppHost.seed(""));
        MainActivity home = DiscoverTests.startHome();
        ViewPager pager = home.findViewById(R.id.view_pager);
        ViewGroup bar = home.findViewById(R.id.bottom_bar);

        // Counting down means the pager is back on page 0 when the loop ends.
        for (int i = 3; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            AppHost.run(300);
            assertEquals(i, pager.getCurrentItem());
        }
        assertTrue(AppHost.texts(home).contains("星海远征"));

        // Back is sent straight to onKeyDown, and the check reads the latest dialog Robolectric
        // saw shown.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppExitDialog);
    }
}
