package presenter;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import loader.ListLoader;

/**
 * 我的游戏列表
 */
public class MyGamesPresenter extends BaseListPresenter<MyGamesPresenter.Callback, AppInfo> {
    /** The app's code gives no number for this command; chosen from the free range 90300+. */
    public static final int CMD = 90303;

    public interface Callback extends BaseListPresenter.BaseListView<AppInfo> {
    }

    public MyGamesPresenter(Callback view) {
        super(view);
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        ListLoader.loadList(tag, page, lastId, CMD, 10, AppInfo.class, false);
    }
}
