/*
 * Lists rebate records page by page through ListLoader and reloads the list when a rebate
 * application succeeds, so the new application appears among the records.
 */
package app.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.RebateRecordInfo;

import loader.ListLoader;

import java.util.ArrayList;

/**
 * 返利记录
 */
public class RebateRecordPresenter extends BaseListPresenter<RebateRecordPresenter.RebateRecordView, RebateRecordInfo>
{

    public RebateRecordPresenter(RebateRecordView view)
    {
        super(view);
    }

    @Override
    public void loadPage(String url, int ciPage, String ciTag)
    {
        // The url, page and tag pass through unchanged, together with the record class to parse
        // into.
        ListLoader.loadList(url, ciPage, ciTag, 703, 10, RebateRecordInfo.class, true);
    }

    @Override
    public void addActions(ArrayList<String> actions)
    {
        super.addActions(actions);
        actions.add(SDKActions.APPLY_REBATE_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);

        // Any other action gets only the base handling done in super.onReceive.
        if (TextUtils.equals(intent.getAction(), SDKActions.APPLY_REBATE_SUCCESS))
        {
            refresh();
        }
    }

    public interface RebateRecordView extends BaseListPresenter.BaseListView<RebateRecordInfo> {

    }
}
