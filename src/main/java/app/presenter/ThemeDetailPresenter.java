package app.presenter;

import android.util.ArrayMap;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import org.json.JSONObject;

import loader.ListLoader;
import paging.PageResult;

/**
 * 专题详情 Presenter：专题的游戏列表和横幅图
 */
public class ThemeDetailPresenter extends BaseListPresenter<ThemeDetailPresenter.Listener, AppInfo> {
    /** A topic's games, paged; the page's "image" is the topic's banner. */
    public static final int CMD_THEME = 90206;

    public final String themeId;

    public ThemeDetailPresenter(Listener view, String themeId) {
        super(view);
        this.themeId = themeId;
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", themeId);
        ListLoader.loadListWithParams(tag, page, lastId, CMD_THEME, 10, AppInfo.class, false, params);
    }

    /** The first page also brings the banner. */
    @Override
    public void onBusCall(String name, Object... args) {
        if (refreshKey.equals(name) && args.length > 0 && args[0] instanceof PageResult) {
            try {
                view.loadBannerImage(new JSONObject(((PageResult<?>) args[0]).getJson()).optString("image"));
            } catch (Exception e) {
                view.loadBannerImage(null);
            }
        }
        super.onBusCall(name, args);
    }

    public interface Listener extends BaseListPresenter.BaseListView<AppInfo> {
        /** The topic's banner; empty hides it. */
        void loadBannerImage(String imageUrl);
    }
}
