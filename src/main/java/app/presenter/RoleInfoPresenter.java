/*
 * Loads the goods details of a bought role and renames the role through GoodsTradeService. Replies
 * come in on two bus keys that the constructor registers. onBusCall sends each key to its own
 * handler, which turns the parsed BusResult into a view call, or into a toast plus a failure
 * state. Each request method shows a loading state before it issues the call. submitRoleRequest is
 * a separate path that runs a NameModifyRequest in the background instead of going through the
 * bus.
 */
package app.presenter;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import app.api.GoodsTradeService;
import base.BaseReceiver;
import result.BusArgs;
import result.BusResult;
import model.BuyRoleInfo;
import request.NameModifyRequest;
import task.AsyncTaskRunner;
import util.BusRegistry;

public class RoleInfoPresenter extends BaseReceiver<RoleInfoPresenter.RoleInfoView> {

    public interface RoleInfoView {

        void showLoading();

        void showLoadError();

        void showModifyLoading();

        void showModifySuccess();

        void showModifyFailed();

        void showRoleInfo(GoodsInfo goodsInfo, String tips, String notOnSaleMsg);
    }

    public RoleInfoPresenter(RoleInfoView iView) {
        super(iView);
        BusRegistry.register(this, "BUS_GET_BUY_ROLE_INFO");
        BusRegistry.register(this, "BUS_MODIFY_ROLE_NAME");
    }

    public void loadRoleInfo(String goodsId) {
        view.showLoading();
        // The reply arrives under BUS_GET_BUY_ROLE_INFO and is handled by handleBuyRoleInfo.
        GoodsTradeService.queryRoleInfo(goodsId);
    }

    public void modifyRoleName(String goodsId, String roleName) {
        view.showModifyLoading();
        // Passes ROLE_NAME_TYPE as the modification type. The reply arrives under
        // BUS_MODIFY_ROLE_NAME and goes to handleModifyRoleName.
        GoodsTradeService.modifyRoleName(GoodsTradeService.ROLE_NAME_TYPE, goodsId, roleName);
    }

    @Override
    public void onBusCall(String action, final Object... args) {
        super.onBusCall(action, args);
        // Actions other than the two registered keys fall through after super has run.
        if ("BUS_GET_BUY_ROLE_INFO".equals(action)) {
            handleBuyRoleInfo(args);
        } else if ("BUS_MODIFY_ROLE_NAME".equals(action)) {
            handleModifyRoleName(args);
        }
    }

    public final void handleModifyRoleName(Object[] args) {
        BusResult busResult = BusArgs.parse(args);
        if (busResult.isSuccess()) {
            view.showModifySuccess();
        } else {
            // The server message is toasted before the view is switched to its failure state.
            showToast(busResult.getMessage());
            view.showModifyFailed();
        }
    }

    public final void handleBuyRoleInfo(Object[] args) {
        // Info that arrives after the screen has finished is ignored, so neither showRoleInfo nor
        // the toast runs.
        if (!ActivityUtils.isActivityAlive(view)) {
            return;
        }
        BusResult busResult = BusArgs.parse(args);
        if (busResult.isSuccess()) {
            // The data is cast straight to BuyRoleInfo. Its goods, tips and message go to the view
            // in one call.
            BuyRoleInfo roleInfo = (BuyRoleInfo) busResult.getData();
            view.showRoleInfo(roleInfo.getGoods(), roleInfo.getTips(), roleInfo.getMsg());
        } else {
            showToast(busResult.getMessage());
            view.showLoadError();
        }
    }

    /** Cancels the unpaid order of the goods, so it goes back on sale. */
    public void cancelOrder(String orderId, String goodsId) {
        GoodsTradeService.cancelOrder(orderId, goodsId);
    }

    public void submitRoleRequest(final String roleId, final String roleName) {
        // Runs in the background without the loading state or bus reply that modifyRoleName uses.
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<NameModifyRequest>() {
            @Override
            public NameModifyRequest doInBackground() {
                return new NameModifyRequest().modifyName(roleId, roleName);
            }
        }, new AsyncTaskRunner.TaskCallback<NameModifyRequest>() {
            @Override
            public void onResult(NameModifyRequest result) {

            }
        });
    }
}
