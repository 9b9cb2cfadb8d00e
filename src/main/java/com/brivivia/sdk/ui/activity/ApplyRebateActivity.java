/*
 * Shows one recharge record taken from the launching intent and lets the user apply for its rebate
 * by typing a server and a role name. If rebateInfo is still null once super.onCreate returns, the
 * page closes before any view is touched. The submit button builds a RebateRecordInfo from the
 * record and the two fields, then hands it to the presenter with the record's app id, the source
 * type and the session token. The presenter answers through the view callbacks: onSubmitStart and
 * onSubmitFailed switch the button off and on, and onVipInfo ends the page with a toast.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.VipInfo;

import account.UserSession;
import app.mine.RebateSubmitPresenter;

/**
 * 申请返利：一笔充值（extra "KEY_DATA"，来源 "KEY_TYPE"），填写区服和角色名后提交
 */
public class ApplyRebateActivity extends BaseTitleActivity<RebateSubmitPresenter> implements RebateSubmitPresenter.RebateSubmitView {
    public RebateInfo rebateInfo;
    public int sourceType;
    public EditText serverEdit;
    public EditText roleEdit;
    public TextView submitButton;

    @Override
    public void getIntentData() {
        rebateInfo = getIntent().getParcelableExtra("KEY_DATA");
        // Defaults to 0 when the extra is absent; it is passed unchanged to the presenter on
        // submit.
        sourceType = getIntent().getIntExtra("KEY_TYPE", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sdk_activity_apply_rebate;
    }

    @Override
    public RebateSubmitPresenter createPresenter() {
        return new RebateSubmitPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a record there is nothing to show or submit, so the page ends before setting a
        // title or binding views.
        if (rebateInfo == null) {
            finish();
            return;
        }
        setPageTitle("申请返利");
        addTitleAction(R.id.iv_title_service, v -> onServiceClick());
        ((TextView) findViewById(R.id.tv_name)).setText(rebateInfo.getName());
        ((TextView) findViewById(R.id.tv_money)).setText("充值" + rebateInfo.getMoney() + "元");
        ((TextView) findViewById(R.id.tv_time)).setText(rebateInfo.getTime());
        serverEdit = findViewById(R.id.et_server);
        roleEdit = findViewById(R.id.et_role);
        submitButton = findViewById(R.id.btn_submit);
        // The fields are read when the button is tapped, not when the listener is set, so the
        // latest text is sent; this page itself makes no check on them.
        submitButton.setOnClickListener(v -> presenter.validateAndSubmit(rebateInfo.getAppId(),
                RebateRecordInfo.of(rebateInfo, serverEdit.getText().toString(), roleEdit.getText().toString()),
                sourceType, UserSession.getUserToken()));
    }

    /** The title bar's customer-service button. */
    public void onServiceClick() {
    }

    /** The application went through; the box reloads what depends on it before this runs. */
    public void onApplySuccess(VipInfo item) {
        showToast("申请已提交，请等待审核");
        finish();
    }

    @Override
    public void onVipInfo(VipInfo vipInfo) {
        // A returned VipInfo is the only sign of success this page gets, so it goes straight to
        // the success path.
        onApplySuccess(vipInfo);
    }

    @Override
    public void onSubmitStart() {
        // Clicks on a disabled view are not delivered, so repeated taps cannot send the same
        // application twice while one is pending.
        submitButton.setEnabled(false);
    }

    @Override
    public void onSubmitFailed() {
        // Re-enabled only on failure; on success the page closes instead.
        submitButton.setEnabled(true);
    }
}
