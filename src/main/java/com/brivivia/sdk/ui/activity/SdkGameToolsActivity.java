/*
 * Shows two game tools. The first is a list of click plans loaded by PlanPresenter through the
 * list base class. The second is a row of speed-multiple buttons built from the speed config in
 * SdkSettings. initView draws the row from the stored config at once and then requests a fresh
 * one. onSpeedConfigChanged rebuilds the whole row whenever it is called, and tapping a button
 * only requests its multiple; the highlight moves when the row is rebuilt.
 */
package com.brivivia.sdk.ui.activity;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.MineRowAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.SdkAcceleratorConfigInfo;
import com.smartchen.emuclicklib.bean.Plan;

import java.math.BigDecimal;

import app.api.SpeedConfigApi;
import app.mine.PlanPresenter;
import app.mine.SpeedConfigPresenter;
import app.sdk.util.SdkSettings;

/**
 * 游戏工具：加速倍数（带加速悬浮球）和连点方案
 */
public class SdkGameToolsActivity extends BaseListActivity<PlanPresenter, Plan>
        implements PlanPresenter.PlanView, SpeedConfigPresenter.SpeedConfigView {

    /**
     * Container the speed buttons are rebuilt into.
     */
    public LinearLayout speedOptions;
    /**
     * Kept so onDestroy can release it; it is created in initView.
     */
    public SpeedConfigPresenter speedPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_sdk_game_tools;
    }

    @Override
    public PlanPresenter createPresenter() {
        return new PlanPresenter(this);
    }

    @Override
    public BaseRecyclerAdapter<Plan, ?> createAdapter() {
        return new MineRowAdapter<Plan>() {
            @Override
            public String[] texts(Plan item) {
                return new String[]{item.getName(), item.getDesc()};
            }

            @Override
            public long time(Plan item) {
                // Plans are given no time, so every row gets 0.
                return 0;
            }
        };
    }

    /** The plans load with the list; the speed config is asked for at once. */
    @Override
    public void initView() {
        super.initView();
        setPageTitle("游戏工具");
        speedOptions = findViewById(R.id.layout_speed_options);
        speedPresenter = new SpeedConfigPresenter(this);
        // Drawn from the stored config before the request, so any stored multiples show while the
        // answer is pending.
        onSpeedConfigChanged();
        // Passes no multiple, whereas a button tap passes the one it shows.
        SpeedConfigApi.request(null);
    }

    /** One button per multiple the config offers; the current one is selected, a tap sets another. */
    @Override
    public void onSpeedConfigChanged() {
        SdkAcceleratorConfigInfo config = SdkSettings.getInstance().getSpeedConfig();
        // Old buttons are removed first so repeated callbacks do not stack a second row.
        speedOptions.removeAllViews();
        // With no list of multiples the row is left empty.
        if (config.getSpeeds() == null) {
            return;
        }
        for (final Float speed : config.getSpeeds()) {
            TextView option = new TextView(this);
            // stripTrailingZeros drops needless zeros and toPlainString avoids exponent form: 2.0
            // shows as x2, 1.5 as x1.5, and 10.0 as x10 rather than x1E+1.
            option.setText("x" + BigDecimal.valueOf(speed).stripTrailingZeros().toPlainString());
            option.setGravity(Gravity.CENTER);
            option.setPadding(24, 12, 24, 12);
            boolean current = speed == config.getSpeed();
            option.setSelected(current);
            option.setTextColor(getResources().getColor(current ? R.color.ppx_text_highlight : R.color.ppx_text_content));
            // Each listener captures its own multiple; the selection shown changes only when
            // onSpeedConfigChanged runs again.
            option.setOnClickListener(v -> SpeedConfigApi.request(speed));
            speedOptions.addView(option, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void onDestroy() {
        speedPresenter.onRelease();
        super.onDestroy();
    }
}
