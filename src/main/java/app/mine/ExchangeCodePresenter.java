/*
 * Redeems an exchange code through GiftCodeApi and receives the answer on the bus under
 * BUS_EXCHANGE_CODE_RESULT, which the constructor registers for.
 */
package app.mine;

import com.brivivia.sdk.common.entity.ExchangeCodeInfo;

import java.util.List;

import app.api.GiftCodeApi;
import base.BasePresenter;
import util.BusRegistry;
import util.ToastUtils;
import result.BusArgs;
import result.BusResult;
import model.ExchangeCodeResult;

/**
 * 兑换码
 */
public class ExchangeCodePresenter extends BasePresenter<ExchangeCodePresenter.ExchangeCodeView> {

    public interface ExchangeCodeView {
        void showExchangeLoading();
        void onExchangeError(String errMsg);
        void onExchangeResult(List<ExchangeCodeInfo> list);
    }

    public ExchangeCodePresenter(ExchangeCodeView view) {
        super(view);
        // The action string here must match the one onBusCall checks.
        BusRegistry.register(this, "BUS_EXCHANGE_CODE_RESULT");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);

        if ("BUS_EXCHANGE_CODE_RESULT".equals(action)) {
            BusResult busResult = BusArgs.parse(args);
            if (busResult.isSuccess()) {
                // A successful result's data is cast to ExchangeCodeResult, and only its list
                // reaches the view.
                view.onExchangeResult(((ExchangeCodeResult) busResult.getData()).getList());
            } else {
                // On failure the same message is both toasted and passed to the view.
                String msg = busResult.getMessage();
                ToastUtils.show(msg);
                view.onExchangeError(msg);
            }
        }
    }

    /**
     * 兑换请求
     */
    public void requestExchange(String code) {
        // The indicator is shown before the request goes out. The result comes later through
        // onBusCall.
        view.showExchangeLoading();
        GiftCodeApi.exchangeGiftCode(code);
    }
}
