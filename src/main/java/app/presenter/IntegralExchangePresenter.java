/*
 * Lists goods that can be bought with points, page by page, keeps the shown point balance current,
 * and performs exchanges. Page results pass through onBusCall, which rewrites each item's limit
 * and reads the balance from the page JSON before the call goes to the base list presenter.
 * Exchange results arrive on the BUS_INTEGRAL_EXCHANGE_GOODS key registered in the constructor.
 * Login and logout reload the list, and USER_INFO_CHANGED redraws the balance from the session.
 * After a successful exchange by a logged-in user, a GET_MINE_INFO broadcast makes
 * UserInfoPresenter reload its profile config.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.IntegralGoodsInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import account.UserSession;
import app.api.IntegralLoader;
import result.BusArgs;
import result.BusResult;
import bean.ExchangeResult;
import paging.PageResult;
import util.BroadcastUtils;
import util.BusRegistry;

public class IntegralExchangePresenter extends BaseListPresenter<IntegralExchangePresenter.IntegralExchangeView, IntegralGoodsInfo> {

    public interface IntegralExchangeView extends BaseListPresenter.BaseListView<IntegralGoodsInfo> {
        void showExchangeSuccess(int code, String message, long score, IntegralGoodsInfo goodsInfo);

        void showLoading();

        void hideLoading();

        void showScore(long score);
    }

    public IntegralExchangePresenter(IntegralExchangeView iView) {
        super(iView);
        BusRegistry.register(this, "BUS_INTEGRAL_EXCHANGE_GOODS");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Login or logout changes which balance and goods apply, so the whole list is reloaded.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction()) || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        } else if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            // A logged-out user is shown a balance of 0.
            long score = 0;
            if (UserSession.isLogin()) {
                score = UserSession.getUserInfo().getScore();
            }
            view.showScore(score);
        }
    }

    @Override
    public void onBusCall(final String action, Object... args) {

        if (refreshKey.equals(action) || loadMoreKey.equals(action)) {
            PageResult pageResult = null;
            if (args != null && args.length > 0) {
                if (args[0] instanceof PageResult) {
                    pageResult = (PageResult) args[0];
                }
            }
            if (pageResult == null) {
                return;
            }
            if (pageResult.getList() != null && pageResult.getList().size() > 0) {
                // A limit of 0 is rewritten to -1 before the page reaches super.onBusCall, so the
                // base list sees the adjusted items. For example, limits 0 and 5 become -1 and 5.
                for (IntegralGoodsInfo goodsInfo : (List<IntegralGoodsInfo>) pageResult.getList()) {
                    goodsInfo.setLimit(goodsInfo.getLimit() == 0 ? -1 : goodsInfo.getLimit());
                }
            }
            if (!TextUtils.isEmpty(pageResult.getJson())) {
                try {
                    final JSONObject jsonObject = new JSONObject(pageResult.getJson());
                    // getLong throws JSONException when score is absent or not numeric. The catch
                    // below then leaves both the session and the view unchanged.
                    final long score = jsonObject.getLong("score");
                    // The session update, broadcast and view update are handed to post, not run
                    // inside this bus callback.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (UserSession.isLogin()) {
                                // The long balance is narrowed to int for the session. The
                                // broadcast reaches this presenter's own USER_INFO_CHANGED branch
                                // as well.
                                UserSession.getUserInfo().setScore((int) score);
                                BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                            }

                            // This cast assumes the view is an Activity. Once that Activity has
                            // finished, the score is still stored in the session but not drawn.
                            if (!ActivityUtils.isActivityAlive((Activity) view)) {
                                return;
                            }

                            view.showScore(score);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        super.onBusCall(action, args);
        if ("BUS_INTEGRAL_EXCHANGE_GOODS".equals(action)) {
            handleExchangeResult(args);
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(SDKActions.LOGIN_SUCCESS);
        list.add(SDKActions.LOGOUT_SUCCESS);
        list.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void loadPage(String logTag, int page, String callBackKey) {
        IntegralLoader.loadIntegralGoods(logTag, page, callBackKey, 10);
    }

    /**
     * This only starts the request. The outcome comes back on the bus key to handleExchangeResult.
     */
    public void exchangeGoods(int goodsId, String phone) {
        view.showLoading();
        IntegralLoader.exchangeGoodsAsync(goodsId, phone);
    }


    public final void handleExchangeResult(Object[] args) {
        // Results for a view Activity that is no longer alive are dropped, so nothing is drawn on
        // a finished screen.
        if (view != null && view instanceof Activity) {
            if (!ActivityUtils.isActivityAlive((Activity) view)) {
                return;
            }
        }
        BusResult busResult = BusArgs.parse(args);
        if (busResult.isSuccess()) {
            ExchangeResult exchangeResult = (ExchangeResult) busResult.getData();
            // A success without an exchange result or goods returns without any view call.
            if (exchangeResult == null || exchangeResult.getGoods() == null) {
                return;
            }
            if (view != null) {
                view.showExchangeSuccess(exchangeResult.getCode(), exchangeResult.getMessage(), exchangeResult.getScore(), exchangeResult.getGoods());
            }
            if (UserSession.isLogin()) {
                // UserInfoPresenter listens for GET_MINE_INFO and reloads the profile config.
                BroadcastUtils.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
            }

        } else {
            // On failure the server message is toasted, and the loading shown by exchangeGoods is
            // hidden.
            showToast(busResult.getMessage());
            view.hideLoading();
        }
    }
}
