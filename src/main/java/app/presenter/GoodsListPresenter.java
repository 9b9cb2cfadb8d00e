package app.presenter;

import android.content.Context;
import android.content.Intent;

import app.api.GoodsTradeService;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import paging.PageResult;

/**
 * 类描述：商品列表Presenter
 */
public class GoodsListPresenter extends ListPresenter<GoodsListPresenter.GoodsListView, GoodsInfo> {
    /** The type of goods listed, shared by the market's lists. */
    public static int goodsType;

    /** 1 price high to low, 2 low to high, 3 newest, 4 best value. */
    private int sortType = 3;
    /** The game searched for, as its id; "0" or empty for all games. */
    private String keyword = "0";
    private String classId = "";
    private int minPrice;
    private int maxPrice;

    public GoodsListPresenter(GoodsListView view) {
        super(view);
    }

    @Override
    public void loadPage(String busName, int page, String lastId) {
        // goodsType is read on each call, so a change to it applies from the next page
        // requested.
        GoodsTradeService.loadGoodsList(busName, keyword, classId, sortType, minPrice, maxPrice, goodsType, page, lastId, 10);
    }

    public int getSortType() {
        return sortType;
    }

    /** A new order reloads the list. */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        refresh();
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    public String getClassId() {
        return classId;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    /** The picked classes ("" for any); setFilter reloads the list. */
    public void setClassId(String classId) {
        this.classId = classId;
    }

    /** Prices in yuan, 0 for no bound; the keyword is the game to search for. The list reloads. */
    public void setFilter(int minPrice, int maxPrice, String keyword) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.keyword = keyword;
        refresh();
    }

    /** The first page also carries the market's game classes ("classlist"). */
    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if (refreshKey.equals(name) && args.length > 0 && args[0] instanceof PageResult) {
            try {
                String classes = new JSONObject(((PageResult<?>) args[0]).getJson()).optString("classlist");
                List<ClassInfo> list = new Gson().fromJson(classes, new TypeToken<List<ClassInfo>>() {
                }.getType());
                if (list != null) {
                    view.onClassInfoLoaded(list);
                }
            } catch (JSONException | RuntimeException e) {
                // A page without classes leaves the filter as it was.
            }
        }
    }

    /** A game picked on the sale search for the trade market (search_for_key 1) is searched for. */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Actions.SEARCH_SALE_APP_SUCCESS.equals(intent.getAction()) && intent.getIntExtra("search_for_key", -1) == 1) {
            setKeyword(String.valueOf(intent.getIntExtra("appid", 0)));
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add(Actions.SEARCH_SALE_APP_SUCCESS);
    }

    public interface GoodsListView extends ListView<GoodsInfo> {
        void onClassInfoLoaded(List<ClassInfo> classList);
    }
}
