/*
 * Loads a game's detail by id and shows it. loadTransferGame puts the view into a loading state,
 * and the answer arrives later on the BUS_GET_TRANSFER_GAME_DETAIL key that the constructor
 * registers.
 */
package app.presenter;

import app.api.TransferApi;
import base.BaseReceiver;
import result.BusArgs;
import result.BusResult;
import model.GameDetailInfo;
import util.BusRegistry;
import util.ToastUtils;

/**
 * <p>描述：游戏详情控制器</p>
 */
public class TransferGameDetailPresenter extends BaseReceiver<TransferGameDetailPresenter.TransferGameView> {

    public interface TransferGameView {
        void showTransferLoading();

        void showTransferError();

        void showTransferGame(GameDetailInfo gameDetailInfo);
    }

    public TransferGameDetailPresenter(TransferGameView iView) {
        super(iView);
        BusRegistry.register(this, "BUS_GET_TRANSFER_GAME_DETAIL");
    }

    /**
     * 加载详情信息
     *
     * @param id ID
     */
    public void loadTransferGame(String id) {
        view.showTransferLoading();
        TransferApi.loadGameDetail(id);
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("BUS_GET_TRANSFER_GAME_DETAIL".equals(action)) {
            // Success casts the data to GameDetailInfo for the view. Failure toasts the server
            // message through ToastUtils and then switches the view to its error state.
            BusResult busResult = BusArgs.parse(args);
            if (busResult.isSuccess()) {
                view.showTransferGame((GameDetailInfo) busResult.getData());
            } else {
                ToastUtils.show(busResult.getMessage());
                view.showTransferError();
            }
        }
    }
}
