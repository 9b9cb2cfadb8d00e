/*
 * Logs user 7 in with system messages and comment replies for two users, opens the message centre
 * from the mine page, and checks both tabs and the badge. The badge is followed from a count,
 * through opening the messages, to zero after a fresh server request for type 4. A second test
 * checks RedDotManager's listener bookkeeping.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;

import java.util.List;

import app.main.RedDotManager;

/** J21: the message centre lists the user's system messages and comment replies; opening it clears the badge. */
public class J21MessagesTest extends ServerTestBase {
    @Test
    public void messageTabsListTheServersMessagesAndOpeningThemClearsTheBadge() throws Exception {
        // Message a has no userid and shows alongside 7's own b. Message c and reply 2 belong to
        // user 8 and must stay hidden.
        MainActivity home = openMine(AppHost.seed("\"users\": [{\"userid\": \"7\", \"username\": \"li\", \"password\": \"pw\"}],"
                + " \"messages\": [{\"id\": \"a\", \"type\": 1, \"title\": \"系统维护通知\", \"content\": \"今晚维护\", \"time\": 100},"
                + " {\"id\": \"b\", \"type\": 1, \"userid\": \"7\", \"title\": \"礼包到账\", \"time\": 200},"
                + " {\"id\": \"c\", \"type\": 1, \"userid\": \"8\", \"title\": \"别人的消息\", \"time\": 300}],"
                + " \"comment_msgs\": [{\"id\": 1, \"userid\": \"7\", \"nickname\": \"王五\", \"content\": \"说得对\", \"comment\": \"好玩\"},"
                + " {\"id\": 2, \"userid\": \"8\", \"nickname\": \"赵六\", \"content\": \"不是给你的\"}]"), "li", "pw");
        // 3 is the two system messages li can see plus the one reply to li.
        assertTrue(AppHost.texts(home).contains("3"));

        home.findViewById(R.id.iv_msg).performClick();
        MsgActivity messages = (MsgActivity) AppHost.next(home);
        AppHost.run(1500);
        ViewPager pager = messages.findViewById(R.id.view_pager);
        List<String> system = MineTests.texts(pager.getChildAt(0));
        assertTrue(system.toString(), system.containsAll(List.of("礼包到账", "系统维护通知", "今晚维护")));
        assertFalse(system.contains("别人的消息"));
        // The reply tab's title carries its count, 1 for li.
        assertTrue(AppHost.texts(messages).contains("评价互动 1"));

        ((ViewGroup) messages.findViewById(R.id.view_pager_indicator)).getChildAt(1).performClick();
        AppHost.run(500);
        // Tapping indicator child 1 moved the pager to the replies page.
        assertEquals(1, pager.getCurrentItem());
        // Each reply shows as the nickname, a full-width colon, then the content.
        assertTrue(AppHost.texts(messages).toString(), AppHost.texts(messages).containsAll(List.of("评价互动", "王五：说得对")));
        assertFalse(AppHost.texts(messages).contains("赵六：不是给你的"));

        // Back on the mine page the badge is gone, and a fresh count from the server keeps it so.
        assertEquals(View.GONE, home.findViewById(R.id.tv_msg_count).getVisibility());
        RedDotManager.getInstance().requestRedDotInfos();
        AppHost.run(1000);
        assertEquals(0, RedDotManager.getInstance().getRedDotCount(4));
        assertEquals(View.GONE, home.findViewById(R.id.tv_msg_count).getVisibility());
    }

    @Test
    public void aListenerAddedTwiceIsCalledOnceAndNotAfterRemoval() throws Exception {
        server = AppHost.startServer(AppHost.seed(""));
        // A one-element array lets the lambda count its calls.
        int[] calls = {0};
        RedDotManager.RedDotListener listener = () -> calls[0]++;
        RedDotManager.getInstance().addListener(listener);
        // The second add must not register the listener again, so one clear gives exactly one
        // call.
        RedDotManager.getInstance().addListener(listener);
        RedDotManager.getInstance().clearRedDot(4);
        AppHost.run(100);
        assertEquals(1, calls[0]);

        RedDotManager.getInstance().removeListener(listener);
        // After removal the clear still runs, but the count stays at 1.
        RedDotManager.getInstance().clearRedDot(4);
        AppHost.run(100);
        assertEquals(1, calls[0]);
    }
}
