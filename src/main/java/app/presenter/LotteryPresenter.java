/*
 * Loads the sign-in lottery info and runs draws for a LotteryView, keeping the session's gold
 * score in step. loadLotteryInfo and drawLottery start requests through LotteryLoader, and their
 * results come back on two bus targets registered in the constructor. onBusCall routes each result
 * to onLotteryInfoResult or onDrawLotteryResult. When the server's gold differs from the session
 * score, the score is updated and USER_INFO_CHANGED is broadcast; this presenter also lists that
 * action in addActions, so onReceive can pass the new score to updateUserGold.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.entity.LotteryItemInfo;
import com.brivivia.android.data.bean.AppLotteryInfoResp;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import account.UserSession;
import app.api.LotteryLoader;
import base.BaseReceiver;
import result.BusArgs;
import result.BusResult;
import bean.DrawResult;
import util.BroadcastUtils;
import util.BusRegistry;

/**
 * 签到抽奖
 */

public class LotteryPresenter extends BaseReceiver<LotteryPresenter.LotteryView> {

    /**
     * True from a draw request until its bus result is handled; while it is set, further draws are
     * refused.
     */
    public boolean loading;

    public LotteryPresenter(LotteryView view) {
        super(view);
        BusRegistry.register(this, "BUS_GET_LOTTERY_INFO_DATA");
        BusRegistry.register(this, "BUS_DRAW_LOTTERY");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            // A logged-out user is shown a score of 0.
            long score = 0;
            if (UserSession.isLogin()) {
                score = UserSession.getUserInfo().getScore();
            }

            view.updateUserGold(score);
        }
    }

    @Override
    public void onBusCall(String busTarget, Object... args) {
        super.onBusCall(busTarget, args);

        if ("BUS_GET_LOTTERY_INFO_DATA".equals(busTarget)) {
            onLotteryInfoResult(args);
        } else if ("BUS_DRAW_LOTTERY".equals(busTarget)) {
            onDrawLotteryResult(args);
        }
    }

    @Override
    public void addActions(ArrayList<String> actionList) {
        super.addActions(actionList);
        actionList.add(SDKActions.USER_INFO_CHANGED);
    }

    /**
     * 请求抽奖，上一次抽奖结果返回前不重复请求
     */
    public void drawLottery() {
        // Repeated taps while a draw is pending are ignored; onDrawLotteryResult clears the flag
        // whether the draw succeeded or failed.
        if (!loading) {
            LotteryLoader.drawLotteryAsync();
            loading = true;
        }
    }

    /**
     * 加载抽奖信息
     */
    public void loadLotteryInfo() {
        LotteryLoader.loadLotteryInfoAsync();
    }

    // 抽奖信息结果
    public final void onLotteryInfoResult(Object[] args) {
        // The cast requires the view to be an Activity; results that arrive after it has gone are
        // dropped.
        if (!ActivityUtils.isActivityAlive((Activity) view)) {
            return;
        }
        BusResult busResult = BusArgs.parse(args);
        if (busResult.isSuccess()) {
            AppLotteryInfoResp resp = (AppLotteryInfoResp) busResult.getData();
            // A response missing its config or user account is dropped without showing an error.
            if (resp == null || resp.getConfig() == null || resp.getUserAccount() == null) {
                return;
            }
            view.showLotteryInfo(resp.getUserAccount().getGold(), resp.getConfig().getTips(), resp.getConfig().getFreeScore(), resp.getItemList());

            // For example, a session score of 120 and a server gold of 150 set the score to 150
            // and broadcast the change, which onReceive can then pass to updateUserGold.
            if (UserSession.isLogin() && UserSession.getUserInfo().getScore() != resp.getUserAccount().getGold()) {
                UserSession.getUserInfo().setScore(resp.getUserAccount().getGold());
                BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
            }
        } else {
            view.showLotteryError();
        }
    }

    // 抽奖结果
    public final void onDrawLotteryResult(Object[] args) {
        BusResult busResult = BusArgs.parse(args);
        if (busResult.isSuccess()) {
            // The alive check applies only when the view is an Activity and only on success;
            // failures still show a toast.
            if (view != null && view instanceof Activity && !ActivityUtils.isActivityAlive((Activity) view)) {
                return;
            }
            DrawResult result = (DrawResult) busResult.getData();
            view.showLotteryDraw(result.getDraw(), result.getTotalGold(), result.getTips());

            if (UserSession.isLogin() && UserSession.getUserInfo().getScore() != result.getTotalGold()) {
                UserSession.getUserInfo().setScore(result.getTotalGold());
                BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
            }
        } else {
            showToast(busResult.getMessage());
        }
        // Reset on both paths so the next drawLottery call is accepted.
        loading = false;
    }

    /**
     * View接口定义
     */
    public interface LotteryView {
        void showLotteryInfo(int totalGold, String tips, int freeScore, List<LotteryItemInfo> list);

        void showLotteryDraw(int draw, int totalGold, String tips);

        void updateUserGold(long score);

        void showLotteryError();
    }
}
