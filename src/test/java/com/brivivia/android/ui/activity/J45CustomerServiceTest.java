/*
 * Exercises the customer-service centre against a seeded server. It covers the contact details
 * shown on the centre and on the SDK's own centre page, and the FAQ filtered to one category. It
 * also covers an issue form built from seeded fields (a game picker, text, and a screenshot grid),
 * the issue list with its auto-reply, the user's own service messages, and the plain complaint
 * form. openModule and lastCell are shared, and J46ReportDiscountTest calls both too.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;

import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.main.AppPreferences;

/** J45: the service centre's contacts, the FAQ, an issue with a game and screenshots, its result, feedback. */
public class J45CustomerServiceTest extends ServerTestBase {
    /**
     * User 7; contact details with human service switched on; FAQs in categories 1 and 2. Issue
     * type 7 has an auto-reply and three required fields: game (type 2), text (type 1) and
     * pictures (type 3). There is one service message for everyone and one for user 8 only.
     */
    static final String SEED = AppHost.seed("\"users\": [{\"userid\": \"7\", \"username\": \"li\", \"password\": \"pw\"}],"
            + " \"config\": {\"filingNumber\": \"ICP-1\", \"serviceInfo\": {\"wechat\": \"box_kefu\", \"wechathint\": \"关注公众号\","
            + " \"hotline\": \"400-800-1234\", \"qqgroup\": \"778899\", \"bannertimetext\": \"9:00-21:00\", \"humanservicestatus\": 1}},"
            + " \"mine_config\": {\"new_module_2\": [{\"name\": \"客服中心\", \"jumpinfo\": {\"type\": 87}}]},"
            + " \"faqs\": [{\"id\": 1, \"optype\": 1, \"question\": \"如何找回密码\", \"answer\": \"在登录页点忘记密码\"},"
            + " {\"id\": 2, \"optype\": 2, \"question\": \"别的分类\", \"answer\": \"-\"}],"
            + " \"issue_types\": [{\"typeid\": \"7\", \"typename\": \"盒子问题\", \"autoreply\": \"已修复，请更新到最新版\"}],"
            + " \"issue_forms\": [{\"typeid\": \"7\", \"key\": \"appid\", \"name\": \"游戏\", \"type\": 2, \"required\": 1},"
            + " {\"typeid\": \"7\", \"key\": \"content\", \"name\": \"问题描述\", \"type\": 1, \"required\": 1},"
            + " {\"typeid\": \"7\", \"key\": \"pics\", \"name\": \"截图\", \"type\": 3, \"required\": 1}],"
            + " \"service_msgs\": [{\"id\": 1, \"name\": \"您的问题已处理\"}, {\"id\": 2, \"userid\": \"8\", \"name\": \"别人的消息\"}]");

    /** From the launcher to the mine tab, as the logged-in user, and on to the screen of a module there. */
    static Activity openModule(String module) throws Exception {
        // The login and the first-launch mark come before the splash is built, so both are in
        // place when it starts.
        MineTests.login("li", "pw");
        AppPreferences.getInstance().markFirstLaunchDone();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first requests of a run can take a while: wait for each step rather than a fixed time.
        for (int i = 0; i < 40 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            AppHost.run(250);
        }
        MainActivity home = (MainActivity) AppHost.next(splash);
        AppHost.run(500);
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        // Polls for the module row every 250 ms, treating the AssertionError from MineTests.row as
        // "not there yet". The 41st failure, after roughly ten seconds, is rethrown so the test
        // fails with the lookup's own message.
        for (int i = 0; ; i++) {
            AppHost.run(250);
            try {
                MineTests.row(home.findViewById(R.id.rv_user_module), module).performClick();
                break;
            } catch (AssertionError e) {
                if (i == 40) {
                    throw e;
                }
            }
        }
        Activity screen = AppHost.next(home);
        AppHost.run(500);
        return screen;
    }

    /** Lays the grid out and returns its last cell (the add cell while there is room). */
    static View lastCell(RecyclerView grid) {
        // A RecyclerView creates its children only during layout, so the grid is measured at 1080
        // wide, up to 1920 high, and laid out before a cell is read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        return grid.getChildAt(grid.getChildCount() - 1);
    }

    @Test
    public void centreFaqIssueWithScreenshotsAndItsResult() throws Exception {
        server = AppHost.startServer(SEED);
        AppServiceCenterActivity centre = (AppServiceCenterActivity) openModule("客服中心");
        List<String> texts = AppHost.texts(centre);
        assertTrue(texts.toString(), texts.containsAll(List.of("box_kefu", "关注公众号", "400-800-1234", "778899")));

        centre.findViewById(R.id.layout_faq).performClick();
        Activity faq = AppHost.next(centre);
        AppHost.run(1500);
        assertTrue(AppHost.texts(faq).containsAll(List.of("如何找回密码", "在登录页点忘记密码")));
        // Only category 1 entries are listed, so the category 2 question is absent.
        assertFalse(AppHost.texts(faq).contains("别的分类"));

        // The FAQ's contact button: the SDK's own centre, whose human service opens the chat (Unicorn).
        faq.findViewById(R.id.btn_title_right).performClick();
        Activity sdkCentre = AppHost.next(faq);
        assertTrue(AppHost.texts(sdkCentre).containsAll(List.of("box_kefu", "400-800-1234", "778899", "人工客服")));
        // Clearing lastSource first makes the check prove that this click set it. The expected
        // custom value "7" matches the logged-in user id.
        Unicorn.lastSource = null;
        sdkCentre.findViewById(R.id.layout_human_service).performClick();
        assertEquals("7", Unicorn.lastSource.custom);

        centre.findViewById(R.id.layout_feedback).performClick();
        IssueFeedbackActivity form = (IssueFeedbackActivity) AppHost.next(centre);
        AppHost.run(1500);
        // Required seeded fields carry " *" after their names.
        assertTrue(AppHost.texts(form).containsAll(List.of("游戏 *", "问题描述 *", "截图 *")));

        // Pick a game from the seeded ones.
        form.formLayout.findViewWithTag("appid").performClick();
        // The intent is peeked and kept so receiveResult can route the picker's result back to the
        // form's request.
        Intent pickGame = shadowOf(form).peekNextStartedActivityForResult().intent;
        IssueSelectGameListActivity games = (IssueSelectGameListActivity) AppHost.next(form);
        AppHost.run(500);
        MineTests.row(games.findViewById(R.id.recycler_view), "剑影江湖").performClick();
        assertTrue(games.isFinishing());
        shadowOf(form).receiveResult(pickGame, Activity.RESULT_OK, shadowOf(games).getResultIntent());

        ((EditText) form.values.get("content")).setText("下载到一半失败");
        form.findViewById(R.id.btn_submit).performClick();
        // Game and text are filled, so the required screenshot field is the one reported.
        assertEquals("请上传截图", ShadowToast.getTextOfLatestToast());

        // Two screenshots from the gallery.
        RecyclerView grid = form.formLayout.findViewWithTag("pics");
        for (int i = 0; i < 2; i++) {
            lastCell(grid).performClick();
            // getNext, unlike peek, takes the intent off the queue, so each round reads the
            // request started by its own tap. Each screenshot is a three-byte temp file returned
            // as a file Uri.
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            File shot = File.createTempFile("shot", ".jpg");
            Files.write(shot.toPath(), new byte[]{1, 2, 3});
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        }
        assertEquals(2, ((List<?>) form.values.get("pics")).size());
        form.findViewById(R.id.btn_submit).performClick();
        AppHost.run(2000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        Activity mine = AppHost.next(form);
        assertTrue(mine instanceof MyIssueListActivity);
        AppHost.run(1500);
        // The new issue shows its type name, a handled status, the text entered and the type's
        // seeded auto-reply.
        assertTrue(AppHost.texts(mine).toString(),
                AppHost.texts(mine).containsAll(List.of("盒子问题", "已处理", "下载到一半失败", "已修复，请更新到最新版")));
    }

    @Test
    public void messagesAndPlainFeedback() throws Exception {
        server = AppHost.startServer(SEED);
        AppServiceCenterActivity centre = (AppServiceCenterActivity) openModule("客服中心");

        app.main.AppRouter.openNotifyCenter();
        Activity messages = AppHost.next(centre);
        AppHost.run(1500);
        assertTrue(AppHost.texts(messages).contains("您的问题已处理"));
        // Only the message without a user id appears; the one for user 8 is filtered out.
        assertFalse(AppHost.texts(messages).contains("别人的消息"));

        // A type without a form (complaints, 8) takes a contact and the feedback itself.
        centre.findViewById(R.id.layout_complaint).performClick();
        IssueFeedbackActivity form = (IssueFeedbackActivity) AppHost.next(centre);
        AppHost.run(1500);
        ((EditText) form.findViewById(R.id.et_contact)).setText("13800000000");
        form.findViewById(R.id.btn_submit).performClick();
        // A contact alone is not enough; the content field is reported missing.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_content)).setText("有人卖号");
        form.findViewById(R.id.btn_submit).performClick();
        AppHost.run(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }
}
