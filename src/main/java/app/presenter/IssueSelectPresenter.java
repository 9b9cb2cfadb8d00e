/*
 * Serves a fixed list of candidates as a single page, posting it to the tag's bus listeners
 * without any network request.
 */
package app.presenter;

import com.brivivia.android.common.entity.IssueSelectInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import java.util.ArrayList;
import java.util.List;

import paging.PageResult;
import util.BusRegistry;

/**
 * 选择游戏：候选项由打开页面的表单给出，一页全部显示
 */
public class IssueSelectPresenter extends BaseListPresenter<IssueSelectPresenter.IssueSelectView, IssueSelectInfo> {

    public interface IssueSelectView extends BaseListPresenter.BaseListView<IssueSelectInfo> {
    }

    private final List<IssueSelectInfo> candidates;

    public IssueSelectPresenter(IssueSelectView view, List<IssueSelectInfo> candidates) {
        super(view);
        // The list is not copied here, so caller edits made before a load show up in it; null
        // becomes an empty list.
        this.candidates = candidates == null ? new ArrayList<>() : candidates;
    }

    /** The one page holds every candidate; there is never a next one. */
    @Override
    public void loadPage(String tag, int page, String lastId) {
        PageResult<IssueSelectInfo> result = new PageResult<>();
        // Whatever page is asked for, the answer is page 1: with 3 candidates it is page 1, total
        // 3, three items.
        result.setPage(1);
        result.setTotal(candidates.size());
        result.setList(new ArrayList<>(candidates));
        BusRegistry.post(tag, result);
    }
}
