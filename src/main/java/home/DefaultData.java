package home;

import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;

import java.util.ArrayList;

/**
 * 无服务端配置时使用的默认首页数据
 */
public final class DefaultData {

    private static final String[] TAB_NAMES = {"首页", "游戏大厅", "福利", "我的"};

    private DefaultData() {
    }

    /** The four default bottom tabs, in order: types 1 home, 2 game hub, 3 welfare, 4 mine. */
    public static ArrayList<HomeBottomBarInfo> getBottomBarInfos() {
        ArrayList<HomeBottomBarInfo> list = new ArrayList<>();
        for (int i = 0; i < TAB_NAMES.length; i++) {
            list.add(new HomeBottomBarInfo(i + 1, TAB_NAMES[i]));
        }
        return list;
    }
}
