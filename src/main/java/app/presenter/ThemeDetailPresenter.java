package app.presenter;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import org.json.JSONObject;

import list.ListLoader;
import paging.PageResult;

/**
 * 专题详情 Presenter：专题的游戏列表和横幅图
 */
public class ThemeDetailPresenter extends ListLoader<AppInfo> {
    /** A topic's games, paged; the page's "image" is the topic's banner. */
    public static final int CMD_THEME = 90206;

    private final Listener listener;

    public ThemeDetailPresenter(Listener view, String themeId) {
        super(view, AppInfo.class, CMD_THEME, false);
        listener = view;
        addParam("id", themeId);
    }

    /** The first page also brings the banner. */
    @Override
    public void onBusCall(String name, Object... args) {
        if (refreshKey.equals(name) && args.length > 0 && args[0] instanceof PageResult) {
            try {
                listener.loadBannerImage(new JSONObject(((PageResult<?>) args[0]).getJson()).optString("image"));
            } catch (Exception e) {
                listener.loadBannerImage(null);
            }
        }
        super.onBusCall(name, args);
    }

    public interface Listener extends BaseListPresenter.BaseListView<AppInfo> {
        /** The topic's banner; empty hides it. */
        void loadBannerImage(String imageUrl);
    }
}
