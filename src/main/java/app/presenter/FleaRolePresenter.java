/*
 * Drives a role info screen. loadRoleInfo and modifyRoleName put the view into a loading state and
 * hand the request to GoodsTradeService, and the answers come back as bus calls. The constructor
 * registers the two names that onBusCall routes: BUS_GET_BUY_FLEA_ROLE_INFO goes to handleRoleInfo
 * and BUS_MODIFY_ROLE_NAME goes to handleModifyName. Each handler parses the arguments with
 * BusArgs and calls a success or failure method on the view, toasting the server message on
 * failure. cancelOrder and updateRoleName start their work without touching the view.
 */
package app.presenter;

import result.BusArgs;
import result.BusResult;
import app.api.GoodsTradeService;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import base.BaseReceiver;
import model.BuyRoleInfo;
import request.NameModifyRequest;
import util.BusRegistry;
import task.AsyncTaskRunner;

public class FleaRolePresenter extends BaseReceiver<FleaRolePresenter.FleaRoleView> {

    public FleaRolePresenter(FleaRoleView view) {
        super(view);
        BusRegistry.register(this, "BUS_GET_BUY_FLEA_ROLE_INFO");
        BusRegistry.register(this, "BUS_MODIFY_ROLE_NAME");
    }


    /**
     * showLoading runs before the request, so the view is already loading when handleRoleInfo
     * later reports success or failure.
     */
    public void loadRoleInfo(String code, int type) {
        view.showLoading();
        GoodsTradeService.loadFleaRole(code, type);
    }

    /**
     * On failure the server message is toasted before onModifyNameFailed. Unlike handleRoleInfo,
     * this method makes no liveness check before calling the view.
     */
    public final void handleModifyName(Object[] args) {
        BusResult busResult = BusArgs.parse(args);
        if (busResult.isSuccess()) {
            view.onModifyNameSuccess();
        } else {
            showToast(busResult.getMessage());
            view.onModifyNameFailed();
        }
    }

    public void modifyRoleName(final int gameId, final String nameId, final String roleName) {
        view.showModifyLoading();
        GoodsTradeService.modifyRoleName(gameId, nameId, roleName);
    }

    @Override
    public void onBusCall(String name, Object... args) {
        // The base class sees every call first; any name other than the two registered here
        // matches neither branch.
        super.onBusCall(name, args);
        if ("BUS_GET_BUY_FLEA_ROLE_INFO".equals(name)) {
            handleRoleInfo(args);
        } else if ("BUS_MODIFY_ROLE_NAME".equals(name)) {
            handleModifyName(args);
        }
    }

    public final void handleRoleInfo(Object[] args) {
        // A result that arrives after the screen's activity is gone is dropped, so the view is not
        // touched.
        if (!ActivityUtils.isActivityAlive(view)) {
            return;
        }
        BusResult busResult = BusArgs.parse(args);
        if (busResult.isSuccess()) {
            // A successful result is taken to carry a BuyRoleInfo. Its goods, trade tips and
            // not-on-sale message reach the view in one call.
            BuyRoleInfo info = (BuyRoleInfo) busResult.getData();
            view.showRoleInfo(info.getGoods(), info.getTips(), info.getMsg());
        } else {
            showToast(busResult.getMessage());
            view.onRoleInfoFailed();
        }
    }

    /** Cancels the unpaid order of the goods, so it goes back on sale. */
    public void cancelOrder(String orderId, String goodsId) {
        GoodsTradeService.cancelOrder(orderId, goodsId);
    }

    public void updateRoleName(final String gameId, final String name) {
        // The name change request is built and sent in doInBackground, off the main thread.
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<NameModifyRequest>() {
            @Override
            public NameModifyRequest doInBackground() {
                return new NameModifyRequest().modifyName(gameId, name);
            }
        }, new AsyncTaskRunner.TaskCallback<NameModifyRequest>() {
            @Override
            public void onResult(NameModifyRequest nameModifyRequest) {
            }
        });
    }

    /**
     * Callbacks the presenter invokes. showRoleInfo receives the goods, the trade tips and the
     * not-on-sale message together.
     */
    public interface FleaRoleView {
        void showRoleInfo(GoodsInfo data, String tips, String notOnSaleMsg);

        void onRoleInfoFailed();

        void showLoading();

        void showModifyLoading();

        void onModifyNameSuccess();

        void onModifyNameFailed();
    }
}
