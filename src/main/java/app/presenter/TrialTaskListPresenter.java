/*
 * Paged list of trial tasks. Each page is loaded through ListLoader.loadList with the list's bus
 * name, page and keyword plus fixed arguments, among them TrialTaskListInfo.class.
 */
package app.presenter;

import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import loader.ListLoader;

public class TrialTaskListPresenter extends ListPresenter<TrialTaskListPresenter.TrialTaskListView, TrialTaskListInfo> {

    public TrialTaskListPresenter(TrialTaskListView view) {
        super(view);
    }

    @Override
    public void loadPage(String busCall, int page, String keyword) {
        ListLoader.loadList(busCall, page, keyword, 11123, 10, TrialTaskListInfo.class, false);
    }

    public interface TrialTaskListView extends ListView<TrialTaskListInfo> {
    }
}
