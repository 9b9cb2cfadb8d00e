/*
 * Game and server list ("开服表") with a custom title bar, a header that switches between a game tab
 * and a server tab, and filter buttons for the server tab. BaseListActivity drives paging through
 * a GameListReceiver created with listMode 2 and filterType 0. Header clicks call reloadList,
 * which updates the presenter's type id and sort mode and refreshes. The presenter reports
 * background and banner image URLs through onSortChanged and onTagChanged. After a refresh, the
 * time text it exposes fills the header time row. EmptyStateHelper puts headerBinding's view at
 * the top of the list.
 */
package com.brivivia.android.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityNewChuanqiGameListBinding;
import com.brivivia.android.databinding.AppViewHeaderChuanqiListBinding;
import com.brivivia.android.ui.adapter.GameServerListAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.main.AppRouter;

import config.AppConfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import core.AppContext;

import com.brivivia.sdk.common.utils.DensityUtils;
import util.StatusBarHelper;
import util.ViewSizeUtils;

import java.lang.ref.SoftReference;

import list.BaseHeaderListAdapter;

import app.presenter.GameListReceiver;

import paging.PageResult;

/**
 * 游戏列表
 */

public class NewChuanQiGameListActivity extends BaseListActivity<GameListReceiver, AppInfo> implements GameListReceiver.GameListView {

    /**
     * Sort mode given to the presenter at creation; 2 matches the mode the game tab reloads with.
     */
    public int listMode;
    /**
     * Passed to the presenter at creation. onRefreshSuccess fills the header time row only while
     * it is 0.
     */
    public int filterType;
    /**
     * Text sent to the search screen. It is replaced after each refresh or load-more with the
     * presenter's getEndTime value.
     */
    public String keyword;

    public AppActivityNewChuanqiGameListBinding mainBinding;
    public AppViewHeaderChuanqiListBinding headerBinding;
    /**
     * The same instance createPresenter returns, kept with its concrete type so getStartTime can
     * be called on it.
     */
    public GameListReceiver serverPresenter;

    /**
     * Sets the defaults before any lifecycle call, so createPresenter sees listMode 2 and
     * filterType 0.
     */
    public NewChuanQiGameListActivity() {
        this.listMode = 2;
        this.filterType = 0;
        this.keyword = "";
    }

    @Override
    public View createContentView() {
        // Both bindings are inflated here, and only the main root becomes the content view. The
        // header root is attached later through EmptyStateHelper.createHeaderView.
        mainBinding = AppActivityNewChuanqiGameListBinding.inflate(getLayoutInflater());
        headerBinding = AppViewHeaderChuanqiListBinding.inflate(getLayoutInflater());
        return mainBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setLightStatusBar(this, true);
        setPageTitle("开服表");
        initHeader();
        initListener();
    }

    public final void initHeader() {
        mainBinding.tvSearch.setHint(AppConfig.searchHint);

        // Starts with the "all" filter and the game tab selected, matching the initial listMode of
        // 2.
        headerBinding.tvFilterAll.setSelected(true);
        headerBinding.tvTabGame.setSelected(true);

        mainBinding.layoutContent.setBackgroundColor(AppContext.get().getResources().getColor(R.color.app_chuanqi_bg));

        // The title bar sits below the status bar, so its height includes the status bar height
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainBinding.layoutTitleBar.getLayoutParams();
        // For example, if 45dp comes to 135px and the status bar is 72px tall, the title bar is
        // 207px.
        layoutParams.height = DensityUtils.dp2px(45.0F) + ActivityUtils.getStatusBarHeight(AppContext.get());
        mainBinding.layoutTitleBar.setLayoutParams(layoutParams);
    }

    public final void loadBackground(String background) {
        // The same drawable is used as placeholder and error image, so a missing or failing URL
        // leaves the default top background showing.
        Glide.with(BaseApplication.getInstance())
                .load(background)
                .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .placeholder(R.drawable.app_chuanqi_bg_top)
                .error(R.drawable.app_chuanqi_bg_top)
                .into(mainBinding.ivTopBg);
    }

    public final void loadBanner(String banner) {
        // An empty or null URL hides the banner rather than showing the placeholder colour.
        if (TextUtils.isEmpty(banner)) {
            headerBinding.ivBanner.setVisibility(View.GONE);
            return;
        }
        headerBinding.ivBanner.setVisibility(View.VISIBLE);
        Glide.with(BaseApplication.getInstance())
                .asBitmap()
                .load(banner)
                .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .placeholder(R.color.app_chuanqi_bg)
                .error(R.color.app_chuanqi_bg)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource != null) {
                            // Sizes the view to the bitmap's width and height before it is drawn,
                            // so the banner keeps the image's proportions.
                            ViewSizeUtils.setImageSize(headerBinding.ivBanner, resource.getWidth(), resource.getHeight());
                        }
                        // Returning false lets Glide go on and put the bitmap into ivBanner.
                        return false;
                    }
                })
                .into(headerBinding.ivBanner);
    }


    public final void initListener() {
        mainBinding.ivBack.setOnClickListener(this::onBackClick);
        mainBinding.tvSearch.setOnClickListener(this::onSearchClick);
        mainBinding.ivSearch.setOnClickListener(this::onSearchIconClick);
        mainBinding.btnSearch.setOnClickListener(this::onSearchHintClick);

        headerBinding.tvFilterAll.setOnClickListener(this::onFilterAllClick);
        headerBinding.tvFilterFive.setOnClickListener(this::onFilterFiveClick);
        headerBinding.tvFilterFour.setOnClickListener(this::onFilterFourClick);

        // The game tab hides the filter row. It passes -1 so the presenter keeps its current type
        // id, and switches to sort mode 2.
        headerBinding.tvTabGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headerBinding.layoutFilter.setVisibility(View.GONE);
                headerBinding.tvTabGame.setSelected(true);
                headerBinding.tvTabServer.setSelected(false);
                reloadList(-1, 2);
            }
        });

        headerBinding.tvTabServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headerBinding.layoutFilter.setVisibility(View.VISIBLE);
                headerBinding.tvTabGame.setSelected(false);
                headerBinding.tvTabServer.setSelected(true);
                // The server tab reuses the presenter's current type id, so the filter chosen
                // earlier still applies, and switches to sort mode 1.
                reloadList(presenter.getTypeId(), 1);
            }
        });
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new GameServerListAdapter();
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        // Supplies the list helper that adds the header view and the empty-state text.
        return new EmptyStateHelper(this);
    }

    @Override
    public GameListReceiver createPresenter() {
        serverPresenter = new GameListReceiver(this, this.filterType, this.listMode);
        return serverPresenter;
    }

    /**
     * A negative typeId leaves the presenter's type id unchanged, and sortType is always replaced
     * before the refresh. Nothing happens if the presenter is not created yet.
     */
    public final void reloadList(int typeId, int mListMode) {
        if (presenter != null) {
            if (typeId >= 0) {
                presenter.setTypeId(typeId);
            }
            presenter.setSortType(mListMode);
            presenter.refresh();
        }
    }

    @Override
    public void onSortChanged(String url) {
        // The presenter reports the background image URL through this sort callback, and it is
        // loaded into the top background.
        loadBackground(url);
    }

    @Override
    public void onTagChanged(String url) {
        loadBanner(url);
    }


    @Override
    public void onItemClick(int position, AppInfo data) {
        AppRouter.openAppDetail(data.getAppId(), data.getAppName(), getPageName());
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        mainBinding.tvSearch.setHint(keyword);
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> result, boolean isLoadMore) {
        super.onRefreshSuccess(result, isLoadMore);

        if (presenter != null) {
            // The presenter's getEndTime value becomes the keyword and the search box hint.
            setKeyword(presenter.getEndTime());
            if (filterType == 0) {
                // Feeds the header time row, which setHeaderText shows only under the "all"
                // filter.
                setHeaderText(serverPresenter.getStartTime());
            }
        }
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> result, boolean isLoadMore) {
        super.onLoadMoreSuccess(result, isLoadMore);
        if (presenter != null) {
            setKeyword(presenter.getEndTime());
        }
    }

    public void setHeaderText(String text) {
        // Empty text hides the row. Otherwise the text is always stored, but the row is shown only
        // while "all" is selected. onFilterAllClick can then reveal stored text later by checking
        // its length.
        if (TextUtils.isEmpty(text)) {
            headerBinding.layoutTime.setVisibility(View.GONE);
        } else {
            if (headerBinding.tvFilterAll.isSelected()) {
                headerBinding.layoutTime.setVisibility(View.VISIBLE);
            } else {
                headerBinding.layoutTime.setVisibility(View.GONE);
            }
            headerBinding.tvTime.setText(text);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSearchClick(View view) {
        // The tap on the search text and the tap on the search icon both pass the keyword with an
        // empty second argument. The button passes the keyword in both places.
        AppRouter.openSearch(keyword, "", getPageName());
    }

    private void onSearchIconClick(View view) {
        AppRouter.openSearch(keyword, "", getPageName());
    }

    private void onSearchHintClick(View view) {
        AppRouter.openSearch(keyword, keyword, getPageName());
    }

    private void onFilterAllClick(View view) {
        // Shows the time row again only if an earlier refresh stored non-empty text in tvTime.
        if (headerBinding.tvTime.getText().length() <= 0) {
            headerBinding.layoutTime.setVisibility(View.GONE);
        } else {
            headerBinding.layoutTime.setVisibility(View.VISIBLE);
        }
        headerBinding.tvFilterAll.setSelected(true);
        headerBinding.tvFilterFive.setSelected(false);
        headerBinding.tvFilterFour.setSelected(false);
        // Type id 0 with sort mode 1. The four- and five- filters below pass type ids 4 and 5 and
        // always hide the time row.
        reloadList(0, 1);
    }


    private void onFilterFourClick(View view) {
        headerBinding.layoutTime.setVisibility(View.GONE);
        headerBinding.tvFilterAll.setSelected(false);
        headerBinding.tvFilterFive.setSelected(false);
        headerBinding.tvFilterFour.setSelected(true);
        reloadList(4, 1);
    }

    private void onFilterFiveClick(View view) {
        headerBinding.layoutTime.setVisibility(View.GONE);
        headerBinding.tvFilterAll.setSelected(false);
        headerBinding.tvFilterFive.setSelected(true);
        headerBinding.tvFilterFour.setSelected(false);
        reloadList(5, 1);
    }

    /**
     * Header and empty-state helper for the list. It shows "暂无游戏" on a transparent background, so
     * the activity's own background stays visible when the list is empty.
     */
    public static class EmptyStateHelper extends BaseHeaderListAdapter<AppInfo> {

        /**
         * Soft reference, so the helper does not keep the activity reachable by itself.
         */
        public final SoftReference<NewChuanQiGameListActivity> activityRef;

        public EmptyStateHelper(NewChuanQiGameListActivity aty) {
            super(aty.recyclerView, aty.listCallback);
            setEmptyText("暂无游戏");
            activityRef = new SoftReference<>(aty);
            setEmptyBackgroundColor(AppContext.get().getResources().getColor(R.color.ppx_view_transparent));
        }

        @Override
        public View createHeaderView() {
            // Falls back to the base header view if the activity has been collected or its header
            // binding is missing.
            NewChuanQiGameListActivity aty = activityRef.get();
            if (aty != null && aty.headerBinding != null) {
                return aty.headerBinding.getRoot();
            }
            return super.createHeaderView();
        }
    }
}
