/*
 * Shows one rebate application record, passed in the intent under "KEY_DATA", and offers to apply
 * again when the record was rejected. onCreate reads the record before initView so that initView
 * can fill the views; when there is no record the views keep their layout contents. The reapply
 * button copies record fields into a new RebateInfo and hands it to Navigator with the record's
 * source type. The RebateApplyPresenter's success callback closes the page.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.main.AppRouter;

import app.mine.RebateApplyPresenter;

import helper.Navigator;

public class AppRebateApplyDetailActivity extends BaseTitleActivity<RebateApplyPresenter> implements View.OnClickListener, RebateApplyPresenter.RebateApplyView {

    public TextView statusText;
    public TextView nameText;
    public TextView timeText;
    public View detailLayout;
    public TextView detailText;
    public TextView moneyText;
    public TextView rateText;
    public TextView typeText;
    public TextView rebateAmountText;
    public TextView stateText;
    public TextView remarkText;
    public TextView orderText;
    public AlphaButton applyButton;

    // 申请记录信息
    public RebateRecordInfo recordInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, which reads recordInfo to fill the views.
        loadRecordFromIntent();

        // 设置标题
        setPageTitle("申请返利");
        addTitleAction(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.openCustomerService(getPageSource());
            }
        });
        initView();
    }

    public final void initView() {
        statusText = (TextView) findViewById(R.id.tv_status);
        nameText = (TextView) findViewById(R.id.tv_name);
        timeText = (TextView) findViewById(R.id.tv_time);
        detailLayout = findViewById(R.id.layout_detail);
        detailText = (TextView) findViewById(R.id.tv_detail);
        moneyText = (TextView) findViewById(R.id.tv_money);
        rateText = (TextView) findViewById(R.id.tv_rate);
        typeText = (TextView) findViewById(R.id.tv_type);
        rebateAmountText = (TextView) findViewById(R.id.tv_rebate_amount);
        stateText = (TextView) findViewById(R.id.tv_state);
        remarkText = (TextView) findViewById(R.id.tv_remark);
        orderText = (TextView) findViewById(R.id.tv_order_no);
        applyButton = (AlphaButton) findViewById(R.id.btn_apply);

        // 设置数据
        if (recordInfo != null) {
            nameText.setText(recordInfo.getAppName());
            timeText.setText(recordInfo.getApplyTime());

            // The account section shows only when account info exists and its text is non-empty;
            // otherwise the section is removed with GONE.
            if (recordInfo.getAccountInfo() != null
                    && !TextUtils.isEmpty(recordInfo.getAccountInfo().getAccountText())) {
                detailLayout.setVisibility(View.VISIBLE);
                detailText.setText(recordInfo.getAccountInfo().getAccountText());
            } else {
                detailLayout.setVisibility(View.GONE);
            }

            moneyText.setText(recordInfo.getMoney());
            rateText.setText(recordInfo.getRate());
            typeText.setText(recordInfo.getType());
            // A yuan suffix is appended, so an amount of 12.5 shows as "12.5元".
            rebateAmountText.setText(recordInfo.getRebateAmount() + "元");
            stateText.setText(recordInfo.getStateText());
            remarkText.setText(recordInfo.getRemark());
            orderText.setText(recordInfo.getOrderNo());

            // 状态为2时显示提示文字和再次申请按钮，否则隐藏
            if (recordInfo.getStatus() == RebateRecordInfo.STATUS_REJECTED) {
                statusText.setVisibility(View.VISIBLE);
                applyButton.setVisibility(View.VISIBLE);
                statusText.setText(recordInfo.getActionText());
                applyButton.setOnClickListener(this);
            } else {
                statusText.setVisibility(View.GONE);
                // INVISIBLE rather than GONE, so the hidden button keeps its space in the layout.
                applyButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rebate_apply_detail;
    }

    @Override
    public RebateApplyPresenter createPresenter() {
        return new RebateApplyPresenter(this);
    }

    @Override
    public void onClick(View view) {
        if (view == applyButton) {
            if (recordInfo != null) {
                // Fields are copied one by one; status, state text, action text and rebate amount
                // are not carried into the new RebateInfo.
                RebateInfo rebateInfo = new RebateInfo();
                rebateInfo.setName(recordInfo.getAppName());
                rebateInfo.setTime(recordInfo.getApplyTime());
                rebateInfo.setAccountInfo(recordInfo.getAccountInfo());
                rebateInfo.setMoney(recordInfo.getMoney());
                rebateInfo.setRate(recordInfo.getRate());
                rebateInfo.setType(recordInfo.getType());
                rebateInfo.setCategory(recordInfo.getCategory());
                rebateInfo.setRemark(recordInfo.getRemark());
                rebateInfo.setOrderNo(recordInfo.getOrderNo());
                // The source type is passed as a separate argument, not inside RebateInfo.
                Navigator.openRebateApply(rebateInfo, recordInfo.getSourceType());
            }
        }
    }

    public final void loadRecordFromIntent() {
        // 获取申请数据
        recordInfo = getIntent().getParcelableExtra("KEY_DATA");
    }

    @Override
    public void onApplySuccess() {
        // Called by the presenter when an application succeeds; it closes this page.
        finish();
    }
}
