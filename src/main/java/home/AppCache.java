package home;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * 首页数据的进程内缓存（启动时加载，首页读取）
 */
public final class AppCache {

    /** The game to open after the first-launch guide, or null. */
    public static AppInfo popAppInfo;
    public static List<SplashInfo> splashInfos;
    /** Bottom tabs in page order. */
    public static List<HomeBottomBarInfo> bottomBarInfos;
    public static List<HomeTabInfo> topTabInfos;

    private AppCache() {
    }
}
