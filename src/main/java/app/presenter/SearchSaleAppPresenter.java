/*
 * Reacts to two search broadcasts: a sale-app search result that may name an app, and a request to
 * search for a given app's name. addActions registers both actions, and onReceive answers each
 * with direct view calls.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

import base.BaseReceiver;

public class SearchSaleAppPresenter extends BaseReceiver<SearchSaleAppPresenter.SearchSaleAppView> {
    public interface SearchSaleAppView {
        void onSearchAppName(String name);

        void onSearchFinished();

        void onSaleAppFound(int appId, String appName);
    }

    public SearchSaleAppPresenter(SearchSaleAppView iView) {
        super(iView);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String action = intent.getAction();

        if (Actions.SEARCH_SALE_APP_SUCCESS.equals(action)) {
            // A missing extra defaults to -1, so only broadcasts whose search_for_key is 1 are
            // handled here.
            int searchFor = intent.getIntExtra("search_for_key", -1);
            if (searchFor == 1) {
                int appid = intent.getIntExtra("appid", 0);
                String appname = intent.getStringExtra("appname");
                // appid defaults to 0, so a missing, zero or negative id reports nothing.
                if (appid > 0) {
                    view.onSaleAppFound(appid, appname);
                }
            }
        } else if (Actions.MARKET_SEARCH_THIS_APP.equals(action)) {
            // Without the appInfo extra the broadcast is ignored. With it, the view gets the app
            // name first and is then told the search is finished, in that order.
            if (intent.hasExtra("appInfo")) {
                AppInfo appInfo = (AppInfo) intent.getParcelableExtra("appInfo");
                view.onSearchAppName(appInfo.getAppName());
                view.onSearchFinished();
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(Actions.SEARCH_SALE_APP_SUCCESS);
        list.add(Actions.MARKET_SEARCH_THIS_APP);
    }
}
