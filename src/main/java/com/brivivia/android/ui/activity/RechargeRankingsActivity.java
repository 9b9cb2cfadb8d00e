/*
 * Shows the recharge ranking of users and lets the current user switch whether their name is
 * displayed. The presenter reports the current name display mode, which makes the toggle button
 * visible and sets its label. A tap requests the other mode and shows a waiting label until a load
 * or failure callback sets the label again.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.RechargeRankingsListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.user.UserInfo;

import account.UserSession;

import app.presenter.RechargeRankingsPresenter;

/**
 * 充值排行榜
 */
public class RechargeRankingsActivity
		extends BaseListActivity<RechargeRankingsPresenter, UserInfo>
		implements RechargeRankingsPresenter.RechargeRankingsView, View.OnClickListener {
	@BindView(R.id.btn_show_name)
	public Button mBtnShowName;
	@BindView(R.id.tv_txt_vip_grade)
	public TextView mTvTxtVipGrade;

	/**
	 * Mode 1 labels the button to hide the name; any other value, including the starting 0, labels
	 * it to show the name.
	 */
	public int nameDisplayMode = 0;

	@Override
	public int getLayoutId() {
		return R.layout.app_activity_recharege_rankings;
	}

	@Nullable
	@Override
	public BaseRecyclerAdapter<UserInfo, ?> createAdapter() {
		return new RechargeRankingsListAdapter();
	}

	@Override
	public void onItemClick(int pos, UserInfo userInfo) {
	}

	@Override
	public RechargeRankingsPresenter createPresenter() {
		return new RechargeRankingsPresenter(this);
	}

	@Override
	public void onNameDisplayModeLoaded(int nameDisplayMode) {
		// Skips the update once the activity is finishing.
		if (isFinishing()) {
			return;
		}
		this.nameDisplayMode = nameDisplayMode;
		mBtnShowName.setVisibility(View.VISIBLE);
		updateShowNameButton();
	}

	@Override
	public void onNameDisplayModeChangeFailed() {
		if (isFinishing()) {
			return;
		}
		// The mode is unchanged on failure, so this only puts back the label that the waiting text
		// replaced.
		updateShowNameButton();
	}

	/**
	 * 更新隐藏姓名按钮状态
	 */
	public final void updateShowNameButton() {
		if (nameDisplayMode == 1) {
			mBtnShowName.setText("低调隐藏名字");
		} else {
			mBtnShowName.setText("高调展示名字");
		}
	}

	@Override
	@OnClick(R.id.btn_show_name)
	public void onClick(View v) {
		if (v.getId() == R.id.btn_show_name) {
			// Requests mode 2 from mode 1 and mode 1 from any other value; starting at 0, the
			// first tap asks for 1.
			presenter.changeNameDisplayMode(nameDisplayMode == 1 ? 2 : 1);
			mBtnShowName.setText("正在请求服务器...");
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recyclerView.setBackgroundResource(R.color.ppx_view_white);
		setPageTitle("充值排行榜");
	}

	@Override
	public void onResume() {
		super.onResume();

		// Checked on every resume, so the VIP grade text shows only while the status is 1.
		mTvTxtVipGrade.setVisibility(UserSession.getVipStatus() == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void logout() {
		// Logging out closes the page.
		finish();
	}
}
