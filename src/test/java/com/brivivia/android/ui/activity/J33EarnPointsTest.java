/*
 * Walks the points task hub for a logged-in user starting at 100 points. The steps are the daily
 * sign-in, claiming a finished daily task, the trial list with its intro dialog, my trial tasks,
 * and signing up for a trial and claiming its step. Each award is checked on screen, and the daily
 * one also in the user session. The running total must therefore carry across screens: 100, 105,
 * 125, 140.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.PointsTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.dialog.TrialTaskDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import account.UserSession;

/** J33: the task hub, its daily tasks (claim a reward), trial tasks (sign up, claim a step) and my trial tasks, the daily sign-in. */
public class J33EarnPointsTest extends ServerTestBase {
    /**
     * The replace adds trials [102] only if PointsTests.USER contains the exact text "score": 100;
     * this marks the user as already in trial 102. Tasks t1 and t9 are finished (status 1), and t3
     * is a type 4 task. Trial 101 has 10 places with 5 used.
     */
    static final String POINTS = PointsTests.USER.replace("\"score\": 100", "\"score\": 100, \"trials\": [102]")
            + ", \"tasks\": [{\"id\": \"t1\", \"type\": 2, \"title\": \"每日分享\", \"desc\": \"分享一次游戏\", \"score\": 20, \"status\": 1},"
            + " {\"id\": \"t2\", \"type\": 2, \"title\": \"浏览活动\", \"desc\": \"浏览5秒\", \"score\": 10, \"content\": \"browse\"},"
            + " {\"id\": \"t3\", \"type\": 4, \"title\": \"首次充值\", \"score\": 50},"
            + " {\"id\": \"t9\", \"type\": 5, \"title\": \"试玩10分钟\", \"score\": 15, \"status\": 1}],"
            + " \"task_rules\": {\"2\": {\"rule\": \"每日0点刷新\", \"time\": \"每天\"}},"
            + " \"sign_in\": {\"rule\": \"连续签到奖励递增\", \"days\": [5, 10, 15]},"
            + " \"trial_tasks\": [{\"id\": 101, \"appname\": \"星海远征\", \"score\": 50, \"countdown\": 3600, \"taskids\": [\"t9\"],"
            + " \"appinfo\": {\"$app\": \"101\"}, \"gamelength\": 10, \"garner\": 15, \"totalcount\": 10, \"usedcount\": 5},"
            + " {\"id\": 102, \"appname\": \"剑影江湖\", \"score\": 80, \"countdown\": 60}]";

    @Test
    public void hubTasksClaimTrialsAndSignIn() throws Exception {
        server = AppHost.startServer(AppHost.seed(POINTS));
        MineTests.login("p1", "pw");
        MakeMoneyActivity hub = (MakeMoneyActivity) PointsTests.fromMine(R.id.ll_integral);
        assertEquals("100", ((TextView) hub.findViewById(R.id.tv_my_integral)).getText().toString());

        // Sign in: today's 5 points; a second sign-in gets the server's refusal.
        hub.findViewById(R.id.btn_sign).performClick();
        AppHost.run(1500);
        assertEquals("签到成功，获得5积分", ShadowToast.getTextOfLatestToast());
        // The first sign-in day is worth 5 points, taken from sign_in days, so 100 + 5 = 105.
        assertEquals("105", ((TextView) hub.findViewById(R.id.tv_my_integral)).getText().toString());
        assertTrue(AppHost.texts(hub).contains("已签到"));
        // Calling the presenter directly repeats the sign-in without the button, whose row now
        // reads 已签到.
        hub.mSignInFragment.presenter.signIn();
        AppHost.run(1500);
        assertEquals("今天已经签到过了，明天再来吧", ShadowToast.getTextOfLatestToast());

        // The daily tasks: claiming the finished one adds its 20 points and marks its row.
        hub.findViewById(R.id.iv_every_day_task).performClick();
        MakeMoneyTaskListActivity daily = (MakeMoneyTaskListActivity) AppHost.next(hub);
        AppHost.run(1500);
        List<String> texts = AppHost.texts(daily);
        assertTrue(texts.containsAll(List.of("每日任务", "每日0点刷新", "每日分享", "浏览活动", "我的积分：105")));
        // The type 4 task t3 must not show in the daily list, while both type 2 tasks do.
        assertFalse(texts.contains("首次充值"));
        MineTests.row(daily.recyclerView, "每日分享").findViewById(R.id.btn_action).performClick();
        AppHost.run(1500);
        assertEquals("领取成功，获得20积分", ShadowToast.getTextOfLatestToast());
        assertEquals("已领取", ((TextView) MineTests.row(daily.recyclerView, "每日分享").findViewById(R.id.btn_action)).getText());
        assertTrue(AppHost.texts(daily).contains("我的积分：125"));
        // The 20 points reach the session as well: 105 + 20 = 125.
        assertEquals(125, UserSession.getUserInfo().getScore());

        // Trial tasks, then my trial tasks from their header.
        hub.findViewById(R.id.iv_trial_task).performClick();
        TrialTaskListActivity trials = (TrialTaskListActivity) AppHost.next(hub);
        AppHost.run(1500);
        // Opening the trial list pops a TrialTaskDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrialTaskDialog);
        assertTrue(AppHost.texts(trials).containsAll(List.of("星海远征", "剑影江湖")));
        // My trials are entered through a header row in the list, found by its text.
        MineTests.row(trials.recyclerView, "我的试玩").findViewById(R.id.layout_my_trial_task).performClick();
        Activity mine = AppHost.next(trials);
        AppHost.run(1500);
        texts = AppHost.texts(mine);
        assertTrue(texts.contains("剑影江湖"));
        // My trials lists only trial 102, the one named in the user's trials.
        assertFalse(texts.contains("星海远征"));

        // A trial's detail: sign up, then claim its finished step.
        MineTests.row(trials.recyclerView, "星海远征").performClick();
        TrialTaskDetailActivity detail = (TrialTaskDetailActivity) AppHost.next(trials);
        AppHost.run(1500);
        // 剩余名额50% matches trial 101's seeded counts: (10 - 5) / 10 places left.
        assertTrue(AppHost.texts(detail).containsAll(List.of("星海远征", "剩余名额50%", "立即报名", "试玩10分钟")));
        detail.signupView.performClick();
        AppHost.run(1500);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已报名", detail.signupView.getText().toString());
        // This claims the finished step t9, worth 15 points, so 125 + 15 = 140.
        detail.findViewById(R.id.btn_action).performClick();
        AppHost.run(1500);
        assertEquals("领取成功，获得15积分", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(detail).containsAll(List.of("已领取", "我的积分：140")));
    }
}
