/*
 * Fetches start-up data and keeps it for the home screen. loadAppData runs requestAppData on a
 * worker thread, which sends one combined request and saves the config. saveAppData then stores
 * tabs and splash ads in AppCache and the disk cache, and downloads each ad image before
 * requestAppData returns. The view hears the outcome only after all of that; checkNetwork
 * separately reports whether an active network is connected.
 */
package app.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.android.ui2.home.bean.HomeADSplashCache;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomTabCache;
import com.brivivia.framework.base.BaseApplication;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.sdk.util.AppCacheManager;
import base.BasePresenter;
import common.UrlUtils;
import config.AppConfig;
import constants.ImageConfig;
import home.AppCache;
import log.Logger;
import net.ApiResult;
import network.ApiCall;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import request.RequestFactory;
import task.AsyncTaskRunner;

/**
 * 启动数据 Presenter：全局配置、闪屏广告和首页tab
 */
public class SplashPresenter extends BasePresenter<SplashPresenter.SplashView> {
    /** Home top tabs, as SplashAppDataResp. */
    public static final int CMD_HOME_TABS = 90010;
    /** Home bottom tabs, a list of HomeBottomBarInfo. */
    public static final int CMD_BOTTOM_TABS = 90011;

    /**
     * view may be null, for a refresh that nobody watches.
     */
    public SplashPresenter(SplashView view) {
        super(view);
    }

    public void checkNetwork() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both report false; with no view nothing is
        // reported.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (view != null) {
            view.onCheckNetworkResult(info != null && info.isConnected());
        }
    }

    /**
     * Loads config (10608), splash ads (10610) and the home tabs on a worker thread, keeps them for
     * this process and the next launch, then tells the view.
     */
    public void loadAppData() {
        AsyncTaskRunner.execute(SplashPresenter::requestAppData, resp -> {
            // The view is checked when the result arrives, so with a null view nothing is
            // reported, though the data has already been saved.
            if (view == null) {
                return;
            }
            // A null resp covers both a failed request and an answer with no home tab data.
            if (resp == null) {
                view.onNetworkError();
            } else {
                view.onLoadSplashAppDataSuccess(resp);
            }
        });
    }

    /**
     * Blocks; returns null when the request fails.
     */
    public static SplashAppDataResp requestAppData() {
        // One request carries four commands; 10608 gets no type, so its raw body is what gets
        // saved below.
        ApiCall call = new ApiCall.ApiCallBuilder()
                .request(RequestFactory.newBuilder().request().command(10608).command(10610).command(CMD_HOME_TABS)
                        .command(CMD_BOTTOM_TABS).build())
                .withType(10610, new TypeToken<ArrayList<SplashInfo>>() {
                }.getType())
                .withType(CMD_HOME_TABS, SplashAppDataResp.class)
                .withType(CMD_BOTTOM_TABS, new TypeToken<ArrayList<HomeBottomBarInfo>>() {
                }.getType())
                .build();
        ApiResult result = call.execute();
        // A failed call stops before anything is saved.
        if (!result.isSuccess()) {
            return null;
        }
        // Config is saved even when the home tab data then turns out missing and null is returned.
        if (result.hasValue(10608)) {
            AppConfig.saveConfig(result.getResponse(10608).getBody(), true);
        }
        SplashAppDataResp resp = (SplashAppDataResp) result.getDataOf(CMD_HOME_TABS);
        if (resp == null) {
            return null;
        }
        List<SplashInfo> splashInfos = (List<SplashInfo>) result.getDataOf(10610);
        saveAppData(resp, (List<HomeBottomBarInfo>) result.getDataOf(CMD_BOTTOM_TABS), splashInfos);
        return resp;
    }

    /**
     * Bottom tabs go to memory only before the home screen has built its tabs from them; a change
     * later waits for the next launch, read back from the disk cache.
     */
    public static void saveAppData(SplashAppDataResp resp, List<HomeBottomBarInfo> bottomBarInfos,
                                   List<SplashInfo> splashInfos) {
        Context context = BaseApplication.getAppContext();
        // A null or empty list leaves both memory and disk untouched, so the last good bottom tabs
        // stay.
        if (bottomBarInfos != null && !bottomBarInfos.isEmpty()) {
            if (AppCache.bottomBarInfos == null || AppCache.bottomBarInfos.isEmpty()) {
                AppCache.bottomBarInfos = bottomBarInfos;
            }
            AppCacheManager.getInstance(context).putParcelableAsync("KEY_SPLASH_PREPARE_LOAD_HOME_BOTTOM_TAB_DATA",
                    new HomeBottomTabCache(bottomBarInfos));
        }
        // Top tabs, unlike bottom ones, replace the in-memory copy whenever the answer has some.
        if (resp.getHomeTabInfos() != null && !resp.getHomeTabInfos().isEmpty()) {
            AppCache.topTabInfos = resp.getHomeTabInfos();
        }
        // Any non-null list, even an empty one, replaces the cached ads; the downloads then run
        // one after another on the calling thread.
        if (splashInfos != null) {
            AppCache.splashInfos = splashInfos;
            AppCacheManager.getInstance(context).putParcelableAsync("KEY_SPLASH_PREPARE_LOAD_HOME_AD_SPLASH_DATA",
                    new HomeADSplashCache(splashInfos));
            for (SplashInfo info : splashInfos) {
                downloadSplashImage(info.getUrl());
            }
        }
    }

    /**
     * The home screen shows an ad only from this file, so it is fetched ahead of the next launch.
     */
    public static void downloadSplashImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The file name comes from the url's cache key; an existing file means the image was
        // fetched before, so it is not fetched again.
        File file = new File(ImageConfig.cacheDir + UrlUtils.getCacheKey(url));
        if (file.exists()) {
            return;
        }
        // try-with-resources closes the response on every path.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                // Writing to .tmp first and then renaming keeps a half-written file from sitting
                // at the final name, where the exists check would skip it from then on.
                File tmp = new File(file.getPath() + ".tmp");
                try (FileOutputStream out = new FileOutputStream(tmp)) {
                    out.write(response.body().bytes());
                }
                tmp.renameTo(file);
            }
        } catch (IOException | IllegalArgumentException e) {
            // A malformed url makes Request.Builder throw IllegalArgumentException. Both kinds of
            // failure are only logged, so one bad image does not stop the remaining downloads.
            Logger.info("SplashPresenter", "闪屏图片下载失败 " + url + ": " + e);
        }
    }

    /**
     * Callbacks for checkNetwork and loadAppData; the callers in this class check that the view is
     * not null before calling them.
     */
    public interface SplashView {
        void onNetworkError();

        void onCheckNetworkResult(boolean haveNetwork);

        void onLoadSplashAppDataSuccess(SplashAppDataResp resp);
    }
}
