/*
 * Queries the user's state. requestUserState shows loading and hands the parameters to
 * UserStateApi, and the answer comes back on the bus under the action that the constructor
 * registers.
 */
package app.mine;

import com.brivivia.sdk.common.entity.QueryUserStateResp;
import com.brivivia.sdk.common.utils.ActivityUtils;

import api.UserStateApi;
import base.BasePresenter;
import util.BusRegistry;
import result.BusArgs;
import result.BusResult;

/**
 * 查询用户状态Presenter
 */
public class QueryUserStatePresenter extends BasePresenter<QueryUserStatePresenter.QueryUserStateView> {

    private static final String ACTION_QUERY_USER_STATE_RESULT = "BUS_QUERY_USER_STATE_RESULT";

    public interface QueryUserStateView {

        void showLoading();

        void showUserState(QueryUserStateResp resp);

        void showError(String msg);
    }

    public QueryUserStatePresenter(QueryUserStateView view) {
        super(view);

        BusRegistry.register(this, ACTION_QUERY_USER_STATE_RESULT);
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);

        if (ACTION_QUERY_USER_STATE_RESULT.equals(action)) {
            BusResult busResult = BusArgs.parse(args);
            // Either outcome reaches the view only while its activity is alive; on success the
            // data is cast to QueryUserStateResp.
            if (busResult.isSuccess()) {
                if (ActivityUtils.isActivityAlive(view)) {
                    view.showUserState((QueryUserStateResp) busResult.getData());
                }
            } else {
                String msg = busResult.getMessage();
                if (ActivityUtils.isActivityAlive(view)) {
                    view.showError(msg);
                }
            }
        }
    }

    /**
     * 查询用户状态
     */
    public void requestUserState(String encryParams) {
        // Loading is skipped when there is no view, but the query is still sent.
        if (view != null) {
            view.showLoading();
        }
        // The parameters are passed through unchanged; this class neither builds nor checks them.
        UserStateApi.query(encryParams);
    }
}
