/*
 * Home screen presenter. It turns login, logout, profile, phone binding, game opening and config
 * refresh broadcasts into view callbacks. It also turns bus results for the app config, top tabs
 * and promotion into view updates. It runs a one-second countdown on handler message 32, started
 * and stopped through the countdown fields. The constructor registers the bus names onBusCall
 * listens for, and addActions lists the broadcasts onReceive checks.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import config.AppConfig;
import result.BusArgs;
import result.BusResult;
import app.api.AppConfigLoader;
import app.main.AppRouter;
import app.main.RedDotManager;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.ActivityUtils;
import base.BaseReceiver;
import account.UserSession;
import request.BusDispatcher;
import request.RequestBuilder;
import request.UserInfoResult;
import util.BusRegistry;
import bus.BusCanceller;
import task.AsyncTaskRunner;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 类描述：首页 Presenter
 */
public class MainPresenter extends BaseReceiver<MainPresenter.MainView> {
    /** Home top tabs, a list of HomeTabInfo. */
    public static final int CMD_TOP_TABS = 90015;
    /**
     * The value shown on the next tick. handleMessage lowers it by one per message and ends the
     * chain once it drops below 0.
     */
    public int countdown;
    /**
     * When false, messages still count down but the view is not told, which lets stopCountdown
     * silence a chain that is already queued.
     */
    public boolean countdownEnabled;
    /**
     * Whether a message 32 chain is pending. startCountdown sends a new message only when this is
     * false, so repeated calls never run two chains at once.
     */
    private boolean countdownRunning;

    public MainPresenter(MainView view) {
        super(view);
        BusRegistry.register(this, "AppConfigDL_MAIN_PRESENTER");
        BusRegistry.register(this, "BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT");
        BusRegistry.register(this, "ACTION_LOGIN_RESULT");
        BusRegistry.register(this, "BUS_GET_PROMOTION_CONFIG");
    }

    /**
     * Drops the cached config before reloading it. The reload uses this presenter's own bus name,
     * so its completion reaches the view's refreshFloatViews.
     */
    public void clearConfigCache() {
        AppConfig.config = null;
        AppConfigLoader.loadAppConfig("AppConfigDL_MAIN_PRESENTER");
    }

    /**
     * Message 32 is sent at once (unless a chain is still queued, which is reused) and then
     * re-posted every second. Starting from 5, the view gets six ticks (5, 4, 3, 2, 1, 0) over
     * about five seconds.
     */
    public void startCountdown() {
        this.countdown = 5;
        this.countdownEnabled = true;
        if (!this.countdownRunning) {
            this.countdownRunning = true;
            sendMessage(32);
        }
    }

    /**
     * The queued message is not removed. The next one skips the view, takes countdown from 0 to
     * -1, ends the chain and clears countdownRunning.
     */
    public void stopCountdown() {
        this.countdown = 0;
        this.countdownEnabled = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each action listed in addActions has a branch here. OPEN_GAME_ACTIVITY opens the game
        // named by the appId extra, with a fixed title.
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            view.onLoginSuccess();
        } else if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            view.onUserInfoChanged();
        } else if (TextUtils.equals(SDKActions.BIND_PHONE_SUCCESS, intent.getAction())) {
            view.onBindPhoneSuccess();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            view.onLogoutSuccess();
        } else if (TextUtils.equals(SDKActions.OPEN_GAME_ACTIVITY, intent.getAction())) {
            AppRouter.openGameActivity(intent.getStringExtra("appId"), "申请返利");
        } else if (TextUtils.equals(Actions.REFRESH_APP_GLOBAL_CONFIG, intent.getAction())) {
            clearConfigCache();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Starting at 5: tick 5 is shown, countdown becomes 4 and the message is re-posted a
        // second later. At tick 0, countdown becomes -1, nothing is re-posted and countdownRunning
        // is cleared, so startCountdown can begin a new chain.
        if (msg.what == 32) {
            if (this.countdownEnabled) {
                view.onCountdownTick(countdown);
            }
            countdown = countdown - 1;
            if (countdown >= 0) {
                sendMessageDelayed(32, 1000L);
            } else {
                countdownRunning = false;
            }
        }
    }


    @Override
    public void onRelease() {
        super.onRelease();
        // After the base release, red dot info is requested again from the shared RedDotManager.
        RedDotManager.getInstance().requestRedDotInfos();
    }


    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if ("AppConfigDL_MAIN_PRESENTER".equals(name)) {
            // The config reload started by clearConfigCache completes here.
            view.refreshFloatViews();
        } else if ("BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT".equals(name)) {
            // A tab result for a closed activity is dropped, and a failed result is ignored
            // without telling the view.
            if (!ActivityUtils.isActivityAlive(view)) {
                return;
            }
            BusResult busResult = BusArgs.parse(args);
            if (busResult.isSuccess()) {
                view.showTopTabs((ArrayList<HomeTabInfo>) busResult.getData());
            }
        }else if ("BUS_GET_PROMOTION_CONFIG".equals(name)) {
            BusResult busResult = BusArgs.parse(args);
            if (busResult != null && busResult.isSuccess()) {
                // The view hears of a promotion only when the parsed data equals the current user
                // id. loadPromotionConfig posts the promotion config id under this name.
                if (UserSession.getUserId().equals(busResult.getData())) {
                    if (view != null) {
                        view.onPromotionAvailable();
                    }
                }
            }
        }

    }

    @Override
    public void addActions(ArrayList<String> list) {
        // A new broadcast needs both an entry here and a branch in onReceive.
        super.addActions(list);
        list.add(SDKActions.LOGIN_SUCCESS);
        list.add(SDKActions.LOGOUT_SUCCESS);
        list.add(SDKActions.USER_INFO_CHANGED);
        list.add(SDKActions.BIND_PHONE_SUCCESS);
        list.add(SDKActions.OPEN_GAME_ACTIVITY);
        list.add(Actions.REFRESH_APP_GLOBAL_CONFIG);
    }


    public void loadPromotionConfig() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<UserInfoResult>() {
            @Override
            public UserInfoResult doInBackground() {
                return new UserInfoResult().fetch();
            }
        }, new AsyncTaskRunner.TaskCallback<UserInfoResult>() {
            @Override
            public void onResult(UserInfoResult userInfoResult) {
                // Runs after the user info fetch. onPromotionLoaded fires whatever the fetch
                // returned, and the promotion config id is then posted for onBusCall to compare.
                view.onPromotionLoaded();
                BusDispatcher.post("BUS_GET_PROMOTION_CONFIG", UserSession.getPromotionConfigId());
            }
        });
    }

    /**
     * Fetches the home top tabs (CMD_TOP_TABS) on a worker thread; the list comes back through
     * BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT to showTopTabs.
     */
    public void requestTopTabs() {
        AsyncTaskRunner.execute(() -> BusDispatcher.dispatchResult(new RequestBuilder(CMD_TOP_TABS,
                TypeToken.getParameterized(ArrayList.class, HomeTabInfo.class).getType()).send(),
                "BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT"));
    }

    public void cancelTopTabRequest() {
        // Cancels by the result bus name, the same name requestTopTabs dispatches to.
        BusCanceller.cancel("BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT");
    }

    public interface MainView {

        void onLoginSuccess();

        void onUserInfoChanged();

        void onBindPhoneSuccess();

        void onLogoutSuccess();

        void refreshFloatViews();

        void onCountdownTick(int countdown);

        void showTopTabs(ArrayList<HomeTabInfo> data);

        void onPromotionLoaded();

        void onPromotionAvailable();

    }
}
