/*
 * Shows the user's welfare-coin balance, an optional tips block and the list of coin records. The
 * list page base class gets its layout, a WelfareCoinRecordPresenter bound to this page as its
 * view, and an adapter that turns each record into a title, a signed amount and a time. initView
 * first lets the base class set up, then writes the balance from UserSession and shows the tips
 * only when the launching intent carries some.
 */
package com.brivivia.android.ui.activity;

import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityCommonMessageBinding;
import com.brivivia.android.ui.adapter.MineRowAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.WelfareCoinRecordInfo;

import java.math.BigDecimal;

import account.UserSession;
import app.main.SpanTextBuilder;
import app.mine.WelfareCoinRecordPresenter;

/**
 * 福利币：余额、说明和收支记录
 */
public class WelfareCoinActivity extends BaseListActivity<WelfareCoinRecordPresenter, WelfareCoinRecordInfo>
        implements WelfareCoinRecordPresenter.WelfareCoinRecordView {

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_welfare_coin;
    }

    @Override
    public WelfareCoinRecordPresenter createPresenter() {
        return new WelfareCoinRecordPresenter(this);
    }

    @Override
    public BaseRecyclerAdapter<WelfareCoinRecordInfo, ?> createAdapter() {
        // Each row is drawn by MineRowAdapter from the two texts and the time returned below.
        return new MineRowAdapter<WelfareCoinRecordInfo>() {
            @Override
            public String[] texts(WelfareCoinRecordInfo item) {
                // toPlainString after stripTrailingZeros keeps a whole amount such as 500 from
                // printing as 5E+2, and drops any trailing fractional zeros the coin carries.
                String amount = BigDecimal.valueOf(item.getCoin()).stripTrailingZeros().toPlainString();
                // Only positive amounts get a plus sign; a negative one keeps its own minus and
                // zero shows with no sign, e.g. 10 gives "+10福利币" and -3 gives "-3福利币".
                return new String[]{item.getTitle(), (item.getCoin() > 0 ? "+" : "") + amount + "福利币"};
            }

            @Override
            public long time(WelfareCoinRecordInfo item) {
                return item.getTime();
            }
        };
    }

    /** The tips (key_tips) show above the records when there are any. */
    @Override
    public void initView() {
        super.initView();
        setPageTitle("福利币");
        TextView balance = findViewById(R.id.tv_welfare_coin_balance);
        // Only the balance text from UserSession gets the highlight colour; the label before it
        // keeps the default text colour.
        balance.setText(new SpanTextBuilder().append("福利币余额：").appendSpan(UserSession.getWelfareCoinText(),
                new ForegroundColorSpan(getResources().getColor(R.color.ppx_text_highlight))));
        AppActivityCommonMessageBinding tips = AppActivityCommonMessageBinding.bind(findViewById(R.id.layout_welfare_coin_tips));
        // A missing extra gives null, which TextUtils.isEmpty treats like an empty string, so the
        // tips block is then hidden.
        String text = getIntent().getStringExtra("key_tips");
        tips.message.setText(text);
        tips.getRoot().setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
