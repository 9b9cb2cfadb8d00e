/*
 * Looks up one of the user's sub-accounts by name through SubAccountPresenter and prints the
 * answer in a shared message layout. showLoading and showSubAccount both fill and show that block
 * through showResult, and showError hides it.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityCommonMessageBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.SubAccountInfo;

import app.mine.SubAccountPresenter;

/**
 * 小号查询：按小号名查看自己名下小号的所属游戏和创建时间
 */
public class SdkSubAccountActivity extends BaseTitleActivity<SubAccountPresenter> implements SubAccountPresenter.SubAccountView {

    public EditText etName;
    public AppActivityCommonMessageBinding result;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_sdk_sub_account;
    }

    @Override
    public SubAccountPresenter createPresenter() {
        return new SubAccountPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("小号查询");
        etName = findViewById(R.id.et_sub_account);
        // The included result layout is bound so its text view can be reached as result.message.
        result = AppActivityCommonMessageBinding.bind(findViewById(R.id.layout_sub_account_result));
        findViewById(R.id.tv_sub_account_query).setOnClickListener(v -> {
            // Trimmed, so a name made only of spaces counts as empty and is not sent.
            String name = etName.getText().toString().trim();
            if (name.isEmpty()) {
                showToast("请输入小号");
            } else {
                presenter.querySubAccount(name);
            }
        });
    }

    @Override
    public void showLoading() {
        // The result block doubles as the loading indicator until an answer or an error replaces
        // it.
        showResult("查询中...");
    }

    /** The presenter has toasted the reason. */
    @Override
    public void showError() {
        result.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showSubAccount(SubAccountInfo info) {
        // The creation time is multiplied by 1000, so it is read as seconds and passed to
        // DateFormat as milliseconds, formatted in the device's time zone.
        showResult("小号：" + info.getUserName() + "\n所属游戏：" + info.getAppName() + "\n创建时间："
                + DateFormat.format("yyyy-MM-dd HH:mm", info.getCreateTime() * 1000));
    }

    private void showResult(String text) {
        result.message.setText(text);
        result.getRoot().setVisibility(View.VISIBLE);
    }
}
