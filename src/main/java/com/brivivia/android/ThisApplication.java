/*
 * An Application subclass that starts app-wide services at launch and exposes shared state through
 * static fields. attachBaseContext stores this object in instance before onCreate runs, so
 * getInstance is already set when onCreate calls initComponents, then initUnicorn or
 * initDefaultUnicorn, then initMonitor. initComponents does most SDK setup only in the process
 * whose name equals the package name, while the log callbacks are installed in every process. The
 * customer-service options live in the static ysfOptions and are rebuilt on each initUnicorn call,
 * and the disk image cache is built lazily through getImageCache.
 */
package com.brivivia.android;

import cache.DiskCache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.common.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnicornGifImageLoader;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.YSFOptions;
import com.umeng.commonsdk.UMConfigure;

import app.main.NewInstallHelper;
import app.main.ChannelHelper;

import log.Logger;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import manager.ImManager;

import ad.AdManager;
import config.AppConfig;

import bootstrap.SdkBootstrap;

import app.sdk.util.SdkSettings;
import app.sdk.util.AppCacheManager;

import tracker.PageTracker;
import track.TrackConfig;

import app.presenter.NetworkReceiver;

import core.CacheHelper;

import initializer.AppInitializer;

import stats.ClassSelectionTracker;

import listener.LogListener;

import monitoring.MonitorConfig;
import monitor.MonitorManager;

/**
 * 应用主类
 */
public class ThisApplication extends BaseApplication {
    /**
     * Assigned in attachBaseContext, so getInstance returns null until that callback has run.
     */
    @SuppressLint("StaticFieldLeak")
    public static ThisApplication instance;

    /**
     * Created and registered only in the main process by initComponents, so it stays null in other
     * processes; onTerminate checks for that.
     */
    @SuppressLint("StaticFieldLeak")
    public static NetworkReceiver sdkManager;

    public static ThisApplication getInstance() {
        return instance;
    }

    // 七鱼客服配置
    public static YSFOptions ysfOptions;
    /**
     * Built on the first getImageCache call rather than at startup.
     */
    public DiskCache imageCache;

    public static YSFOptions getYsfOptions() {
        return ysfOptions;
    }

    /**
     * Builds the cache on the first call and returns the same object afterwards; the cast requires
     * that the context's application is a ThisApplication.
     */
    public static DiskCache getImageCache(Context context) {
        ThisApplication app = (ThisApplication) context.getApplicationContext();
        if (app.imageCache == null) {
            app.imageCache = app.createImageCache();
        }
        return app.imageCache;
    }

    /**
     * 通用初始化即时通讯(客服)参数
     *
     * @param appKey 客服 appKey
     * @param core   true 调用 init，否则调用 config
     */
    public static void initUnicorn(String appKey, final boolean core) {
        // Any exception from building the options or from Unicorn.init or config is printed and
        // swallowed, so ysfOptions may be left partly filled.
        try {
            // A new options object replaces the earlier one on every call, so getYsfOptions
            // reflects the latest call.
            ysfOptions = new YSFOptions();
            ysfOptions.uiCustomization = new UICustomization();
            ysfOptions.statusBarNotificationConfig = new StatusBarNotificationConfig();
            ysfOptions.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ic_launcher;
            // Tapping the status-bar notification opens MainActivity.
            ysfOptions.statusBarNotificationConfig.notificationEntrance = MainActivity.class;

            // GIFs go straight into the view through Glide, with the default icon shown while
            // loading and on error.
            ysfOptions.gifImageLoader = new UnicornGifImageLoader() {
                @Override
                public void loadGifImage(String uri, ImageView imageView, String mimeType) {
                    Glide.with(BaseApplication.getAppContext())
                            .load(uri)
                            .placeholder(R.drawable.app_img_default_icon)
                            .error(R.drawable.app_img_default_icon)
                            .into(imageView);
                }
            };

            UnicornImageLoader imageLoader = new UnicornImageLoader() {
                @Override
                @Nullable
                public Bitmap loadImageSync(String uri, int width, int height) {
                    // This loader never returns a bitmap synchronously; bitmaps are delivered only
                    // through loadImage below.
                    return null;
                }

                @Override
                public void loadImage(String uri, int width, int height, final ImageLoaderListener loaderListener) {
                    // 未指定尺寸时按原图加载
                    if (width <= 0 || height <= 0) {
                        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so a request of 0x0
                        // or -1x100 loads the full-size image instead of being rejected by
                        // CustomTarget's size check.
                        width = Integer.MIN_VALUE;
                        height = Integer.MIN_VALUE;
                    }
                    // The application context is used, so the request is not tied to any
                    // activity's lifecycle.
                    Glide.with(BaseApplication.getAppContext())
                            .asBitmap()
                            .load(uri)
                            .into(new CustomTarget<Bitmap>(width, height) {


                                // Nothing to do, since results go to the listener and not to a
                                // view.
                                @Override
                                public void onLoadStarted(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // The listener gets a generic exception; Glide's cause is not
                                    // passed on.
                                    if (loaderListener != null) {
                                        loaderListener.onLoadFailed(new Exception("image load failed"));
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // With a null listener the loaded bitmap is simply dropped.
                                    if (loaderListener != null) {
                                        loaderListener.onLoadComplete(resource);
                                    }
                                }
                            });
                }


            };

            // onCreate passes true only for special builds in a process whose name ends in core,
            // and false on the default path.
            if (core) {
                Unicorn.init(getInstance(), appKey, ysfOptions, imageLoader);
            } else {
                Unicorn.config(getInstance(), appKey, ysfOptions, imageLoader);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs before onCreate, which is why instance is set here.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        // 初始化埋点数据
        PageTracker.attach(this);
    }

    /**
     * The tracker is initialised in every process, before the process-name check.
     */
    public final void initComponents() {
        ActivityUtils.logEnabled = true;
        // 初始化埋点数据
        PageTracker.init(this);
        String processName = ActivityUtils.getProcessName(this);
        // Everything in this block runs only in the process named after the package, so other
        // processes skip IM, ads, config, UMConfigure and the network receiver.
        if (getPackageName().equals(processName)) {
            // 初始化IM（客服）
            ImManager.getInstance().init(BaseApplication.appContext);
            // 初始化配置信息
            SdkSettings.getInstance().setFlavor(BuildConfig.FLAVOR);

            // Built from the build's APP_ID and APP_KEY with mode 1 and handed to
            // CacheHelper.init.
            TrackConfig trackConfig = new TrackConfig();
            trackConfig.setAppId(BuildConfig.APP_ID);
            trackConfig.setAppKey(BuildConfig.APP_KEY);
            trackConfig.setMode(1);

            CacheHelper.init(BaseApplication.appContext, trackConfig);

            SdkBootstrap.init(this);

            // SdkBootstrap.init always runs here, while initSdk runs only when SdkSettings allows
            // it, after the flavor has been set above.
            if (SdkSettings.getInstance().shouldInitSdk()) {
                SdkBootstrap.initSdk();

            }

            // 广告Sdk初始化
            AdManager.getInstance().init();

            // 配置初始化
            AppConfig.init();

            UMConfigure.preInit(this, BuildConfig.UM_APP_KEY, String.valueOf(DensityUtils.getChannel()));

            // 注册网络监听器
            sdkManager = new NetworkReceiver(this);
            // Unregistered in onTerminate.
            sdkManager.register();

            NewInstallHelper.recordFirstInstallTime();

            // The key suffix is built from VERSION_CODE (4010 in this build) and the channel as a
            // string.
            AppCacheManager.updateKeySuffix(BuildConfig.VERSION_CODE, String.valueOf(DensityUtils.getChannel()));

            // AppInitCallback receives the start and end notifications.
            AppInitializer.init(this, new AppInitCallback());
        }

        // 监听Activity日志信息
        BaseActivity.setLogCallback(new LogListener.Callback() {
            @Override
            public void log(String tag, String message) {
                Logger.log(tag, message);
            }
        });
        BaseLifeCycleFragment.setLogCallback(new LogListener.Callback() {
            @Override
            public void log(String tag, String message) {
                Logger.log(tag, message);
            }
        });
    }

    /**
     * Start calls trackStart then trackResume; end mirrors it with trackStop then trackPause.
     */
    public static class AppInitCallback implements AppInitializer.Callback {

        @Override
        public void onInitStart() {
            ClassSelectionTracker.trackStart();
            ClassSelectionTracker.trackResume();
        }

        @Override
        public void onInitEnd() {
            ClassSelectionTracker.trackStop();
            ClassSelectionTracker.trackPause();
        }
    }

    public final void initMonitor() {
        MonitorConfig monitorConfig = new MonitorConfig();
        // DEBUG is false in this build, so the monitor gets debug mode 0.
        monitorConfig.setDebugMode(BuildConfig.DEBUG ? 1 : 0);
        MonitorManager.init(monitorConfig);
    }

    /**
     * maxSize receives 500 * 1024 * 1024 = 524,288,000, which still fits in an int; the file count
     * is capped at 50.
     */
    public final DiskCache createImageCache() {
        return new DiskCache.Builder(this)
                .maxSize(500 * 1024 * 1024)
                .maxFileCount(50)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initComponents();
        // Special builds call init only in a process whose name ends in core and skip customer
        // service elsewhere; other builds call config with the fixed key in every process.
        if (isSpecialBuild()) {
            String processName = ActivityUtils.getProcessName(this);
            if (processName.endsWith("core")) {
                initUnicorn(SdkSettings.getInstance().getQiyuAppKey(), true);
            }
        } else {
            initDefaultUnicorn();
        }
        // Runs last, after customer-service setup.
        initMonitor();
    }

    /**
     * Uses config rather than init, with a fixed key.
     */
    public static void initDefaultUnicorn() {
        initUnicorn("YOUR_UNICORN_APP_KEY", false);
    }

    /**
     * 是否为特殊渠道包
     */
    public static boolean isSpecialBuild() {
        // True when any one of the three channel checks passes.
        return ChannelHelper.isCoreChannel()
                || ChannelHelper.isPartnerChannel()
                || ChannelHelper.isCustomChannel();
    }

    @Override
    public void onTerminate() {
        // Null outside the main process, where it was never created.
        if (sdkManager != null) {
            sdkManager.unregister();
        }
        super.onTerminate();
    }
}
