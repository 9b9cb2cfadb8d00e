/*
 * Listens for the sale-search broadcast and, when the pick was made for the flea market, passes
 * the game's id and name to the page.
 */
package presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;

import java.util.ArrayList;

import base.BaseReceiver;

/**
 * 1折淘号页面 Presenter：把搜索页选中的游戏告诉页面
 */
public class FleaMarketPresenter extends BaseReceiver<FleaMarketPresenter.Listener> {

    public interface Listener {
        /** A game was picked to search for: its id and name. */
        void onSearchKeyChanged(int appId, String appName);
    }

    public FleaMarketPresenter(Listener listener) {
        super(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Picks made for other screens carry another search_for_key and are ignored; a missing key
        // reads as -1, so it never matches.
        if (Actions.SEARCH_SALE_APP_SUCCESS.equals(intent.getAction()) && intent.getIntExtra("search_for_key", -1) == 2) {
            view.onSearchKeyChanged(intent.getIntExtra("appid", 0), intent.getStringExtra("appname"));
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add(Actions.SEARCH_SALE_APP_SUCCESS);
    }
}
