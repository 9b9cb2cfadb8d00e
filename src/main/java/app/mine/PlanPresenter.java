/*
 * Feeds a plan list to the shared list presenter; loadPage passes only the url to PlanLoader and
 * ignores the page number and tag.
 */
package app.mine;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.smartchen.emuclicklib.bean.Plan;

import loader.PlanLoader;

/**
 * 计划列表
 */
public class PlanPresenter extends BaseListPresenter<PlanPresenter.PlanView, Plan>
{
    public PlanPresenter(PlanView view)
    {
        super(view);
    }

    @Override
    public void loadPage(String url, int ciPage, String ciTag)
    {
        PlanLoader.load(url);
    }

    public interface PlanView extends BaseListPresenter.BaseListView<Plan>
    {
    }
}
