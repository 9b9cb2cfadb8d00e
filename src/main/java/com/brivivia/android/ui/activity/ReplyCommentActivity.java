/*
 * Posts a reply to one comment, identified by the KEY_COMMENT_ID extra. Tapping send trims the
 * input, rejects empty text with a toast, and hands CommentLoader.reply to AsyncTaskRunner with
 * onSent as the result callback. A failed result shows its message and keeps the page open; a
 * success toasts, broadcasts SEND_COMMENT_SUCCESS and finishes.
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

import app.api.CommentLoader;
import base.BasePresenter;
import net.ApiResult;
import task.AsyncTaskRunner;
import util.BroadcastUtils;
import util.ToastUtils;

/**
 * 回复评论：发送后评论页收到广播刷新回复
 */
public class ReplyCommentActivity extends BaseTitleActivity<BasePresenter<?>> {

    private String commentId;
    private EditText contentView;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_reply_comment;
    }

    @Override
    public void getIntentData() {
        commentId = getIntent().getStringExtra("KEY_COMMENT_ID");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("回复评论");
        contentView = findViewById(R.id.et_content);
        // The hint comes from the caller, so each opening can show its own prompt; without a
        // KEY_HINT extra it is null.
        contentView.setHint(getIntent().getStringExtra("KEY_HINT"));
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
    }

    private void send() {
        // The trimmed text is what reaches CommentLoader.reply, so surrounding spaces are never
        // sent.
        final String content = contentView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入回复内容");
            return;
        }
        // The lambda captures commentId and content as they are at this tap.
        AsyncTaskRunner.execute(() -> CommentLoader.reply(commentId, content), this::onSent);
    }

    private void onSent(ApiResult result) {
        // On failure the page stays open with the typed reply, so the user can send again.
        if (!result.isSuccess()) {
            ToastUtils.show(result.getMessage());
            return;
        }
        ToastUtils.show("回复成功");
        BroadcastUtils.sendBroadcast(new Intent(Actions.SEND_COMMENT_SUCCESS));
        finish();
    }
}
