/*
 * Paged list of games for sale, filtered by the category and sort order set at construction and by
 * an optional search keyword.
 */
package app.presenter;

import android.text.TextUtils;

import app.api.SaleAppApi;
import com.brivivia.android.common.entity.SaleAppInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

/**
 * 类描述：出售游戏列表Presenter
 *
 */
public class SaleAppListPresenter extends ListPresenter<SaleAppListPresenter.SaleAppListView, SaleAppInfo> {
    public String keyword;
    public int category;
    public int sortType;

    public SaleAppListPresenter(SaleAppListView view, int category, int sortType) {
        super(view);
        this.category = category;
        this.sortType = sortType;
    }


    public void searchByKeyword(String keyword) {
        this.keyword = keyword;
        // An empty keyword is stored but does not reload the list; the next page load still sends
        // it.
        if (!TextUtils.isEmpty(this.keyword)) {
            refresh();
        }
    }

    @Override
    public void loadPage(String busName, int page, String keyword) {
        // The search term is this.keyword. The base's keyword argument is passed separately, as
        // the fifth value.
        SaleAppApi.loadSaleApps(busName, category, this.keyword, page, keyword, 10, sortType);
    }


    public interface SaleAppListView extends ListView<SaleAppInfo> {
    }
}
