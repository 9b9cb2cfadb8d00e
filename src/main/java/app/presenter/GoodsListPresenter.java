package app.presenter;

import app.api.GoodsTradeService;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

/**
 * 类描述：商品列表Presenter
 */
public class GoodsListPresenter extends ListPresenter<GoodsListPresenter.GoodsListView, GoodsInfo> {

    public GoodsListPresenter(GoodsListView view) {
        super(view);
    }

    @Override
    public void loadPage(String busName, int page, String keyword) {
        // AppJumper.goodsType is read on each call, so a change to it applies from the next page
        // requested.
        GoodsTradeService.loadGoodsList(busName, "0", "0", 0, 0, 0, AppJumper.goodsType, page, keyword, 10);
    }

    public interface GoodsListView extends ListView<GoodsInfo> {
    }
}
