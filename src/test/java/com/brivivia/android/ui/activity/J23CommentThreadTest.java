/*
 * Seeds 8's comment c1 on game 101 and li's reply r1 to it. The first test opens the thread from
 * li's own comment list and checks its header, replies, game link, praise and a new reply. The
 * second opens the thread logged out and taps praise. Praise and reply are checked again after a
 * refresh or a wait for the list to change, so they must come back from the server.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import account.UserSession;
import app.api.PraiseLoader;

/** J23: a comment thread shows its replies; praise adds one (logged out it asks to log in); a reply joins the thread. */
public class J23CommentThreadTest extends ServerTestBase {
    /**
     * r1's replyto ties it to c1, so opening r1 from the comment list shows c1's thread with one
     * reply.
     */
    static final String SEED = AppHost.seed("\"users\": [{\"userid\": \"7\", \"username\": \"li\", \"password\": \"pw\", \"nickname\": \"小李\"},"
            + " {\"userid\": \"8\", \"username\": \"wang\", \"nickname\": \"王二\"}],"
            + " \"mine_config\": {\"new_module_2\": [{\"name\": \"我的点评\", \"jumpinfo\": {\"type\": 34}}]},"
            + " \"comments\": [{\"id\": \"c1\", \"userid\": \"8\", \"appid\": \"101\", \"content\": \"这游戏不错\", \"time\": 1},"
            + " {\"id\": \"r1\", \"userid\": \"7\", \"replyto\": \"c1\", \"content\": \"同意\", \"target\": \"王二的点评\", \"time\": 2}]");

    @Test
    public void threadShowsRepliesPraiseAddsOneAndAReplyJoinsIt() throws Exception {
        MainActivity home = openMine(SEED, "li", "pw");
        MyCommentsActivity mine = (MyCommentsActivity) MineTests.open(home, "我的点评");
        MineTests.row(mine.recyclerView, "同意").performClick();
        CommentDetailActivity thread = (CommentDetailActivity) AppHost.next(mine);
        AppHost.run(1500);
        List<String> texts = AppHost.texts(thread);
        // 星海远征 stands for c1's appid 101; 小李 and 王二 are the two seeded nicknames.
        assertTrue(texts.toString(), texts.containsAll(List.of("星海远征", "王二", "这游戏不错", "全部回复（1）", "小李", "同意")));
        // The comment, shown as its game's page shows it, leads to the game.
        MineTests.row(thread.recyclerView, "这游戏不错").performClick();
        assertEquals("101", shadowOf(thread).getNextStartedActivity().getStringExtra("key_app_id"));

        thread.findViewById(R.id.btn_praise).performClick();
        // The wait ends when the praise button turns disabled.
        MineTests.await(() -> !thread.mBtnPraise.isEnabled());
        assertEquals("1", thread.mTvPraiseNum.getText().toString());
        assertFalse(thread.mBtnPraise.isEnabled());
        // The server keeps the praise, once per user.
        assertFalse(PraiseLoader.queryPraiseComment("c1").isPraised());
        // The refresh loads the thread from the server again, and the count stays 1.
        thread.presenter.refresh();
        AppHost.run(1000);
        assertEquals("1", thread.mTvPraiseNum.getText().toString());

        thread.findViewById(R.id.ll_input_comment).performClick();
        ReplyCommentActivity reply = (ReplyCommentActivity) AppHost.next(thread);
        ((EditText) reply.findViewById(R.id.et_content)).setText("我也觉得");
        reply.findViewById(R.id.tv_send).performClick();
        RecyclerView replies = ((BaseListActivity<?, ?>) thread).recyclerView;
        // The send adds the new reply to the thread's list, and the wait ends when its text shows.
        MineTests.await(() -> MineTests.listTexts(replies).contains("我也觉得"));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reply.isFinishing());
        // The reply count in the header goes from 1 to 2.
        assertTrue(MineTests.listTexts(replies).containsAll(List.of("全部回复（2）", "小李", "我也觉得")));
    }

    @Test
    public void praiseWhenLoggedOutAsksToLogIn() throws Exception {
        server = AppHost.startServer(SEED);
        UserSession.logout();
        // The thread is opened directly by comment id, the extra CommentDetailActivity reads.
        Intent open = new Intent().putExtra("KEY_COMMENT_ID", "c1");
        CommentDetailActivity thread = Robolectric.buildActivity(CommentDetailActivity.class, open).setup().get();
        AppHost.run(1500);
        thread.findViewById(R.id.btn_praise).performClick();
        // Logged out, the tap starts the phone login page instead of praising, and the count stays
        // at 0.
        Intent next = shadowOf(thread).getNextStartedActivity();
        assertEquals("com.brivivia.android.ui2.login.LoginByPhoneActivity", next.getComponent().getClassName());
        assertEquals("0", thread.mTvPraiseNum.getText().toString());
    }
}
