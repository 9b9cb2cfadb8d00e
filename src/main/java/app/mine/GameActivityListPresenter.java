/*
 * Loads pages of game activities as GameActivityInfo items under request type 814, optionally
 * narrowed to one game.
 */
package app.mine;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.brivivia.sdk.common.base.BaseLoadPresenter;
import com.brivivia.sdk.common.entity.GameActivityInfo;

import java.util.Collections;

import loader.ListLoader;

/**
 * 游戏活动Presenter
 */
public class GameActivityListPresenter extends BaseLoadPresenter<GameActivityListPresenter.GameActivityListView, GameActivityInfo> {

    public interface GameActivityListView extends BaseLoadPresenter.LoadView<GameActivityInfo> {
    }

    public GameActivityListPresenter(GameActivityListView listViewDelegate) {
        super(listViewDelegate);
    }

    @Override
    public Class getItemClass() {
        // Tells the loader which class to parse each item into.
        return GameActivityInfo.class;
    }

    /** The game of the screen's INTENT_KEY_APP_ID (AppRouter.openGameActivity) is sent; without one, every game's. */
    @Override
    public void loadPage(String tag, int page, String lastId) {
        // Only a Fragment view has a host activity to read the id from; any other view, or a
        // fragment with no activity, leaves appId null.
        Activity host = view instanceof Fragment ? ((Fragment) view).getActivity() : null;
        String appId = host == null ? null : host.getIntent().getStringExtra("INTENT_KEY_APP_ID");
        // With no id the extra-parameter map is null, so no appid is sent.
        ListLoader.loadListWithParams(tag, page, lastId, getRequestType(), 10, getItemClass(), false,
                appId == null ? null : Collections.singletonMap("appid", appId));
    }

    @Override
    public int getRequestType() {
        return 814;
    }
}
