/*
 * Controller for editing or withdrawing a sale listing. Each public action tells the view it has
 * started and then calls GoodsService; the results come back over the bus under the three keys
 * registered in the constructor. onBusCall parses the bus args into a BusResult and calls the
 * matching success or failure method on the view. The game-and-role choice made on another screen
 * arrives as a broadcast in onReceive, the only action addActions registers. updatePoint follows
 * the same pattern, with its answer arriving under BUS_POINT_RESULT.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import app.api.GoodsService;
import base.BaseReceiver;
import model.PointResult;
import util.BusRegistry;
import result.BusArgs;
import result.BusResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改发布
 */
public class EditSaleReceiver extends BaseReceiver<EditSaleReceiver.EditSaleListener> {

    public EditSaleReceiver(EditSaleListener listener) {
        super(listener);

        // onBusCall compares against these same three strings, so a key changed here must also
        // change there.
        BusRegistry.register(this, "BUS_EDIT_SALE_INFO");
        BusRegistry.register(this, "BUS_POINT_RESULT");
        BusRegistry.register(this, "BUS_SUBMIT_EDIT_INFO");
    }

    /**
     * 下架
     *
     * @param id 商品ID
     */
    public void removeSaleInfo(String id) {
        // The view is notified before the request is sent, so it can show progress at once.
        view.onSaleStarted();
        GoodsService.removeSaleInfo(id);
    }

    /**
     * 上架信息
     */
    public void submitSaleInfo(final String goodsId,
                               String appId,
                               String appName,
                               String serverId,
                               String serverName,
                               String roleCode,
                               String title,
                               String content,
                               String price,
                               List<String> imgList) {
        view.onSubmitStarted();
        GoodsService.submitSaleInfo(goodsId, appId, appName, serverId, serverName, roleCode,
                title, content, price, imgList);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive is not called here, so only the role-selection action is acted on.
        final String action = intent.getAction();
        if (TextUtils.equals(Actions.SELECT_GAME_ROLE_DONE, action)) {
            // A missing extra comes back as null and is passed to the view as it is.
            AppInfo appInfo = intent.getParcelableExtra("appInfo");
            AccountRoleInfo roleInfo = intent.getParcelableExtra("roleInfo");
            view.onRoleSelected(appInfo, roleInfo);
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        if ("BUS_EDIT_SALE_INFO".equals(action)) { // 商品信息请求
            BusResult busResult = BusArgs.parse(args);
            if (busResult.isSuccess()) {
                // On success the data is cast to GoodsInfo; a payload of another type would throw
                // ClassCastException here.
                view.onSaleInfoLoaded((GoodsInfo) busResult.getData(), busResult.getMessage());
            } else {
                view.onSaleInfoError();
            }
        } else if ("BUS_POINT_RESULT".equals(action)) { // 可提现返回
            BusResult busResult = BusArgs.parse(args);
            if (busResult.isSuccess()) {
                view.onPointResult(((PointResult) busResult.getData()).getPoint());
            } else {
                // A toast appears only when failure data is present and its isShowError is true;
                // otherwise the failure is silent. Either way the view gets a point value of 0.
                if (busResult.getData() != null && ((PointResult) busResult.getData()).isShowError()) {
                    showToast(busResult.getMessage());
                }
                view.onPointResult(0);
            }
        } else if ("BUS_SUBMIT_EDIT_INFO".equals(action)) { // 发布/修改结果
            BusResult busResult = BusArgs.parse(args);
            if (busResult.isSuccess()) {
                view.onEditSucceeded(busResult.getMessage());
            } else {
                // The server message is shown before the view is told, so the view need not show
                // it again.
                showToast(busResult.getMessage());
                view.onEditFailed();
            }
        }
    }

    /**
     * 提交价格信息
     *
     * @param price 价格
     */
    public void updatePoint(String price, boolean forceShowError) {
        // An empty or null price skips the request and reports 0 at once. A non-numeric or
        // out-of-range string, such as "12.5" or "abc", makes Integer.parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(price)) {
            GoodsService.updatePoint(Integer.parseInt(price), forceShowError);
        } else {
            view.onPointResult(0);
        }
    }

    @Override
    public void addActions(ArrayList<String> actionList) {
        // super.addActions is not called, so only this action is added by this class.
        actionList.add(Actions.SELECT_GAME_ROLE_DONE);
    }

    public interface EditSaleListener {

        /**
         * 商品信息请求
         */
        void onSaleInfoLoaded(GoodsInfo goodsInfo, String message);

        void onSaleInfoError();

        /**
         * 返回已经选择的游戏和角色
         */
        void onRoleSelected(AppInfo appInfo, AccountRoleInfo roleInfo);

        /**
         * 可提现返回
         */
        void onPointResult(int point);


        /**
         * 下架开始
         */
        void onSaleStarted();

        /**
         * 开始提交
         */
        void onSubmitStarted();

        /**
         * 提交成功
         */
        void onEditSucceeded(String message);

        /**
         * 提交失败
         */
        void onEditFailed();


    }
}
