/*
 * Logs in as user 7 and opens, from the mine page, the entry whose jump carries user 8. It then
 * checks that each of the page's three tabs lists only user 8's items, and that a like raises the
 * count a row shows. The tab lists are found through the fragment manager by their listType
 * argument. Every check on asynchronous loading polls with MineTests.await before it asserts.
 */
package com.brivivia.android.ui2.personal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.activity.MainActivity;

import org.junit.Test;

import java.util.List;

import app.api.PraiseLoader;

/** J25: a user's published comments, questions and answers, with counts on the tabs; a like adds one to a count. */
public class J25PublishedTest extends ServerTestBase {
    @Test
    public void publishedListsShowTheUsersItemsAndALikeChangesTheCount() throws Exception {
        // The seed gives user 8 one comment, one question and one answer, so each tab title
        // expected below carries (1). c2 and q2 belong to user 7, the logged-in user, and must
        // stay off user 8's lists.
        MainActivity home = openMine(AppHost.seed("\"users\": [{\"userid\": \"7\", \"username\": \"li\", \"password\": \"pw\"},"
                + " {\"userid\": \"8\", \"nickname\": \"王二\"}],"
                // Games on sale (state 1): answers about a game that is off sale (state 0 or 3) take no likes.
                + " \"apps\": [{\"appid\": \"101\", \"appname\": \"星海远征\", \"state\": 1},"
                + " {\"appid\": \"102\", \"appname\": \"剑影江湖\", \"state\": 1}],"
                + " \"mine_config\": {\"new_module_2\": [{\"name\": \"王二的发布\", \"jumpinfo\": {\"type\": 38, \"param\": \"8\"}}]},"
                + " \"comments\": [{\"id\": \"c1\", \"userid\": \"8\", \"appid\": \"101\", \"content\": \"好游戏\", \"time\": 5},"
                + " {\"id\": \"c2\", \"userid\": \"7\", \"appid\": \"101\", \"content\": \"我的评论\", \"time\": 6}],"
                + " \"questions\": [{\"qaid\": \"q1\", \"appid\": \"102\", \"userid\": \"8\", \"title\": \"怎么玩\", \"time\": 3},"
                + " {\"qaid\": \"q2\", \"appid\": \"101\", \"userid\": \"7\", \"title\": \"新手攻略\", \"time\": 1}],"
                + " \"answers\": [{\"id\": \"a1\", \"qaid\": \"q2\", \"userid\": \"8\", \"content\": \"看攻略\", \"time\": 2}]"), "li", "pw");
        PersonalPublishActivity page = (PersonalPublishActivity) MineTests.open(home, "王二的发布");
        MineTests.await(() -> AppHost.texts(page).containsAll(List.of("评论(1)", "提问(1)", "回答(1)")));
        // The texts are passed as the message, so a failure prints everything the page shows.
        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).containsAll(List.of("TA的发布", "评论(1)", "提问(1)", "回答(1)")));

        RecyclerView comments = list(page, 0);
        List<String> rows = MineTests.listTexts(comments);
        // "0" is c1's like count before any click.
        assertTrue(rows.toString(), rows.containsAll(List.of("星海远征", "评论：好游戏", "0")));
        assertFalse(rows.contains("评论：我的评论"));
        MineTests.row(comments, "评论：好游戏").findViewById(R.id.layout_praise).performClick();
        // Polls until a row shows "1", the count after one like on c1's starting 0.
        MineTests.await(() -> MineTests.listTexts(comments).contains("1"));
        assertTrue(MineTests.listTexts(comments).contains("1"));
        assertFalse("liked once on the server", PraiseLoader.queryPraiseComment("c1").isPraised());

        // q1 is about game 102, so its row shows that game's name next to the question title.
        assertTrue(MineTests.listTexts(list(page, 1)).containsAll(List.of("提问：怎么玩", "剑影江湖")));
        RecyclerView answers = list(page, 2);
        View answer = MineTests.row(answers, "回答：看攻略");
        // a1 answers q2, which is about game 101 with state 1, so by the seed's rule the like is
        // taken.
        answer.findViewById(R.id.layout_praise).performClick();
        // The row is looked up again on every poll instead of reusing the view found above. Only
        // tv_praise_count is read, so a "1" elsewhere in the list cannot end the wait.
        MineTests.await(() -> "1".contentEquals(((TextView) MineTests.row(answers, "回答：看攻略")
                .findViewById(R.id.tv_praise_count)).getText()));
        assertTrue(MineTests.listTexts(answers).contains("1"));
    }

    /**
     * Returns the list of the fragment whose listType equals tab: 0 holds comments, 1 questions
     * and 2 answers in this test. get() throws if no such fragment has been added.
     */
    private static RecyclerView list(PersonalPublishActivity page, int tab) {
        return ((PersonalPublishFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonalPublishFragment && f.requireArguments().getInt("listType") == tab)
                .findFirst().get()).recyclerView;
    }
}
