package presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import java.util.ArrayList;

import app.api.GoodsTradeService;

/**
 * 1折淘号商品列表 Presenter：持有搜索词和筛选条件
 */
public class FleaMarketListPresenter extends BaseListPresenter<BaseListPresenter.BaseListView<GoodsInfo>, GoodsInfo> {

    private String searchKey;
    private int classId;
    private int priceRangeId;
    private String labelIds;

    public FleaMarketListPresenter(BaseListView<GoodsInfo> view) {
        super(view);
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        GoodsTradeService.loadFleaGoods(tag, page, lastId, searchKey, classId, priceRangeId, labelIds);
    }

    /** A game name to search for; null shows every game. The list reloads. */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        refresh();
    }

    /** 0 and an empty label list mean no filter. The list reloads. */
    public void setFilter(int classId, int priceRangeId, String labelIds) {
        this.classId = classId;
        this.priceRangeId = priceRangeId;
        this.labelIds = labelIds;
        refresh();
    }

    public int getClassId() {
        return classId;
    }

    public int getPriceRangeId() {
        return priceRangeId;
    }

    public String getLabelIds() {
        return labelIds;
    }

    /** Labels are chosen by id only; no names are kept. */
    public String getLabelNames() {
        return null;
    }

    /** A game picked on the sale search for the flea market (search_for_key 2) becomes the search key. */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Actions.SEARCH_SALE_APP_SUCCESS.equals(intent.getAction()) && intent.getIntExtra("search_for_key", -1) == 2) {
            setSearchKey(intent.getStringExtra("appname"));
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add(Actions.SEARCH_SALE_APP_SUCCESS);
    }
}
