/*
 * Shows the home screen's startup popups one at a time, in a fixed priority order. The constructor
 * registers one PopTask per popup into popupTasks, and runPopups copies them into popupQueue and
 * starts popupChecker. popupChecker polls on a Handler every 500 or 1000 ms and calls tryShow on
 * the head task only when popups are enabled and no queued dialog is showing; it removes the task
 * once it is finished. Each task runs doCheckShow once, showing a dialog directly or after an
 * image load or network request, and the queue only advances after markChecked; non-blocking tasks
 * are marked automatically after 4 seconds. Static flags set by the channel gift and return task
 * popups are read later by the festival popup to suppress itself.
 */
package app.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.ChannelGiftConfig;
import com.brivivia.android.common.entity.FestivalPopInfo;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.dialog.FestivalPopDialog;
import com.brivivia.android.ui.dialog.PromotionHdDialog;
import com.brivivia.android.ui.dialog.UserReturnTaskDialog;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.bumptech.glide.Glide;

import util.ApkUtils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

import app.api.FestivalRequest;

import log.Logger;

import app.sdk.util.PromotionManager;
import app.sdk.util.SdkSettings;

import app.usercenter.RechargeUtil;

import x0.BalanceRechargeDialog;
import x0.ChannelGiftDialog;
import x0.VipRechargeDialog;

import task.AsyncTaskRunner;

import config.AppConfig;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import core.AppContext;
import account.UserSession;
import lifecycle.ActivityStack;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 统一调度 HomePopDialogHelper 内多个弹窗
 */
public class HomePopDialogHelper {

    /**
     * Static, so it outlives any one instance and is not cleared by runPopups; the festival task
     * reads it.
     */
    public static boolean channelGiftShown;    // 渠道礼包是否显示过
    /**
     * Set by the return task popup and read by the festival popup; runPopups clears it only when
     * called after a login success.
     */
    public static boolean returnTaskShown;    // 回归任务是否显示过
    /**
     * Master list in constructor order; each rebuilt queue holds these same task objects, which is
     * why tasks are reset when removed.
     */
    public List<PopTask> popupTasks = new LinkedList<>();
    /**
     * Null both before the first run and after the queue drains; popupChecker stops polling once
     * it sees null.
     */
    public List<PopTask> popupQueue; // 当前弹窗队列
    /**
     * Created lazily by postCheck.
     */
    public Handler handler;
    /**
     * Once true, runPopups(false) no longer rebuilds the queue; only a login-success run does, and
     * in that run non-auto-removable tasks are dropped without being tried.
     */
    public boolean queueFinished;  // 是否执行完毕
    /**
     * Per instance, and cleared at the start of every runPopups so the privilege popup can be
     * scheduled again.
     */
    public boolean privilegeShown = false; //专属推荐游戏是否显示过
    public static HomePopDialogHelper instance;
    /**
     * Set when any task shows something, and it raises the checker's poll interval from 500 to
     * 1000 ms; in this class only setDialogShownOf can set it back to false.
     */
    public boolean dialogShown = false;  // 是否已有弹窗显示过

    /**
     * The add calls fix the queue order, so the return task and channel gift run before the
     * festival popup, which depends on their flags. Their registration conditions (channel state,
     * login, recharge mode) are evaluated only here. When popups are skipped, popupTasks stays
     * empty, and each runPopups builds an empty queue that postCheck immediately sets to null.
     */
    public HomePopDialogHelper() {
        if (ApkUtils.shouldSkipHomePopups()) {
            return;
        }
        addChannelGiftTask();
        addReturnTaskPopup();          // 回归任务弹窗
        addUnloginRechargePopup();
        addRechargePopup();            // 余量 or vip 建联弹窗
        addFestivalPopup();//节假日活动弹窗
        addPrivilegePopup();
    }

    /**
     * True only when the activity is alive and visible and MainActivity's splash flag is off; the
     * first failing check returns false.
     */
    public static boolean isActivityShowable(Activity act) {
        if (!ActivityUtils.isActivityAlive(act)) {
            return false;
        }
        if (!ActivityUtils.isActivityVisible(act)) {
            return false;
        }
        if (MainActivity.sSplashShowing) {
            return false;
        }
        return true;
    }

    /**
     * The first call constructs the instance, and synchronized keeps concurrent first calls from
     * building two; every condition checked by the constructor is therefore frozen for this
     * instance's lifetime.
     */
    public static synchronized HomePopDialogHelper getInstance() {
        if (instance == null) {
            instance = new HomePopDialogHelper();
        }
        return instance;
    }

    /**
     * 添加渠道礼包弹窗(只弹一次)，最优先
     */
    public final void addChannelGiftTask() {
        // Registered only while the channel reports disabled, and that is decided once, at
        // construction.
        if (!ChannelHelper.isChannelDisabled()) {
            return;
        }
        // Non-blocking, and doCheckShow always marks itself checked before returning, so the
        // 4-second timeout never comes into play.
        popupTasks.add(new PopTask("渠道礼包弹窗") {
            public ChannelGiftDialog dialog;

            @Override
            public boolean isBlocking() {
                return false;
            }

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.debug("HomePopDialogHelper", "=====渠道礼包弹窗==== doCheckShow ");
                ChannelGiftConfig config = AppConfig.channelGiftConfig;
                // 渠道状态禁用时才显示渠道礼包弹窗(只弹一次)
                if (AppPreferences.getInstance().canShowChannelGiftDialog()
                        && config != null && config.isShow()) {

                    // Uses the top activity rather than the argument; tryShow calls doCheckShow
                    // only when the top activity is a MainActivity, so the two match at that
                    // moment.
                    Activity act = ActivityStack.getInstance().getTopActivity();
                    dialog = new ChannelGiftDialog(act, config.getGiftData(), config.getDescription());
                    dialog.show();
                    Logger.debug("HomePopDialogHelper", "=====渠道礼包弹窗==== " + "act=" + act
                            + ",config=" + config);
                    // The preference call gates later runs through canShowChannelGiftDialog, while
                    // the static flag only informs the festival check for as long as the class is
                    // loaded.
                    AppPreferences.getInstance().markChannelGiftDialogShown(); // 标记已显示，下次不再弹窗
                    setChannelGiftShown(true);    // 标记渠道礼包已显示，供节假日活动弹窗使用
                    dialogShown = true;
                }
                // Marked checked whether or not the dialog appeared; isFinished still waits until
                // it is closed.
                markChecked();
            }

            @Override
            public boolean isAutoRemovable() {
                return true;
            }

            @Override
            public boolean isDialogShowing() {
                return dialog != null && dialog.isShowing();
            }
        });
    }

    /**
     * 添加余量建联弹窗
     */
    public final void addBalanceRechargePopup() {
        // Blocking: apart from the early returns, markChecked is called only from the Glide
        // callbacks, so the queue waits for the image load to end.
        popupTasks.add(new PopTask("余量建联弹窗") {
            public BalanceRechargeDialog dialog;

            @Override
            public boolean isBlocking() {
                return true;
            }

            @Override
            public void doCheckShow(final MainActivity activity) {
                Logger.debug("HomePopDialogHelper", "=====余量建联弹窗==== doCheckShow");
                if (UserSession.isLogin()) {
                    VipServiceConfigInfo vipServiceConfigInfo = null;
                    // The scattered config may be absent; in that case vipServiceConfigInfo stays
                    // null and the next check treats that as not showable.
                    if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
                        vipServiceConfigInfo = SdkGlobalConfig.getInstance()
                                .getOtherScatteredConfigInfo().getBalanceServiceConfig();
                    }

                    // Requires config with an image URL plus both SdkSettings flags; if any is
                    // missing, the task is marked done without showing.
                    if (vipServiceConfigInfo == null || TextUtils.isEmpty(vipServiceConfigInfo.getImageUrl())
                            || !SdkSettings.getInstance().shouldShowBuildConnectionVipToday()
                            || !SdkSettings.getInstance().shouldShowBuildConnectionVip()) {
                        Logger.debug("HomePopDialogHelper", "=====余量建联弹窗==== 不满足显示条件");
                        markChecked();
                        return;
                    }
                    Logger.debug("HomePopDialogHelper", "=====余量建联弹窗==== 用户已登录，已满足显示条件");
                    // Only the argument activity is checked here; if it is gone or hidden, the
                    // task is marked done at once.
                    if (ActivityUtils.isActivityAlive(activity) && ActivityUtils.isActivityVisible(activity)) {
                        Logger.debug("HomePopDialogHelper", "=====余量建联弹窗==== mainActivity 可视。");
                    } else {
                        markChecked();
                        return;
                    }
                    // Built before the image loads; isDialogShowing stays false until RechargeUtil
                    // shows it.
                    dialog = new BalanceRechargeDialog(activity);
                    Glide.with(AppContext.get())
                            .asBitmap()
                            .load(vipServiceConfigInfo.getImageUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super
                                        Bitmap> transition) {
                                    // The load is asynchronous, so the activity is checked again
                                    // before showing.
                                    if (!ActivityUtils.isActivityAlive(activity) || !ActivityUtils.isActivityVisible(activity)) {
                                        markChecked();
                                        return;
                                    }
                                    // The loaded bitmap is not passed on; the dialog is shown only
                                    // after the image has finished loading.
                                    RechargeUtil.showDialog(dialog);
                                    markChecked();
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // A failed load still marks the task checked so the queue
                                    // moves on without a dialog.
                                    markChecked();
                                }
                            });
                } else {
                    Logger.debug("HomePopDialogHelper", "=====余量建联弹窗==== 用户未登录，不显示");
                    markChecked();
                }
            }

            @Override
            public boolean isAutoRemovable() {
                return true;
            }

            @Override
            public boolean isDialogShowing() {
                return dialog != null && dialog.isShowing();
            }
        });
    }

    /**
     * 添加未登录建联弹窗
     */
    public final void addUnloginRechargePopup() {
        // Eligibility is first checked here at construction, then again after the image loads.
        if (!canShowUnloginPopup()) {
            return;
        }

        PromotionConfigItem item = PromotionManager.getPromotion(5);
        // Needs a non-null promotion whose first banner is present and has an image URL; otherwise
        // no task is registered.
        if (item == null || item.getBanners() == null || item.getBanners().isEmpty() || item.getBanners().get(0) == null) {
            Logger.debug("HomePopDialogHelper", "=====>未登录建联弹窗，无数据");
            return;
        } else if (TextUtils.isEmpty(item.getBanners().get(0).getImageUrl())) {
            Logger.debug("HomePopDialogHelper", "=====>未登录建联弹窗，无数据");
            return;
        }
        final BannerMsgInfo bannerInfo = item.getBanners().get(0);

        final String imgUrl = bannerInfo.getImageUrl();
        // Preloads the banner image into Glide's caches at construction, so the load in
        // doCheckShow can be served from cache.
        Glide.with(BaseApplication.getAppContext())
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL).preload();

        // Blocking, and not auto-removable, so a login-success rerun drops it from the queue
        // without calling tryShow.
        popupTasks.add(new PopTask("未登录建联弹窗") {
            public PromotionHdDialog dialog;

            @Override
            public boolean isBlocking() {
                return true;
            }

            @Override
            public void doCheckShow(final MainActivity activity) {
                Logger.debug("HomePopDialogHelper", "=====>未登录建联弹窗，doCheckShow， imgUrl=" + imgUrl);
                // The constructor guard already ensures imgUrl is non-empty, so this branch only
                // marks the task done if that guard changes.
                if (TextUtils.isEmpty(imgUrl)) {
                    markChecked();
                    return;
                }
                Glide.with(BaseApplication.getAppContext())
                        .load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull final Drawable resourceBig, @Nullable Transition<? super Drawable> transition) {
                                // Login state can change while the image loads, so eligibility is
                                // rechecked before showing.
                                if (!isUnloginPopupAllowed(HomePopDialogHelper.this)) {
                                    markChecked();
                                    return;
                                }

                                // 大图和窗口都可视后，直接展示弹窗
                                if (isActivityReady(activity)) {
                                    Logger.debug("HomePopDialogHelper", "=====>未登录建联弹窗,开始展示，resourceBig=" + resourceBig);
                                    dialog = new PromotionHdDialog(activity, bannerInfo, resourceBig);
                                    dialog.show();
                                    dialogShown = true;

                                    // Records today's showing, then reads the stored count and
                                    // writes it back plus one, so 2 becomes 3.
                                    AppPreferences.getInstance().setPromotionHdDialogToday();
                                    //未登录建联弹窗展示次数加1
                                    int frequency = AppPreferences.getInstance().getPromotionHdDialogTimes();
                                    AppPreferences.getInstance().setPromotionHdDialogTimes(frequency + 1);
                                } else {
                                    Logger.debug("HomePopDialogHelper", "=====> 未登录建联弹窗,界面不可见或者正在显示别的，不显示");
                                }
                                // Marked checked whether shown or skipped; a shown dialog still
                                // holds the queue until it is dismissed.
                                markChecked();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                markChecked();
                            }
                        });
            }

            @Override
            public boolean isAutoRemovable() {
                return false;
            }

            @Override
            public boolean isDialogShowing() {
                return dialog != null && dialog.isShowing();
            }
        });
    }

    /**
     * 添加充值弹窗(余量 or vip)
     */
    public final void addRechargePopup() {
        // Balance versus VIP is decided once, at construction; exactly one of the two tasks is
        // registered.
        if (RechargeUtil.isBalanceMode()) {
            // 余量
            addBalanceRechargePopup();
        } else {
            // vip
            addVipRechargePopup();
        }
    }

    /**
     * 添加vip建联弹窗
     */
    public final void addVipRechargePopup() {
        // Same flow as the balance popup but with the VIP service config; it is blocking until the
        // image callback runs.
        popupTasks.add(new PopTask("vip建联弹窗") {
            public VipRechargeDialog dialog;

            @Override
            public boolean isBlocking() {
                return true;
            }

            @Override
            public void doCheckShow(final MainActivity activity) {
                Logger.debug("HomePopDialogHelper", "=====vip建联弹窗==== doCheckShow");
                if (UserSession.isLogin()) { // 登录状态
                    VipServiceConfigInfo vipServiceConfigInfo = null;
                    if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
                        vipServiceConfigInfo = SdkGlobalConfig.getInstance()
                                .getOtherScatteredConfigInfo().getVipServiceConfig();
                    }

                    // Besides the balance popup's conditions, a config state of 1 also suppresses
                    // this popup.
                    if (vipServiceConfigInfo == null || vipServiceConfigInfo.getState() == 1
                            || TextUtils.isEmpty(vipServiceConfigInfo.getImageUrl())
                            || !SdkSettings.getInstance().shouldShowBuildConnectionVipToday()
                            || !SdkSettings.getInstance().shouldShowBuildConnectionVip()) {
                        Logger.debug("HomePopDialogHelper", "=====vip建联弹窗==== 不满足显示条件");
                        markChecked();
                        return;
                    }
                    Logger.debug("HomePopDialogHelper", "=====vip建联弹窗==== 用户已登录，已满足显示条件");
                    if (ActivityUtils.isActivityAlive(activity) && ActivityUtils.isActivityVisible(activity)) {
                        Logger.debug("HomePopDialogHelper", "=====vip建联弹窗==== mainActivity 可视。");
                    } else {
                        markChecked();
                        return;
                    }
                    dialog = new VipRechargeDialog(activity);

                    Glide.with(AppContext.get())
                            .asBitmap()
                            .load(vipServiceConfigInfo.getImageUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // Activity is rechecked after the asynchronous load for the
                                    // same reason as in the balance popup.
                                    if (!ActivityUtils.isActivityAlive(activity) || !ActivityUtils.isActivityVisible(activity)) {
                                        markChecked();
                                        return;
                                    }
                                    RechargeUtil.showDialog(dialog);
                                    markChecked();
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    markChecked();
                                }
                            });
                } else {
                    Logger.debug("HomePopDialogHelper", "=====vip建联弹窗==== 用户未登录，不显示");
                    markChecked();
                }
            }

            @Override
            public boolean isAutoRemovable() {
                return true;
            }

            @Override
            public boolean isDialogShowing() {
                return dialog != null && dialog.isShowing();
            }
        });
    }

    /**
     * popupChecker uses this to keep polling while the home activity is on top.
     */
    public final boolean isMainActivityTop() {
        Activity act = ActivityStack.getInstance().getTopActivity();
        if (act instanceof MainActivity) {
            return true;
        }
        return false;
    }

    /**
     * Thin static wrapper around canShowUnloginPopup, used from the Glide callback.
     */
    public static boolean isUnloginPopupAllowed(HomePopDialogHelper homePopDialogHelper) {
        final boolean canShowUnloginPopup = homePopDialogHelper.canShowUnloginPopup();
        if (!canShowUnloginPopup) {
            return false;
        }
        return true;
    }

    /**
     * Alias of isActivityShowable, used by tasks and by tryShow.
     */
    public static boolean isActivityReady(Activity act) {
        return isActivityShowable(act);
    }

    public static boolean isMainActivityTopOf(HomePopDialogHelper homePopDialogHelper) {
        return homePopDialogHelper.isMainActivityTop();
    }

    public static boolean isDialogShownOf(HomePopDialogHelper homePopDialogHelper) {
        return homePopDialogHelper.dialogShown;
    }

    /**
     * Returns the value just stored, not the previous one; the other set helpers below follow the
     * same pattern.
     */
    public static boolean setDialogShownOf(HomePopDialogHelper homePopDialogHelper, boolean isDialogShown) {
        homePopDialogHelper.dialogShown = isDialogShown;
        return isDialogShown;
    }

    public static List<PopTask> getPopupQueueOf(HomePopDialogHelper homePopDialogHelper) {
        return homePopDialogHelper.popupQueue;
    }

    public static List<PopTask> setPopupQueueOf(HomePopDialogHelper homePopDialogHelper, List<PopTask> queue) {
        homePopDialogHelper.popupQueue = queue;
        return queue;
    }

    public static Handler getHandlerOf(HomePopDialogHelper homePopDialogHelper) {
        return homePopDialogHelper.handler;
    }

    public static boolean isPopupEnabledOf(HomePopDialogHelper homePopDialogHelper) {
        return homePopDialogHelper.isPopupEnabled();
    }

    public static boolean isQueueFinishedOf(HomePopDialogHelper homePopDialogHelper) {
        return homePopDialogHelper.queueFinished;
    }

    public static boolean setQueueFinishedOf(HomePopDialogHelper homePopDialogHelper, boolean isQueueFinished) {
        homePopDialogHelper.queueFinished = isQueueFinished;
        return isQueueFinished;
    }

    /**
     * Three checks in order, each logging and returning false: currently logged in, logged in on a
     * previous run, or the daily limit reached.
     */
    public final boolean canShowUnloginPopup() {
        if (UserSession.isLogin()) {
            Logger.debug("HomePopDialogHelper", "=====>未登录建联弹窗，已登录不弹");
            return false;
        }
        if (AppPreferences.getInstance().isHadLoginedLastTime()) {
            Logger.debug("HomePopDialogHelper", "=====>未登录建联弹窗,已经登录过,不显示");
            return false;
        }
        // 未登录，且当天不足 3 次
        if (!AppPreferences.getInstance().canShowPromotionDialog()) {
            Logger.debug("HomePopDialogHelper", "=====>未登录建联弹窗，当天超3次");
            return false;
        }
        return true;
    }

    /**
     * Per-run state for one popup: shown records that doCheckShow was called, checked records that
     * the task's own work is done, and showTime records when doCheckShow ran, for the timeout.
     */
    public abstract static class PopTask {
        public boolean shown;
        public boolean checked;
        /**
         * Wall-clock milliseconds taken when doCheckShow was first called in this run.
         */
        public long showTime;
        public String name;

        public PopTask(String name) {
            super();
            this.name = name;
        }

        /**
         * 条件检查后是否弹窗
         */
        public abstract void doCheckShow(MainActivity activity);

        /**
         * 是否阻塞；false 不阻塞，超时后直接标记检测完毕
         */
        public abstract boolean isBlocking();

        /**
         * 队列已执行完毕后再次执行时，返回 false 的弹窗直接移出队列
         */
        public abstract boolean isAutoRemovable();

        /**
         * 是否在显示中
         */
        public abstract boolean isDialogShowing();

        public String getName() {
            return name;
        }

        /**
         * 尝试显示弹窗
         *
         * @return true - 执行完毕，无论是否显示；false - 未执行；
         */
        public boolean tryShow() {
            // Does nothing and returns false unless the top activity is a MainActivity that is
            // alive, visible and past the splash screen.
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity instanceof MainActivity) {
                if (!isActivityReady(activity)) {
                    return false;
                }
                // The first successful call runs doCheckShow exactly once; later calls only check
                // progress.
                if (!shown) {
                    showTime = System.currentTimeMillis();
                    shown = true;
                    doCheckShow((MainActivity) activity);
                } else { // 弹窗后，检测是否完毕（含超时检测）
                    // For example, if doCheckShow ran at t and the checker polls every 500 ms, the
                    // first poll after t+4000 marks a non-blocking task. Blocking tasks wait for
                    // their own callback however long it takes.
                    if (System.currentTimeMillis() - showTime > 4000) {
                        if (!isBlocking()) {
                            markChecked();
                        }
                    }
                }
                // Also reached on the first call, so a task that marks itself synchronously and
                // shows nothing is removed in the same checker pass.
                return isFinished();
            }
            return false;
        }

        /**
         * Called when the task leaves the queue, so the same object can run again in a later queue
         * built from popupTasks.
         */
        public void reset() {
            shown = false;
            checked = false;
            showTime = 0;
        }

        /**
         * 标记检测完毕
         */
        public void markChecked() {
            this.checked = true;
        }

        /**
         * 显示过、且不在显示时，认为执行过了不需要再重新来，用外部标记控制
         */
        public boolean isFinished() {
            // A task whose dialog is still open is not finished, even when checked.
            return checked && !isDialogShowing();
        }
    }

    /**
     * isFromLoginSuccess forces a fresh queue even after a completed run, and also clears the
     * return task flag.
     */
    public void runPopups(boolean isFromLoginSuccess) {
        Logger.debug("HomePopDialogHelper", "excute:isFromLoginSuccess=" + isFromLoginSuccess);

        // runPopups时，重新构建popupQueue
        if ((popupQueue == null && !queueFinished) || isFromLoginSuccess) {
            popupQueue = new LinkedList<>(popupTasks);
        }

        Logger.debug("HomePopDialogHelper", "excute: 执行完毕了么=" + queueFinished);
        // Nothing to run: either the queue was already finished or the task list was empty.
        if (popupQueue == null) {
            return;
        }

        // 每次 runPopups 时，复位回归任务展示状态（仅登录成功重置）
        resetReturnTaskShown(isFromLoginSuccess);
        // 每次 runPopups 时，复位专属推荐游戏展示状态
        privilegeShown = false;

        // Cancels anything the privilege task scheduled through HomePopupHelper, since
        // privilegeShown has just been cleared and the task may schedule it again.
        HomePopupHelper.cancelPopup();

        Logger.debug("HomePopDialogHelper", "查看队列:");
        for (PopTask pt : popupQueue) {
            Logger.debug("HomePopDialogHelper", "name=" + pt.name);
        }
        // Starts or restarts the checker loop on the Handler.
        postCheck();

    }

    /**
     * While this is false, the checker keeps polling without touching the queue.
     */
    public final boolean isPopupEnabled() {
        return AppPreferences.getInstance().isHomePopupEnabled();
    }

    /**
     * 添加节假日活动弹窗
     */
    public final void addFestivalPopup() {
        // Blocking and not auto-removable; it is the only task that waits on a network request
        // before it can finish.
        popupTasks.add(new PopTask("节假日活动弹窗") {
            public FestivalPopDialog dialog;

            @Override
            public boolean isBlocking() {
                return true;
            }

            @Override
            public void doCheckShow(final MainActivity activity) {
                Logger.debug("HomePopDialogHelper", "=====节假日活动弹窗==== doCheckShow ");
                // A return task popup shown earlier in this run or session suppresses this popup
                // for logged-in users.
                if (UserSession.isLogin() && isReturnTaskShown()) {
                    markChecked(); // 已显示回归弹窗，不展示节日活动弹窗
                    return;
                }
                // Likewise, a channel gift shown while the channel is disabled suppresses this
                // popup.
                if (ChannelHelper.isChannelDisabled() && isChannelGiftShown()) {
                    markChecked(); // 已显示礼包弹窗，不展示节日活动弹窗
                    return;
                }
                // The request runs in doInBackground, and the result is handled in onResult.
                AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<FestivalRequest.Response>() {
                    @Override
                    public FestivalRequest.Response doInBackground() {
                        Logger.debug("HomePopDialogHelper", "=====节假日活动弹窗  发起请求=====");
                        return new FestivalRequest().request();
                    }
                }, new AsyncTaskRunner.TaskCallback<FestivalRequest.Response>() {
                    @Override
                    public void onResult(FestivalRequest.Response response) {
                        if (response.isSuccess()) {
                            Logger.debug("HomePopDialogHelper", "=====节假日活动弹窗  请求结束=====");
                            Format format = new SimpleDateFormat("yyyy-MM-dd");
                            // Despite its name, this is the device clock at the moment the
                            // response arrives.
                            long serverShowTime = System.currentTimeMillis();
                            final FestivalPopInfo info = response.getFestivalPopInfo();
                            long lastShowTime = AppPreferences.getInstance().getFestivalDialogTime();
                            // 弹窗没有在显示、弹窗数据不为空，并且今天还没有展示过
                            if (!FestivalPopDialog.sShowing && info != null && !TextUtils.equals(format.format(Long.valueOf(lastShowTime)), format.format(Long.valueOf(serverShowTime)))) {
                                Logger.debug("HomePopDialogHelper", "=====节假日活动弹窗  festivalPopInfo=" + info);
                                Logger.debug("HomePopDialogHelper", "=====节假日活动弹窗  加载大图");
                                Glide
                                        .with(BaseApplication.getAppContext())
                                        .load(info.getImageUrl())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(new CustomTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull final Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                Logger.debug("HomePopDialogHelper", "=====节假日活动弹窗  加载大图完成====");
                                                // 大图和窗口都可视后，直接展示弹窗
                                                if (isActivityReady(activity)) {
                                                    Logger.debug("HomePopDialogHelper", "=====节假日活动弹窗，界面可见时，展示=====");
                                                    dialog = new FestivalPopDialog(activity, resource, info);
                                                    dialog.show();
                                                    dialogShown = true;
                                                }
                                                // Marked checked whether or not it appeared; an open
                                                // dialog still holds the queue.
                                                markChecked();
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                markChecked();
                                            }
                                        });
                            } else {
                                // Every branch that shows nothing still calls markChecked, because
                                // as a blocking task it would otherwise hold the queue.
                                markChecked();
                            }
                        } else {
                            markChecked();
                        }
                    }
                });
            }

            @Override
            public boolean isAutoRemovable() {
                return false;
            }

            @Override
            public boolean isDialogShowing() {
                return dialog != null && dialog.isShowing();
            }
        });
    }

    public static boolean isChannelGiftShown() {
        return channelGiftShown;
    }

    public static boolean setChannelGiftShown(boolean isChannelGiftShown) {
        HomePopDialogHelper.channelGiftShown = isChannelGiftShown;
        return isChannelGiftShown;
    }

    public boolean isPrivilegeShown() {
        return privilegeShown;
    }

    public static boolean getPrivilegeShownOf(HomePopDialogHelper homePopDialogHelper) {
        return homePopDialogHelper.isPrivilegeShown();
    }

    public static boolean isReturnTaskShown() {
        return returnTaskShown;
    }

    public static boolean setReturnTaskShown(boolean isReturnTaskShown) {
        HomePopDialogHelper.returnTaskShown = isReturnTaskShown;
        return isReturnTaskShown;
    }

    public static boolean setPrivilegeShownOf(HomePopDialogHelper homePopDialogHelper, boolean isPrivilegeShown) {
        homePopDialogHelper.privilegeShown = isPrivilegeShown;
        return isPrivilegeShown;
    }

    /**
     * 登录成功后执行 runPopups 时复位回归任务展示状态
     */
    public final void resetReturnTaskShown(boolean isFromLoginSuccess) {
        // Cleared only on a login-success run, so within a session the festival popup stays
        // suppressed after a return task popup.
        if (isFromLoginSuccess) {
            returnTaskShown = false;
        }
    }

    /**
     * 专属推荐游戏弹窗
     */
    public final void addPrivilegePopup() {
        // Shows no dialog of its own; it asks HomePopupHelper to schedule a popup and finishes at
        // once.
        popupTasks.add(new PopTask("专属推荐弹窗") {

            @Override
            public boolean isBlocking() {
                return false;
            }

            @Override
            public void doCheckShow(final MainActivity activity) {
                Logger.debug("HomePopDialogHelper", "=====专属推荐弹窗 =====doCheckShow isCanShow=" + getPrivilegeShownOf(HomePopDialogHelper.this));

                // 未显示过时才展示
                if (!getPrivilegeShownOf(HomePopDialogHelper.this)) {
                    setPrivilegeShownOf(HomePopDialogHelper.this, true);

                    HomePopupHelper.schedulePopup();
                }
                // Set even when nothing was scheduled, which slows the checker to 1000 ms.
                dialogShown = true;
                markChecked();
            }

            @Override
            public boolean isAutoRemovable() {
                return true;
            }

            @Override
            public boolean isDialogShowing() {
                // Always false, so this task never blocks others and is finished as soon as it is
                // checked.
                return false;
            }
        });
    }


    /**
     * 添加回归任务弹窗
     */
    public final void addReturnTaskPopup() {
        // Non-blocking and auto-removable; it finishes synchronously and then waits only for its
        // own dialog to close.
        popupTasks.add(new PopTask("回归任务弹窗") {
            public UserReturnTaskDialog dialog;

            @Override
            public boolean isBlocking() {
                return false;
            }

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.debug("HomePopDialogHelper", "=====回归任务弹窗==== doCheckShow ");
                ReturnTaskInfo info = AppConfig.returnTaskInfo;

                // Needs return task info with a positive end time, and a first-show flag that is
                // still set for the current user ID.
                if (info != null && info.getEndTime() > 0 && AppPreferences.getInstance().isFirstShowReturnBackDialog(UserSession.getUserId())) {
                    // The per-user flag is cleared before showing, so the dialog appears at most
                    // once for each user.
                    AppPreferences.getInstance().setFirstShowReturnBackDialog(UserSession.getUserId(), false); // 标记已显示，下次不再弹窗
                    Logger.debug("HomePopDialogHelper", "=====回归任务弹窗=" + AppConfig.returnTaskInfo);
                    dialog = new UserReturnTaskDialog(activity, AppConfig.returnTaskInfo);
                    dialog.show();
                    //回归弹窗启动后不需要在展示其他弹窗
                    setReturnTaskShown(true);
                    dialogShown = true;
                }
                markChecked();
            }

            @Override
            public boolean isAutoRemovable() {
                return true;
            }

            @Override
            public boolean isDialogShowing() {
                return dialog != null && dialog.isShowing();
            }
        });
    }

    /**
     * 提交检测任务
     */
    public final void postCheck() {
        // An empty queue is set to null instead of starting the checker, and queueFinished is left
        // unchanged.
        if (popupQueue != null && popupQueue.size() == 0) {
            popupQueue = null;
        } else {
            if (handler == null) {
                // The no-argument Handler binds to the calling thread's Looper, so the first
                // postCheck decides which thread the checker runs on.
                handler = new Handler();
            }
            // Removing any pending run before posting keeps repeated runPopups calls from starting
            // parallel checker loops.
            handler.removeCallbacks(popupChecker);
            handler.post(popupChecker);
        }
    }

    public Runnable popupChecker = new Runnable() {
        // Scans every task still in the queue; one open dialog blocks the head task from being
        // tried.
        public final boolean isNoDialogShowing() {
            if (popupQueue != null && popupQueue.size() > 0) {
                for (PopTask pt : popupQueue) {
                    if (pt != null && pt.isDialogShowing()) {// 只要有一个弹窗正在显示，就不能显示其他弹窗
                        return false;
                    }
                }
                return true;
            }

            return false;
        }

        @Override
        public void run() {
            try {
                // The queue drained or was never built, so the loop stops here without reposting.
                if (popupQueue == null) {
                    handler.removeCallbacks(popupChecker);
                    return;
                }

                if (isPopupEnabled() && isNoDialogShowing()) {

                    try {
                        // Only the head task is considered; later tasks wait until it is removed.
                        PopTask task = popupQueue.get(0);
                        // 执行完毕了，或者可以提前移除时，直接remove
                        if ((queueFinished && !task.isAutoRemovable()) || task.tryShow()) {
                            Logger.debug("HomePopDialogHelper", "=====remove:" + task.getName());
                            task.reset();
                            popupQueue.remove(task);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        popupQueue.remove(0);
                    }

                    // Draining the queue ends the run and blocks plain reruns until the next login
                    // success.
                    if (popupQueue.size() == 0) {
                        popupQueue = null;
                        queueFinished = true;
                        Logger.debug("HomePopDialogHelper", "run: 执行完毕");
                    }
                }

                // 继续checker
                if (isMainActivityTop() || (popupQueue != null && popupQueue.size() > 0)) {
                    int delay;
                    if (isDialogShownOf(HomePopDialogHelper.this)) {
                        delay = 1000;
                    } else {
                        delay = 500;
                    }
                    handler.postDelayed(this, delay);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


}
