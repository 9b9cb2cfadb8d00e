/*
 * Searches games by keyword in a paged list built on BaseListActivity. The nested SearchPresenter
 * holds the current keyword and sends it with every page request under CMD_SEARCH. The activity
 * sets that keyword in initView before the first load, and again on each search tap before calling
 * listCallback.loadData(). Tapping a result opens its detail page, labelled with the caller's
 * source followed by 》搜索.
 */
package com.brivivia.android.ui2.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppActivitySearchAppBinding;
import com.brivivia.android.ui2.gamehub.adapter.GameHubListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.Collections;

import app.main.AppRouter;
import loader.ListLoader;
import util.ToastUtils;

/**
 * 搜索游戏：按关键字查找游戏
 */
public class SearchAppActivity extends BaseListActivity<SearchAppActivity.SearchPresenter, AppInfo> {
    /** Games whose name holds the keyword, paged. */
    public static final int CMD_SEARCH = 90200;

    public AppActivitySearchAppBinding binding;
    public EditText etKeyword;
    public String source;

    /** The screen draws its own bar: back, the keyword box, clear and search. */
    @Override
    public View createContentView() {
        binding = AppActivitySearchAppBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public RecyclerView findListView() {
        return binding.searchResultList;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new GameHubListAdapter(recyclerView);
    }

    @Override
    public void initView() {
        // The base loads the first page: it searches the keyword the page is opened with.
        String keyword = getIntent().getStringExtra("key_keyword");
        // A null extra becomes an empty keyword, and " abc " becomes "abc".
        presenter.keyword = keyword == null ? "" : keyword.trim();
        super.initView();
        setPageTitle("搜索");
        setTitleBarVisible(false);
        source = getIntent().getStringExtra("key_source");
        etKeyword = binding.etKeyword;
        etKeyword.setHint(getIntent().getStringExtra("key_hint"));
        // The box shows the extra untrimmed, while the presenter searches the trimmed copy.
        etKeyword.setText(getIntent().getStringExtra("key_keyword"));
        binding.tvSearch.setOnClickListener(this::onSearchClicked);
        binding.btnBack.setOnClickListener(v -> finish());
        binding.ivDelete.setOnClickListener(v -> etKeyword.setText(""));
    }

    /** An empty box searches the hint when there is one. */
    private void onSearchClicked(View view) {
        String keyword = etKeyword.getText().toString().trim();
        // For example, a box holding only spaces with hint "abc" searches "abc"; with no hint, the
        // empty keyword leads to the toast below.
        if (keyword.isEmpty() && etKeyword.getHint() != null) {
            keyword = etKeyword.getHint().toString().trim();
        }
        if (keyword.isEmpty()) {
            ToastUtils.show("请输入游戏名称");
            return;
        }
        // The keyword is replaced before loadData, so the reload asks for the new text.
        presenter.keyword = keyword;
        listCallback.loadData();
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // If key_source was absent, source is null and string concatenation yields the label
        // null》搜索.
        AppRouter.openAppDetail(item.getAppId(), item.getAppName(), source + "》搜索");
    }

    public static class SearchPresenter extends BaseListPresenter<SearchAppActivity, AppInfo> {
        public String keyword = "";

        public SearchPresenter(SearchAppActivity view) {
            super(view);
        }

        @Override
        public void loadPage(String tag, int page, String lastId) {
            // keyword is read at each call, so every page uses whatever the activity set last.
            ListLoader.loadListWithParams(tag, page, lastId, CMD_SEARCH, 10, AppInfo.class, false,
                    Collections.singletonMap("keyword", keyword));
        }
    }
}
