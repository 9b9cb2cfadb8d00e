/*
 * Shows the invite leaderboard and lets the user re-sort it and switch whether their own name is
 * shown. Sorting happens on the device: the title-bar icon opens a popup, the chosen option is
 * handed to the presenter along with the adapter's current list, and the list is then redrawn.
 * Name display is a request to the presenter, which answers with onShowNameSuccess or
 * onShowNameFailed. sortMode holds the last confirmed display mode and sets the button label.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.InviteRankInfo;
import com.brivivia.android.ui.adapter.InviteRankingsListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.utils.DensityUtils;

import util.ApkUtils;

import java.util.ArrayList;
import java.util.List;

import app.presenter.InviteRankingsPresenter;

import w0.SortPopupAdapter;

/**
 * 邀请排行榜
 */
public class InviteRankingsActivity extends BaseListActivity<InviteRankingsPresenter, InviteRankInfo>
        implements InviteRankingsPresenter.InviteRankingsView, View.OnClickListener {

    @BindView(R.id.iv_title_right)
    public ImageView mIvTitleRight;

    @BindView(R.id.tv_get_go_coin)
    public TextView mTvGetGoCoin;

    @BindView(R.id.btn_show_name)
    public Button mBtnShowName;

    /**
     * Holds the name-display mode last confirmed by onShowNameSuccess, not the sort choice. Mode 1
     * gives the hide label and any other value gives the show label.
     */
    public int sortMode = 0;

    public ListPopupWindow mSortPopupMenu;
    public SortPopupAdapter mSortPopupMenuAdapter;
    public InviteRankingsListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_invite_rankings;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<InviteRankInfo, ?> createAdapter() {
        mAdapter = new InviteRankingsListAdapter();
        return mAdapter;
    }

    @Override
    public InviteRankingsPresenter createPresenter() {
        return new InviteRankingsPresenter(this);
    }

    @Override
    public void onItemClick(int position, InviteRankInfo item) {
    }

    @Override
    public void logout() {
        // When the presenter reports a logout, the page closes.
        finish();
    }

    @Override
    public void onShowNameFailed() {
        // Callbacks that arrive while the activity is finishing are ignored, so views are not
        // touched.
        if (isFinishing()) {
            return;
        }
        // sortMode does not change on failure, so this puts back the label that onClick replaced
        // with the waiting text.
        updateShowNameButton();
    }

    @Override
    public void onShowNameSuccess(int mode) {
        if (isFinishing()) {
            return;
        }
        sortMode = mode;
        // The button becomes visible once a mode has been confirmed.
        mBtnShowName.setVisibility(View.VISIBLE);
        // 更新按钮的文本
        updateShowNameButton();
    }

    public final void updateShowNameButton() {
        if (sortMode == 1) {
            mBtnShowName.setText("低调隐藏名字");
        } else {
            mBtnShowName.setText("高调展示名字");
        }
    }

    public final void showSortPopup(List<String> itemList, View clickView, AdapterView.OnItemClickListener itemClickListener) {
        // The popup is built only once. Its items and click listener come from the first call, and
        // later calls only show it again.
        if (mSortPopupMenu == null) {
            mSortPopupMenu = new ListPopupWindow(this);
            mSortPopupMenu.setBackgroundDrawable(getResources().getDrawable(R.drawable.app_bg_popup_menu));
            // The popup is 157 dp wide and sits 3 dp below and 10 dp to the right of its anchor.
            mSortPopupMenu.setWidth(DensityUtils.dp2px(157f));
            mSortPopupMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mSortPopupMenuAdapter = new SortPopupAdapter(InviteRankingsActivity.this, itemList);
            mSortPopupMenu.setAdapter(mSortPopupMenuAdapter);
            mSortPopupMenu.setOnItemClickListener(itemClickListener);
            mSortPopupMenu.setModal(true);
            mSortPopupMenu.setAnchorView(clickView);
            mSortPopupMenu.setVerticalOffset(DensityUtils.dp2px(3f));
            mSortPopupMenu.setHorizontalOffset(DensityUtils.dp2px(10f));
        }
        if (!mSortPopupMenu.isShowing()) {
            mSortPopupMenu.show();
        }
    }

    public final void showSortMenu() {
        List<String> itemList = new ArrayList<>();
        // Item 0 is the coin sort and item 1 the head-count sort; the listener below depends on
        // this order.
        itemList.add("按" + DensityUtils.formatCoinName(getString(R.string.ppx_go_coin)) + "从大到小排序");
        itemList.add("按人数从大到小排序");
        showSortPopup(itemList, mIvTitleRight, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mSortPopupMenu != null) {
                    mSortPopupMenu.dismiss();
                }
                // 选中回调
                mSortPopupMenuAdapter.setSelectedPosition(position);
                mSortPopupMenuAdapter.notifyDataSetChanged();
                // 设置排行榜模式
                presenter.setSortMode(position == 0 ? 0 : 1);
                if (position == 0) {
                    presenter.sortByGoCoin(mAdapter.getDataList());
                } else {
                    presenter.sortByCount(mAdapter.getDataList());
                }
                // The adapter is redrawn after the presenter has handled its list, so the new
                // order shows at once.
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    @OnClick({R.id.iv_title_right, R.id.btn_show_name})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_right:
                showSortMenu();
                break;

            // 显示姓名设置
            case R.id.btn_show_name:
                // Asks for the opposite mode: 2 when the current mode is 1, otherwise 1. The label
                // keeps the waiting text until a callback sets it again.
                presenter.setShowNameMode(sortMode == 1 ? 2 : 1);
                mBtnShowName.setText("正在请求服务器...");
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
        setPageTitle("邀请排行榜");

        // The title-bar icon opens the sort menu through onClick.
        mIvTitleRight.setVisibility(View.VISIBLE);
        mIvTitleRight.setImageResource(R.drawable.app_ic_invite_rank);

        String title = "获得" + DensityUtils.formatCoinName(getString(R.string.ppx_go_coin));
        mTvGetGoCoin.setText(title);
    }
}
