/*
 * Robolectric tests of a game group's tools: the settings screen, the notice list and message
 * search. Each test seeds users, group g1 and its extras into the stub server, logs a member in
 * with MineTests.login and builds the screen with the intent extras the chat would send, chiefly
 * INTENT_GROUP_ID. Opened screens are caught with AppHost.next or the shadow's next started
 * activity, and clickRow forces list rows into existence before they are tapped. Server work is
 * awaited with AppHost.run or MineTests.await before views are read.
 */
package com.brivivia.android.ui2.im_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui2.im_group.bean.GroupSettingConfigInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import account.UserSession;
import dialog.CommonDialog;

/** J47: group settings keep mute and top on the server and quit the group; notices; message search. */
public class J47GroupToolsTest extends ServerTestBase {
    /**
     * The server holds mute on and top off for u1 in g1, while openSettings passes mute off, so
     * the screen's switches show which source it trusts.
     */
    static final String GROUP = "\"users\": [{\"userid\": \"u1\", \"username\": \"lin\", \"password\": \"pw1\", \"nickname\": \"林间\"},"
            + " {\"userid\": \"u2\", \"username\": \"chen\", \"password\": \"pw2\", \"nickname\": \"陈风\"}],"
            + " \"groups\": [{\"groupid\": \"g1\", \"groupname\": \"星海远征官方群\", \"notice\": \"周末双倍经验\","
            + "  \"qrurl\": \"\", \"members\": [\"u1\", \"u2\"]}],"
            + " \"group_settings\": [{\"groupid\": \"g1\", \"userid\": \"u1\", \"mute\": true, \"top\": false}]";

    /** The settings screen as the group chat opens it, with the (possibly stale) state the chat knows. */
    static GroupSettingActivity openSettings() {
        GroupSettingConfigInfo info = new Gson().fromJson("{\"groupid\": \"g1\", \"groupname\": \"星海远征官方群\","
                + " \"notice\": \"周末双倍经验\", \"mute\": false, \"top\": false}", GroupSettingConfigInfo.class);
        Intent intent = new Intent().putExtra("INTENT_GROUP_SETTING_INFO", info);
        // setup() takes the activity through create, start and resume. The 3000 ms run gives its
        // server request time to answer before callers read the switches.
        GroupSettingActivity settings = Robolectric.buildActivity(GroupSettingActivity.class, intent).setup().get();
        AppHost.run(3000);
        return settings;
    }

    static List<String> rows(Activity activity) {
        // A short run first lets rows that arrive late be drawn before their text is read.
        AppHost.run(200);
        return AppHost.texts(activity);
    }

    static void clickRow(RecyclerView list, int position) {
        // A RecyclerView under Robolectric has no children until it is measured and laid out, so
        // it is forced into an exact 480 by 800 frame. Only positions that fit in that frame get a
        // view holder; a position farther down would return null here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void settingsKeepMuteAndTopOnTheServerAndQuitLeavesTheGroup() throws Exception {
        server = AppHost.startServer(AppHost.seed(GROUP));
        MineTests.login("lin", "pw1");
        GroupSettingActivity settings = openSettings();
        assertTrue(AppHost.texts(settings).contains("全部群公告"));
        assertTrue(AppHost.texts(settings).contains("周末双倍经验"));
        settings.binding.layoutNotice.performClick();
        assertEquals("g1", shadowOf(settings).getNextStartedActivity().getStringExtra("INTENT_GROUP_ID"));
        // The server's state wins over the chat's.
        assertTrue(settings.binding.toggleMute.isChecked());
        assertFalse(settings.binding.toggleTop.isChecked());

        // Both switches flip, and after the wait a fresh screen fed the same stale chat state
        // shows top on and mute off, so the change was kept on the server.
        settings.binding.toggleTop.performClick();
        settings.binding.toggleMute.performClick();
        AppHost.run(1500);
        GroupSettingActivity again = openSettings();
        assertTrue(again.binding.toggleTop.isChecked());
        assertFalse(again.binding.toggleMute.isChecked());

        again.binding.layoutMember.performClick();
        Activity members = AppHost.next(again);
        AppHost.run(1500);
        assertTrue(rows(members).containsAll(List.of("林间", "陈风")));

        // Quitting asks for confirmation through CommonDialog; once it is confirmed, both settings
        // screens finish, not only the one clicked.
        again.binding.tvQuit.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        AppHost.run(1500);
        assertEquals("已退出群聊", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        assertTrue(settings.isFinishing());

        // Logged in as the other member, the member list of g1 no longer holds 林间.
        MineTests.login("chen", "pw2");
        Activity left = Robolectric.buildActivity(GroupMemberActivity.class,
                new Intent().putExtra("INTENT_GROUP_ID", "g1")).setup().get();
        AppHost.run(1500);
        List<String> texts = rows(left);
        assertTrue(texts.toString(), texts.contains("陈风") && !texts.contains("林间"));
    }

    @Test
    public void aRefusedChangeRedrawsTheSwitchFromTheServer() throws Exception {
        server = AppHost.startServer(AppHost.seed(GROUP));
        MineTests.login("lin", "pw1");
        GroupSettingActivity settings = openSettings();
        // With no session the server refuses the change. The switch drops to off at once on the
        // click, then returns to the server's on after the answer.
        UserSession.logout();
        settings.binding.toggleMute.performClick();
        assertFalse(settings.binding.toggleMute.isChecked());
        AppHost.run(1500);
        assertTrue(settings.binding.toggleMute.isChecked());
    }

    /**
     * Starts with a comma so it can follow GROUP inside one seed object. n2 is pinned with topflag
     * 1 and has markup in its content, and n3 belongs to group g9.
     */
    static final String NOTICES = ", \"group_notices\": ["
            + "{\"id\": \"n1\", \"groupid\": \"g1\", \"title\": \"维护通知\", \"content\": \"今晚停服两小时\", \"publishtime\": 1700100000},"
            + "{\"id\": \"n2\", \"groupid\": \"g1\", \"title\": \"开服福利\", \"content\": \"<b>全服</b>发放礼包\","
            + " \"publishtime\": 1700000000, \"topflag\": 1, \"buttontext\": \"去领取\", \"jumpinfo\": {\"type\": 5}},"
            + "{\"id\": \"n3\", \"groupid\": \"g9\", \"title\": \"别的群\", \"publishtime\": 1700200000}]";

    @Test
    public void noticeListOpensTheDetailAndReadAllClearsTheMarks() throws Exception {
        server = AppHost.startServer(AppHost.seed(GROUP + NOTICES));
        MineTests.login("lin", "pw1");
        GroupNoticeListActivity list = Robolectric.buildActivity(GroupNoticeListActivity.class,
                new Intent().putExtra("INTENT_GROUP_ID", "g1")).setup().get();
        AppHost.run(3000);
        List<String> texts = rows(list);
        // Pinned first, then newest first; another group's notice is not listed.
        assertTrue(texts.toString(), texts.indexOf("群公告") < texts.indexOf("开服福利")
                && texts.indexOf("开服福利") < texts.indexOf("维护通知") && !texts.contains("别的群"));
        // Row 0 is the pinned 开服福利 and row 1 is 维护通知; both start with their unread mark shown.
        RecyclerView rows = list.recyclerView;
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.view_unread).getVisibility());

        // Opening row 0 shows the content with its markup gone, plus the button text. On return,
        // only that row loses its unread mark.
        clickRow(rows, 0);
        Activity detail = AppHost.next(list);
        assertTrue(AppHost.texts(detail).containsAll(List.of("开服福利", "全服发放礼包", "去领取")));
        AppHost.run(200);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.view_unread).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.view_unread).getVisibility());

        // The title bar's right icon marks every notice read, after which row 1's mark is gone
        // too.
        list.binding.titleBar.ivRight.performClick();
        AppHost.run(200);
        assertEquals("完成操作", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.view_unread).getVisibility());
    }

    /** Midnight (device time zone) of the day in November 2023, in seconds. */
    static long day(int date) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() zeroes the time of day, so the result is exactly midnight rather than midnight
        // plus the current clock. Calendar months count from zero, hence the NOVEMBER constant.
        c.clear();
        c.set(2023, java.util.Calendar.NOVEMBER, date);
        return c.getTimeInMillis() / 1000;
    }

    static String msg(String id, String sender, String name, long at, String body) {
        // The body is spliced in as raw JSON members, so it must carry its own keys and quotes and
        // no braces.
        return "{\"msgid\": \"" + id + "\", \"groupid\": \"g1\", \"sender\": \"" + sender + "\", \"nickname\": \""
                + name + "\", \"timestamp\": " + at + ", " + body + "}";
    }

    /**
     * Times are day starts plus seconds: m1 at 10:00 on the 10th (36000 s), m2 at 01:00 and the
     * picture m3 (elemtype 3) at 02:00 on the 11th, and m4 at 01:00 on the 12th. Only m1 and m2
     * contain 开团, and only m1 and m4 come from u1.
     */
    static final String MESSAGES = ", \"group_msgs\": ["
            + msg("m1", "u1", "林间", day(10) + 36000, "\"elemtype\": 1, \"text\": \"今晚八点开团\"") + ","
            + msg("m2", "u2", "陈风", day(11) + 3600, "\"elemtype\": 1, \"text\": \"开团记得带药\"") + ","
            + msg("m3", "u2", "陈风", day(11) + 7200, "\"elemtype\": 3, \"imageurl\": \"\"") + ","
            + msg("m4", "u1", "林间", day(12) + 3600, "\"elemtype\": 1, \"text\": \"早上好\"") + "]";

    static GroupMsgSearchActivity openSearch() {
        Intent intent = new Intent().putExtra("INTENT_GROUP_ID", "g1").putExtra("INTENT_GROUP_NAME", "星海远征官方群");
        // Unlike openSettings, no wait follows setup, so each caller waits for what it needs.
        return Robolectric.buildActivity(GroupMsgSearchActivity.class, intent).setup().get();
    }

    /** The message ids a message list shows. */
    static List<String> ids(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        // Each adapter item is cast to an IMMessageInfo wrapping a V2TIMMessage, so a list holding
        // anything else fails with ClassCastException.
        for (Object info : ((com.brivivia.framework.base.BaseRecyclerAdapter<?, ?>) list.getAdapter()).getDataList()) {
            out.add(((com.tencent.imsdk.v2.V2TIMMessage) ((com.brivivia.android.imlib.base.bean.IMMessageInfo<?>) info)
                    .getMessage()).getMsgID());
        }
        return out;
    }

    @Test
    public void searchFindsByKeyDatePictureAndMember() throws Exception {
        server = AppHost.startServer(AppHost.seed(GROUP + MESSAGES));
        MineTests.login("lin", "pw1");
        GroupMsgSearchActivity search = openSearch();
        search.binding.etSearch.setText("开团");
        search.binding.tvSearch.performClick();
        RecyclerView found = search.binding.recyclerView;
        // Waits until both matches have arrived before checking their order.
        MineTests.await(() -> ids(found).size() == 2);
        assertEquals(List.of("m1", "m2"), ids(search.binding.recyclerView));
        // Tapping the second hit finishes the search and opens the chat at m2, and the chat still
        // lists all four messages.
        clickRow(search.binding.recyclerView, 1);
        Activity chat = AppHost.next(search);
        AppHost.run(1500);
        assertTrue(search.isFinishing());
        assertEquals("m2", chat.getIntent().getStringExtra("INTENT_MSG_ID"));
        assertEquals(List.of("m1", "m2", "m3", "m4"), ids(((GroupMsgListActivity) chat).recyclerView));

        search = openSearch();
        search.binding.tvDate.performClick();
        // On the 11th the earliest message is m2 at 01:00, so the chat is opened at it.
        search.dateDialog.datePicker.updateDate(2023, java.util.Calendar.NOVEMBER, 11);
        search.dateDialog.confirmView.performClick();
        AppHost.run(1500);
        assertEquals("m2", shadowOf(search).getNextStartedActivity().getStringExtra("INTENT_MSG_ID"));

        search = openSearch();
        search.binding.tvPicture.performClick();
        Activity pictures = AppHost.next(search);
        AppHost.run(1500);
        assertEquals(List.of("m3"), ids(((GroupMsgListActivity) pictures).recyclerView));

        search.binding.tvMember.performClick();
        GroupMemberActivity members = (GroupMemberActivity) AppHost.next(search);
        AppHost.run(1500);
        // Row 0 is expected to be 林间, since the list it opens holds u1's m1 and m4; row 1 of that
        // list is m4.
        clickRow(members.recyclerView, 0);
        Activity byMember = AppHost.next(members);
        AppHost.run(1500);
        assertEquals(List.of("m1", "m4"), ids(((GroupMsgListActivity) byMember).recyclerView));
        clickRow(((GroupMsgListActivity) byMember).recyclerView, 1);
        assertEquals("m4", shadowOf(byMember).getNextStartedActivity().getStringExtra("INTENT_MSG_ID"));
    }

    @Test
    public void aDayWithoutMessagesAndAKeyWithoutMatchesFindNothing() throws Exception {
        server = AppHost.startServer(AppHost.seed(GROUP + MESSAGES));
        MineTests.login("lin", "pw1");
        GroupMsgSearchActivity search = openSearch();
        search.binding.tvDate.performClick();
        // No message falls on the 13th, so a toast appears and no screen is started.
        search.dateDialog.datePicker.updateDate(2023, java.util.Calendar.NOVEMBER, 13);
        search.dateDialog.confirmView.performClick();
        AppHost.run(3000);
        assertEquals("该日期无消息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        search.binding.etSearch.setText("副本");
        search.binding.tvSearch.performClick();
        AppHost.run(1500);
        assertTrue(ids(search.binding.recyclerView).isEmpty());
        assertTrue(AppHost.texts(search).contains("没有找到相关消息"));
    }
}
