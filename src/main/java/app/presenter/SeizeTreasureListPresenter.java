/*
 * Pages treasure items through ListLoader filtered by one status value, which is sent as "status"
 * with every page request.
 */
package app.presenter;

import android.util.ArrayMap;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import loader.ListLoader;

public class SeizeTreasureListPresenter
        extends BaseListPresenter<SeizeTreasureListPresenter.SeizeTreasureListView, SeizeTreasureBaseInfo> {

    /**
     * Status values a caller can pass to the constructor. They are static but not final, so other
     * code can reassign them.
     */
    public static int STATUS_DEFAULT = 0;
    public static int STATUS_ONGOING = 1;
    public static int STATUS_FINISHED = 2;
    public static int STATUS_PENDING = 3;

    /**
     * Public and mutable; loadPage reads it for each page, so a change applies from the next page
     * request.
     */
    public int status;
    public interface SeizeTreasureListView extends BaseListPresenter.BaseListView<SeizeTreasureBaseInfo> {

    }

    public SeizeTreasureListPresenter(SeizeTreasureListView view, int status) {
        super(view);
        this.status = status;
    }

    @Override
    public void loadPage(String tag, int page, String keyword) {
        ArrayMap<String,Object> params = new ArrayMap<>();
        params.put("status", status);
        ListLoader.loadListWithParams(tag, page, keyword,
                11119, 10, SeizeTreasureBaseInfo.class, false,params);
    }
}
