package app.presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import java.util.ArrayList;

import app.api.GoodsTradeService;
import list.ListLoader;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 交易记录 Presenter：用户出售的角色，可撤销出售或删除记录
 */
public class TradeHistoryPresenter extends ListLoader<GoodsInfo> {

    public interface View extends BaseListPresenter.BaseListView<GoodsInfo> {
        void onRecordRemoved(String tradeNo);

        /** sortType -2: the record was deleted; else the sale was taken back. */
        void onOperateSuccess(String tradeNo, int sortType);

        void onOperateFailed();

        void onOperateStart();
    }

    /** 0 all the user's sales, else only those in that state (1 on sale, 2 trading, 3 sold). */
    private final int sortType;
    private final View listener;

    public TradeHistoryPresenter(View view, int sortType) {
        super(view, GoodsInfo.class, GoodsTradeService.CMD_TRADE_HISTORY, false);
        this.sortType = sortType;
        listener = view;
        addParam("sorttype", sortType);
    }

    /** Takes the goods off sale. */
    public void revokeSale(String goodsId) {
        operate(GoodsTradeService.CMD_CANCEL_TRADE, goodsId, sortType);
    }

    /** Drops the record from the user's history. */
    public void deleteRecord(String goodsId) {
        operate(GoodsTradeService.CMD_DELETE_TRADE, goodsId, -2);
    }

    /** A record deleted on the goods page leaves this list too. */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Actions.DELETE_GOODS_TRADE_SUCCESS.equals(intent.getAction())) {
            listener.onRecordRemoved(intent.getStringExtra("goods_id"));
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add(Actions.DELETE_GOODS_TRADE_SUCCESS);
    }

    private void operate(int cmd, String goodsId, int resultType) {
        listener.onOperateStart();
        AsyncTaskRunner.execute(() -> new RequestBuilder(cmd).addParam("goodsid", goodsId).send(), (ApiResult result) -> {
            if (result.isSuccess()) {
                listener.onOperateSuccess(goodsId, resultType);
            } else {
                showToast(result.getMessage());
                listener.onOperateFailed();
            }
        });
    }
}
