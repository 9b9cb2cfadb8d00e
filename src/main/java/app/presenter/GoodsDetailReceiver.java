/*
 * Controller for one goods detail screen, tied to the goodsId given at construction. Refresh,
 * cancel and delete each tell the view they started and then call GoodsTradeService; results come
 * back over the bus under the three keys registered in the constructor and become success or
 * failure callbacks. Login and logout refresh at once, while the two purchase broadcasts refresh
 * after a delay and only when their goodsId extra matches this screen. A successful delete is also
 * rebroadcast as DELETE_GOODS_TRADE_SUCCESS with the deleted id.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.core.SDKActions;

import app.api.GoodsTradeService;
import base.BaseReceiver;
import util.BusRegistry;
import util.BroadcastUtils;
import result.BusArgs;
import result.BusResult;

import java.util.ArrayList;

/**
 * 商品详情控制接口
 *
 */
public class GoodsDetailReceiver extends BaseReceiver<GoodsDetailReceiver.GoodsDetailListener> {

    /**
     * Public and mutable. refreshGoodsDetail and the purchase broadcast filter both read it, so
     * changing it redirects later refreshes.
     */
    public String goodsId;

    public GoodsDetailReceiver(GoodsDetailListener listener, String goodsId) {
        super(listener);

        this.goodsId = goodsId;

        BusRegistry.register(this, "BUS_GET_GOODS_DETAIL_INFO");
        BusRegistry.register(this, "BUS_CANCLE_GOODS_TRADE");
        BusRegistry.register(this, "BUS_DELETE_GOODS_TRADE");
    }

    /**
     * 取消售卖
     *
     * @param id 商品ID
     */
    public void cancelGoodsTrade(String id) {
        view.onCancelStarted();
        GoodsTradeService.cancelGoodsTrade(id);
    }

    /**
     * 刷新
     */
    public void refreshGoodsDetail() {
        view.onRefreshStarted();
        // Concatenating with "" turns a null goodsId into the string "null" rather than passing
        // null.
        GoodsTradeService.loadGoodsDetail("" + goodsId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Any login or logout refreshes at once, whatever the goods id.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refreshGoodsDetail();
        } else if ((TextUtils.equals(Actions.BUY_ROLE_SUCCESS, intent.getAction())
                || TextUtils.equals(Actions.MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY, intent.getAction()))
                && TextUtils.equals(goodsId, intent.getStringExtra("goodsId"))) {
            //延时2秒刷新
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the looper of the thread that called onReceive, 2000 ms after the
                    // broadcast.
                    refreshGoodsDetail();
                }
            }, 2000L);
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        // Base handling runs first for every bus call, before the keys below are checked.
        super.onBusCall(action, args);

        //详情请求
        if ("BUS_GET_GOODS_DETAIL_INFO".equals(action)) {
            BusResult busResult = BusArgs.parse(args);
            if (busResult.isSuccess()) {
                view.onDetailLoaded((GoodsInfo) busResult.getData());
            } else {
                view.onDetailError();
            }
            //取消结果
        } else if ("BUS_CANCLE_GOODS_TRADE".equals(action)) {
            BusResult busResult = BusArgs.parse(args);
            if (busResult.isSuccess()) {
                view.onCancelSucceeded();
            } else {
                showToast(busResult.getMessage());
                view.onCancelFailed();
            }
            //删除交易记录
        } else if ("BUS_DELETE_GOODS_TRADE".equals(action)) {
            BusResult busResult = BusArgs.parse(args);
            if (busResult.isSuccess()) {
                //发送删除交易广播
                Intent intent = new Intent(Actions.DELETE_GOODS_TRADE_SUCCESS);
                // The deleted id is taken from the result data, not from goodsId, and cast to
                // String.
                intent.putExtra("goods_id", (String) busResult.getData());
                // The broadcast goes out before the view is told of success.
                BroadcastUtils.sendBroadcast(intent);
                view.onDeleteSucceeded();
            } else {
                showToast(busResult.getMessage());
                view.onDeleteFailed();
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> actionList) {
        // The last two actions refresh only when their goodsId extra equals this screen's goodsId.
        super.addActions(actionList);

        // 添加登入登出监听广播
        actionList.add(SDKActions.LOGIN_SUCCESS);
        actionList.add(SDKActions.LOGOUT_SUCCESS);
        actionList.add(Actions.BUY_ROLE_SUCCESS);
        actionList.add(Actions.MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY);
    }

    /**
     * 删除记录
     *
     * @param id 商品ID
     */
    public void deleteGoodsTrade(String id) {
        view.onDeleteStarted();
        GoodsTradeService.deleteGoodsTrade(id);
    }

    public interface GoodsDetailListener {

        /**
         * 详情加载
         */
        void onDetailLoaded(GoodsInfo goodsInfo);

        void onDetailError();

        /**
         * 刷新开始
         */
        void onRefreshStarted();

        /**
         * 取消开始
         */
        void onCancelStarted();

        /**
         * 取消成功
         */
        void onCancelSucceeded();


        /**
         * 取消失败
         */
        void onCancelFailed();


        /**
         * 删除交易记录开始
         */
        void onDeleteStarted();

        /**
         * 删除交易记录成功
         */
        void onDeleteSucceeded();


        /**
         * 删除交易记录失败
         */
        void onDeleteFailed();
    }
}
