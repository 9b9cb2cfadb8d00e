/*
 * Seeds two users with games, playing games, reservations, a collected strategy, comments,
 * questions and an answer, plus a mine config whose modules lead to three of li's own lists. The
 * first test walks li's reservations, comments and Q&A through those modules, deleting a
 * reservation on the server. The second opens user 8's lists by type through AppRouter and checks
 * that only 8's items appear.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.main.AppRouter;
import dialog.CommonDialog;

/** J22: a user's lists (games, playing, reservations, strategies, comments, Q&A), their own and another user's. */
public class J22UserListsTest extends ServerTestBase {
    /**
     * Module types 32, 34 and 35 open reservations, comments and Q&A. Every list entry carries a
     * userid so each page can be checked for the right owner.
     */
    static final String SEED = AppHost.seed("\"users\": [{\"userid\": \"7\", \"username\": \"li\", \"password\": \"pw\"},"
            + " {\"userid\": \"8\", \"username\": \"wang\"}],"
            + " \"mine_config\": {\"new_module_2\": [" + module("游戏预约", 32) + ", " + module("我的点评", 34) + ", "
            + module("我的问答", 35) + "]},"
            + " \"my_games\": [{\"userid\": \"7\", \"$app\": \"101\"}],"
            + " \"playing_games\": [{\"userid\": \"7\", \"$app\": \"102\"}, {\"userid\": \"8\", \"$app\": \"101\"}],"
            + " \"reservations\": [{\"userid\": \"7\", \"appid\": \"101\", \"state\": 1}, {\"userid\": \"7\", \"appid\": \"102\", \"state\": 1}],"
            + " \"collected_strategies\": [{\"userid\": \"8\", \"id\": \"s1\", \"title\": \"新手攻略\", \"appname\": \"星海远征\"}],"
            + " \"comments\": [{\"id\": \"c1\", \"userid\": \"7\", \"content\": \"很好玩\", \"target\": \"星海远征\", \"time\": 10},"
            + " {\"id\": \"c2\", \"userid\": \"8\", \"content\": \"一般般\", \"target\": \"剑影江湖\", \"time\": 20}],"
            + " \"questions\": [{\"qaid\": \"q1\", \"appid\": \"101\", \"appname\": \"星海远征\", \"userid\": \"7\", \"title\": \"怎么升级\"},"
            + " {\"qaid\": \"q2\", \"appid\": \"102\", \"appname\": \"剑影江湖\", \"userid\": \"8\", \"title\": \"哪个职业强\"}],"
            + " \"answers\": [{\"id\": \"a1\", \"qaid\": \"q2\", \"userid\": \"7\", \"content\": \"剑客最强\"}]");

    /**
     * Builds one mine_config module as JSON from its shown name and the jump type that picks the
     * page.
     */
    static String module(String name, int type) {
        return "{\"name\": \"" + name + "\", \"jumpinfo\": {\"type\": " + type + "}}";
    }

    @Test
    public void ownListsShowTheUsersItemsAndAReservationIsDeletedOnTheServer() throws Exception {
        MainActivity home = openMine(SEED, "li", "pw");

        SubscribeGamesActivity reserved = (SubscribeGamesActivity) MineTests.open(home, "游戏预约");
        assertTrue(AppHost.texts(reserved).containsAll(List.of("星海远征", "剑影江湖")));
        MineTests.row(reserved.recyclerView, "星海远征").performLongClick();
        CommonDialog ask = (CommonDialog) ShadowDialog.getLatestDialog();
        ask.confirmView.performClick();
        AppHost.run(1000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The list is loaded again by hand so the check reads the server's list after the delete.
        reserved.listCallback.loadData();
        AppHost.run(1000);
        assertFalse(AppHost.texts(reserved).contains("星海远征"));
        assertTrue(AppHost.texts(reserved).contains("剑影江湖"));

        List<String> comments = AppHost.texts(MineTests.open(home, "我的点评"));
        assertTrue(comments.toString(), comments.containsAll(List.of("我的点评", "很好玩", "点评了 星海远征")));
        assertFalse(comments.contains("一般般"));

        MyQaActivity qa = (MyQaActivity) MineTests.open(home, "我的问答");
        List<String> questions = MineTests.texts(qa.fragments.get(1).getView());
        // q1 has no answers, since the only answer belongs to q2, hence 0个回答.
        assertTrue(questions.toString(), questions.containsAll(List.of("发起了 1 次提问", "怎么升级", "星海远征 · 0个回答")));
        List<String> answers = MineTests.texts(qa.fragments.get(0).getView());
        // Fragment 0 is the answers tab, where li's answer to 8's question q2 shows.
        assertTrue(answers.toString(), answers.containsAll(List.of("共回答了 1 条问题", "剑客最强", "回答了：哪个职业强")));
    }

    @Test
    public void anotherUsersIdShowsTheirLists() throws Exception {
        MainActivity home = openMine(SEED, "li", "pw");
        // User 8 has 101 among playing games. gameNames keeps repeats, so the equality also proves
        // it shows once and that li's 102 is absent.
        assertEquals(List.of("星海远征"), gameNames(other(home, 31)));
        assertTrue(AppHost.texts(other(home, 33)).contains("新手攻略"));
        List<String> comments = AppHost.texts(other(home, 34));
        assertTrue(comments.toString(), comments.containsAll(List.of("TA的点评", "一般般")));
        assertFalse(comments.contains("很好玩"));
    }

    /**
     * Opens the list of the given type for user 8 and takes the activity started from home once
     * the load has had time to run.
     */
    private static Activity other(MainActivity home, int type) throws Exception {
        AppRouter.openUserList(type, "8");
        Activity page = AppHost.next(home);
        AppHost.run(1500);
        return page;
    }

    /**
     * Cuts a page's texts down to the two seeded game names, keeping their order and any repeats.
     */
    private static List<String> gameNames(Activity page) {
        List<String> texts = AppHost.texts(page);
        texts.retainAll(List.of("星海远征", "剑影江湖"));
        return texts;
    }
}
