/*
 * Seeds questions for games 101 and 102 with one answer and opens game 101's Q&A from a mine
 * module. It then asks a question, answers it, and sends a Q&A push. Each send goes through
 * QaSendActivity, and the list is awaited until the server's new data shows. The push then opens
 * the detail of the question asked here.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.service.QAPushReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J24: a game's Q&A lists its questions; an asked question and an answer show where they belong; a push opens the question. */
public class J24GameQaTest extends ServerTestBase {
    @Test
    public void questionsAndAnswersShowWhereTheyBelongAndAPushOpensTheQuestion() throws Exception {
        // Module type 37 with param 101 opens game 101's Q&A, so question x1 for 102 must not
        // show.
        MainActivity home = openMine(AppHost.seed("\"users\": [{\"userid\": \"7\", \"username\": \"li\", \"password\": \"pw\","
                + " \"nickname\": \"小李\"}, {\"userid\": \"8\", \"nickname\": \"王二\"}], \"qa_about\": \"文明提问\","
                + " \"mine_config\": {\"new_module_2\": [{\"name\": \"星海问答\", \"jumpinfo\": {\"type\": 37, \"param\": \"101\"}}]},"
                + " \"questions\": [{\"qaid\": \"q1\", \"appid\": \"101\", \"userid\": \"8\", \"title\": \"怎么升级\", \"time\": 1},"
                + " {\"qaid\": \"x1\", \"appid\": \"102\", \"userid\": \"8\", \"title\": \"别的游戏\", \"time\": 2}],"
                + " \"answers\": [{\"id\": \"a1\", \"qaid\": \"q1\", \"userid\": \"8\", \"content\": \"多刷副本\", \"time\": 3}]"), "li", "pw");
        QAListActivity list = (QAListActivity) MineTests.open(home, "星海问答");
        List<String> shown = MineTests.listTexts(list.recyclerView);
        // The counts cover game 101 only: one question, q1, with its one answer.
        assertTrue(shown.toString(), shown.containsAll(List.of("星海远征", "共 1 条问题，收到 1 个回答", "怎么升级", "1个回答")));
        assertTrue(!shown.contains("别的游戏"));

        list.findViewById(R.id.layout_question).performClick();
        send(list, "新手选什么职业");
        MineTests.await(() -> MineTests.listTexts(list.recyclerView).contains("新手选什么职业"));
        // The new question raises the count to 2 and shows as unanswered.
        assertTrue(MineTests.listTexts(list.recyclerView).containsAll(List.of("共 2 条问题，收到 1 个回答", "等待回答")));

        // Tapping the new question opens the answer page, sent through the same helper.
        MineTests.row(list.recyclerView, "新手选什么职业").performClick();
        send(list, "选剑客");
        MineTests.await(() -> MineTests.listTexts(list.recyclerView).contains("共 2 条问题，收到 2 个回答"));

        // q3 is taken as the id of the question asked above, since the detail it opens shows that
        // question and its answer.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), QAPushReceiver.class)
                .putExtra("appId", "101").putExtra("qaId", "q3");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        AppHost.run(500);
        QaDetailActivity detail = (QaDetailActivity) AppHost.next(list);
        MineTests.await(() -> MineTests.listTexts(detail.recyclerView).contains("选剑客"));
        assertTrue(MineTests.listTexts(detail.recyclerView).containsAll(List.of("小李", "新手选什么职业", "共1位大神回答了此问题")));
    }

    /** Writes the text on the ask/answer page the tap opened, and sends it. */
    private static void send(QAListActivity list, String text) throws Exception {
        // AppHost.next takes the page that the preceding tap started from list.
        QaSendActivity page = (QaSendActivity) AppHost.next(list);
        ((EditText) page.findViewById(R.id.et_content)).setText(text);
        page.findViewById(R.id.tv_send).performClick();
        MineTests.await(page::isFinishing);
        assertTrue(page.isFinishing());
    }
}
