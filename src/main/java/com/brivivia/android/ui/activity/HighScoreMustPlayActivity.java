/*
 * Lists every game of one home module, identified by modid, under the module's title. The list
 * request goes through HighScoreApi, and its answer comes back to onBusCall through the bus name
 * registered in onCreate. Registration happens before the first load, so the listener is in place
 * when the result is posted. A failure shows a toast and an error view whose retry reloads the
 * list.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.HighScoreMustPlayInfo;
import com.brivivia.android.ui2.gamehub.adapter.GameHubListAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.api.HighScoreApi;
import app.main.AppRouter;
import app.mine.NoOpPresenter;
import model.HighScoreMustPlayResp;
import result.BusArgs;
import result.BusResult;
import util.BusRegistry;
import widget.LoadingStateView;

/**
 * 高分必玩：一个首页模块（modid）的全部游戏
 */
public class HighScoreMustPlayActivity extends BaseTitleActivity<NoOpPresenter> implements BusRegistry.BusListener {
    /**
     * The only bus name this listener registers, so onBusCall does not check the name it receives.
     */
    private static final String BUS_MUST_PLAY = "BUS_LOAD_HIGH_SCORE_MUST_PLAY_LIST";

    /**
     * Module id from the intent extra key_mod_id; it is passed unchanged to the list request.
     */
    public String modId;
    public GameHubListAdapter adapter;
    public LoadingStateView stateView;

    @Override
    public void getIntentData() {
        modId = getIntent().getStringExtra("key_mod_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("高分必玩");
        // Pull to refresh is turned off; the only way to reload is the error view's retry.
        findViewById(R.id.swipe_refresh_layout).setEnabled(false);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GameHubListAdapter(list);
        // A tap opens that game's detail, with 高分必玩 passed as the third argument.
        adapter.setItemClickListener((position, app) -> AppRouter.openAppDetail(app.getAppId(), app.getAppName(), "高分必玩"));
        list.setAdapter(adapter);
        stateView = new LoadingStateView(list);
        BusRegistry.register(this, BUS_MUST_PLAY);
        load();
    }

    private void load() {
        stateView.showLoading();
        HighScoreApi.loadMustPlayList(modId);
    }

    @Override
    public void onBusCall(String name, Object... args) {
        BusResult result = BusArgs.parse(args);
        // The result is ignored once the page is finishing, so no view of a closing activity is
        // touched.
        if (isFinishing()) {
            return;
        }
        if (!result.isSuccess()) {
            showToast(result.getMessage());
            stateView.showError(v -> load());
            return;
        }
        // On success the data is cast to HighScoreMustPlayResp, so any other payload type would
        // throw here.
        HighScoreMustPlayInfo info = ((HighScoreMustPlayResp) result.getData()).getMustPlayInfo();
        stateView.showContent();
        // The server's module title replaces the generic page title.
        setPageTitle(info.getTitle());
        // The list is cleared before adding, so a retry replaces the rows instead of appending to
        // them.
        adapter.clearData();
        adapter.addData(info.getAppList());
    }
}
