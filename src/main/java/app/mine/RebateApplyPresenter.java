/*
 * Lets a view react when a rebate application succeeds: the receiver listens for the
 * APPLY_REBATE_SUCCESS action and calls onApplySuccess when that broadcast arrives.
 */
package app.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;

import base.BaseReceiver;

import java.util.ArrayList;

/**
 * 申请返利
 */
public class RebateApplyPresenter extends BaseReceiver<RebateApplyPresenter.RebateApplyView>
{

    public RebateApplyPresenter(RebateApplyView view)
    {
        super(view);
    }

    @Override
    public void addActions(ArrayList<String> actions)
    {
        // The base list is filled first, then this action is appended.
        super.addActions(actions);
        actions.add(SDKActions.APPLY_REBATE_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);

        if (TextUtils.equals(intent.getAction(), SDKActions.APPLY_REBATE_SUCCESS))
        {
            view.onApplySuccess();
        }
    }

    public interface RebateApplyView
    {
        void onApplySuccess();
    }
}
