/*
 * Checks the cheaper-platform report form: which field it reports missing, the three-screenshot
 * minimum, the report appearing in the user's report list, and the back button asking before
 * dropping entered text. The first test reaches the form through the shared
 * J45CustomerServiceTest.openModule and adds screenshots through its lastCell helper.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brivivia.android.AppHost;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** J46: a report of a cheaper platform needs platform, link, contact and three screenshots; it shows among my reports. */
public class J46ReportDiscountTest extends ServerTestBase {
    @Test
    public void reportWithThreeScreenshotsShowsAmongMyReports() throws Exception {
        // Only the user and the report module (jump type 86) are seeded.
        server = AppHost.startServer(AppHost.seed("\"users\": [{\"userid\": \"7\", \"username\": \"li\", \"password\": \"pw\"}],"
                + " \"mine_config\": {\"new_module_2\": [{\"name\": \"举报有奖\", \"jumpinfo\": {\"type\": 86}}]}"));
        ReportDiscountActivity report = (ReportDiscountActivity) J45CustomerServiceTest.openModule("举报有奖");
        // The account field is prefilled with the logged-in username.
        assertEquals("li", report.mEtAccount.getText().toString());

        report.mBtnSubmit.performClick();
        assertEquals("请填写折扣平台名称", ShadowToast.getTextOfLatestToast());
        AppHost.run(100); // ButterKnife takes the next tap once the main loop has run
        report.mEtPlatform.setText("一折游");
        report.mEtUrl.setText("https://cheap.example/app.apk");
        report.mEtContact.setText("qq 10001");
        report.mEtDiscount.setText("0.1折");
        // Adds three screenshots. Before the third (i == 2, two already added), a submit is
        // refused with the minimum-of-three message, and the loop waits for the click guard before
        // carrying on.
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                report.mBtnSubmit.performClick();
                assertEquals("至少上传3张截图", ShadowToast.getTextOfLatestToast());
                AppHost.run(100);
            }
            J45CustomerServiceTest.lastCell(report.mRecyclerView).performClick();
            Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
            File shot = File.createTempFile("shot", ".png");
            Files.write(shot.toPath(), new byte[]{1, 2, 3});
            shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        }
        report.mBtnSubmit.performClick();
        AppHost.run(2000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());

        // The title text opens the user's report list, where the new report shows its platform
        // name and an under-review status.
        report.findViewById(R.id.tv_title_text).performClick();
        Activity mine = AppHost.next(report);
        AppHost.run(1500);
        List<String> texts = AppHost.texts(mine);
        assertTrue(texts.toString(), texts.containsAll(List.of("我的举报", "一折游", "审核中")));
    }

    @Test
    public void backAsksBeforeDroppingWhatWasEntered() throws Exception {
        server = AppHost.startServer(AppHost.seed(""));
        // With nothing entered, back closes the page at once.
        ActivityController<ReportDiscountActivity> empty = Robolectric.buildActivity(ReportDiscountActivity.class).setup();
        empty.get().backView.performClick();
        assertTrue(empty.get().isFinishing());

        ActivityController<ReportDiscountActivity> report = Robolectric.buildActivity(ReportDiscountActivity.class).setup();
        report.get().mEtUrl.setText("https://cheap.example");
        // With a link typed, back shows a confirm dialog instead of finishing, and confirming it
        // closes the page.
        report.get().backView.performClick();
        assertFalse(report.get().isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(report.get().isFinishing());
        // Closed for good, so nothing of these pages is left for the next test.
        empty.pause().stop().destroy();
        report.pause().stop().destroy();
    }
}
