/*
 * Pages the record items of one treasure issue through ListLoader. It sends the same id and issue
 * parameters as the detail presenter but passes a different list constant. Both values are fixed
 * at construction.
 */
package app.presenter;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import java.util.HashMap;
import java.util.Map;

import loader.ListLoader;

public class SeizeTreasureRecordPresenter
        extends BaseListPresenter<SeizeTreasureRecordPresenter.SeizeTreasureRecordView, SeizeTreasureBaseInfo> {

    /**
     * Read by loadPage for every page, so all pages of one presenter belong to the same id and
     * issue.
     */
    public final int id;
    public final int openIssue;

    public interface SeizeTreasureRecordView extends BaseListPresenter.BaseListView<SeizeTreasureBaseInfo> {
    }

    public SeizeTreasureRecordPresenter(SeizeTreasureRecordView view, int id, int openIssue) {
        super(view);
        this.id = id;
        this.openIssue = openIssue;
    }

    @Override
    public void loadPage(String tag, int page, String keyword) {
        Map<String,Object> params = new HashMap<>();
        params.put("id", id);
        params.put("open_issue", openIssue);
        ListLoader.loadListWithParams(tag, page, keyword,
                11120, 10, SeizeTreasureBaseInfo.class, false, params);
    }
}
