/*
 * Loads banners page by page for a list view, handing each page request to ListLoader with the
 * banner command and BannerInfo as the item type.
 */
package app.presenter;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import loader.ListLoader;

/**
 * 横幅列表 Presenter：分页取横幅
 */
public class BannerListPresenter extends BaseListPresenter<BannerListPresenter.BannerView, BannerInfo> {
    /** The banners, paged (stand-in number: the code gives none). */
    public static final int CMD_BANNER_LIST = 90211;

    public interface BannerView extends BaseListPresenter.BaseListView<BannerInfo> {
    }

    public BannerListPresenter(BannerView view) {
        super(view);
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        // Passes 10 where the rankings pass 20; the base class supplies tag, page and lastId.
        ListLoader.loadList(tag, page, lastId, CMD_BANNER_LIST, 10, BannerInfo.class, false);
    }
}
