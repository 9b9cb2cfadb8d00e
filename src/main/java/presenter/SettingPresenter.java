/*
 * Loads the mine config and the cache size together on a worker thread, then hands both to the
 * settings view through the bus. loadMineConfig registers this presenter under the tag before it
 * posts. onBusCall first passes every bus call to the superclass's user-info handling, and only
 * treats two-argument calls as the config result.
 */
package presenter;


import com.brivivia.android.data.bean.MineConfigResp;

import java.io.File;

import api.MineConfigApi;
import app.mine.UserInfoChangedPresenter;
import core.AppContext;
import task.AsyncTaskRunner;
import util.BusRegistry;

/**
 * 设置页：个人中心配置（各说明链接）、缓存大小，用户信息变更
 */
public class SettingPresenter extends UserInfoChangedPresenter {

    public interface SettingView extends UserInfoChangedView {
        void onMineConfigLoaded(MineConfigResp resp);

        void onCacheSizeLoaded(long totalSizeBytes);
    }

    public SettingPresenter(SettingView view) {
        super(view);
    }

    /** Loads the mine config and measures the cache in the background; both come back on the bus name tag. */
    public void loadMineConfig(String tag) {
        BusRegistry.register(this, tag);
        AsyncTaskRunner.execute(() -> {
            MineConfigResp resp = new MineConfigApi().request().getResp();
            // The cache is measured on the same worker after the config request returns, so both
            // values arrive in one post.
            BusRegistry.post(tag, resp, sizeOf(AppContext.get().getCacheDir()));
        });
    }

    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        // Only a two-argument post is taken as the result: args[0] is the config and args[1] the
        // boxed cache size.
        if (view != null && args.length == 2) {
            ((SettingView) view).onMineConfigLoaded((MineConfigResp) args[0]);
            ((SettingView) view).onCacheSizeLoaded((Long) args[1]);
        }
    }

    /**
     * Sums file lengths recursively. A null or missing file gives 0 and a plain file gives its
     * length; e.g. a directory holding files of 100 and 250 bytes plus an empty subdirectory gives
     * 350.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        // listFiles returns null when a directory can't be listed, and that directory then counts
        // as 0.
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
