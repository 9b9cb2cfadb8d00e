/*
 * Lets the user post either a question about a game or an answer to an existing question from one
 * screen. onCreate fixes the mode from whether qaId is empty, and that mode picks the title, the
 * hint, the empty-input toast and which argument of sendQa carries the text. The presenter reports
 * back through three callbacks: the send button is disabled when sending starts and re-enabled on
 * failure, while success broadcasts SUBMIT_QA_SUCCESS and closes the page.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.presenter.QaSendReceiver;
import util.BroadcastUtils;
import util.ToastUtils;

/**
 * 提问或回答：没有提问 id 时向游戏提问，否则回答该提问
 */
public class QaSendActivity extends BaseTitleActivity<QaSendReceiver> implements QaSendReceiver.QaSendListener {

    private String appId;
    private String qaId;
    private EditText contentView;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_reply_comment;
    }

    @Override
    public void getIntentData() {
        appId = getIntent().getStringExtra("KEY_APP_ID");
        qaId = getIntent().getStringExtra("KEY_QA_ID");
    }

    @Override
    public QaSendReceiver createPresenter() {
        return new QaSendReceiver(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TextUtils.isEmpty is true for both null and "", so a missing KEY_QA_ID extra counts as
        // asking.
        boolean asking = TextUtils.isEmpty(qaId);
        setPageTitle(asking ? "我要提问" : "我要回答");
        contentView = findViewById(R.id.et_content);
        contentView.setHint(asking ? "描述你遇到的问题" : "写下你的回答");
        // The lambda captures asking, so every tap sends in the mode chosen here.
        findViewById(R.id.tv_send).setOnClickListener(v -> send(asking));
    }

    private void send(boolean asking) {
        String text = contentView.getText().toString().trim();
        // Input made only of spaces trims to empty and is rejected with a toast.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(asking ? "请输入问题" : "请输入回答");
            return;
        }
        // When asking, the text is the third argument and the fourth is empty; when answering, the
        // reverse, e.g. answering "Try level 3" sends (appId, qaId, "", "Try level 3", "").
        presenter.sendQa(appId, qaId, asking ? text : "", asking ? "" : text, "");
    }

    @Override
    public void onSendStarted() {
        // Disabling the button keeps a second tap from posting again while a send is in progress.
        findViewById(R.id.tv_send).setEnabled(false);
    }

    @Override
    public void onSendSucceeded() {
        ToastUtils.show("发表成功");
        BroadcastUtils.sendBroadcast(new Intent(Actions.SUBMIT_QA_SUCCESS));
        finish();
    }

    @Override
    public void onSendFailed() {
        // Re-enabling here lets the user retry with the text still in the box.
        findViewById(R.id.tv_send).setEnabled(true);
    }
}
