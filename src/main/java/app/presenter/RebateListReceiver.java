/*
 * Paged list of RebateRecordInfo records that reloads after a rebate application succeeds.
 * requestList asks ListLoader with the fixed arguments 703, 10 and true, and the base list
 * receiver drives paging and delivery to the RebateListView.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.BaseListReceiver;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.RebateRecordInfo;

import loader.ListLoader;

import java.util.ArrayList;

/**
 * 申请返利记录列表
 *
 */

public class RebateListReceiver extends BaseListReceiver<RebateListReceiver.RebateListView, RebateRecordInfo> {

    public RebateListReceiver(RebateListView listener) {
        super(listener);
    }

    @Override
    public void requestList(String checkCode, int pageIndex, String ext) {
        ListLoader.loadList(checkCode, pageIndex, ext, 703, 10, RebateRecordInfo.class, true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Only this action triggers a refresh; login and logout are not registered here.
        if (TextUtils.equals(intent.getAction(), SDKActions.APPLY_REBATE_SUCCESS)) {
            refresh();
        }
    }

    /**
     * 列表界面回调接口
     */
    public interface RebateListView extends ListCallback<RebateRecordInfo> {

    }

    @Override
    public void addActions(ArrayList<String> actionList) {
        // Base actions are kept and this one appended, which is what lets onReceive see it.
        super.addActions(actionList);
        //申请返利完成，重刷列表
        actionList.add(SDKActions.APPLY_REBATE_SUCCESS);
    }
}
