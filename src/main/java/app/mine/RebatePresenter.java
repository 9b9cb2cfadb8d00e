/*
 * Drives the rebate list and its extra data. Pages come from RebateLoader, and the list refreshes
 * on login, logout and rebate-application broadcasts. Results arrive as bus events: the header
 * list and combined-rebate tags registered in the constructor, plus the base refresh and load-more
 * keys. setRebate remembers the selected rebate and asks for combined data, which later reaches
 * onCombineRebate together with that remembered rebate.
 */
package app.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.RebateInfo;

import loader.RebateLoader;
import util.BusRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的返利
 */
public class RebatePresenter extends BaseListPresenter<RebatePresenter.RebateView, RebateInfo>
{
    /**
     * Set by setRebate and passed as the old rebate when the combine result arrives; a second
     * setRebate before that reply replaces it.
     */
    public RebateInfo currentRebate;

    public RebatePresenter(RebateView view)
    {
        super(view);
        // Registering in the constructor means every instance receives header and combine results
        // from creation on.
        BusRegistry.register(this, "BUS_GET_REBATE_HEADER");
        BusRegistry.register(this, "BUS_GET_COMBINE_REBATE");
    }

    @Override
    public void loadPage(String url, int ciPage, String ciTag)
    {
        RebateLoader.loadPage(url, ciPage, ciTag, 10);
    }

    @Override
    public void addActions(ArrayList<String> actions)
    {
        super.addActions(actions);
        actions.add(SDKActions.APPLY_REBATE_SUCCESS);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);

        String action = intent.getAction();
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, action) ||
                TextUtils.equals(SDKActions.LOGOUT_SUCCESS, action) ||
                TextUtils.equals(action, SDKActions.APPLY_REBATE_SUCCESS))
        {
            refresh();
        }
    }

    @Override
    public void onBusCall(String tag, Object... params)
    {
        super.onBusCall(tag, params);

        if (refreshKey.equals(tag))
        {
            // Only a refresh event whose second param is the Integer 1 refreshes the loader;
            // params (x, 0) do nothing.
            if (params != null && params.length > 1 && params[1] instanceof Integer)
            {
                int position = (int) params[1];
                if (position == 1)
                {
                    RebateLoader.refresh();
                }
            }
        }
        else if (loadMoreKey.equals(tag))
        {
            // Every load-more event refreshes the loader.
            RebateLoader.refresh();
        }

        if ("BUS_GET_REBATE_HEADER".equals(tag) && params != null && params.length > 0)
        {
            Object o = params[0];
            // A String payload is an error text: it is toasted and handling stops.
            if (o instanceof String)
            {
                showToast((String) o);
                return;
            }
            if (o instanceof List)
            {
                // The list is handed to the view as an ArrayList.
                List<String> result = (List<String>) o;
                if (result != null)
                {
                    view.onRebateHeaderLoaded((ArrayList<String>) result);
                }
            }
        }


        if ("BUS_GET_COMBINE_REBATE".equals(tag) && params != null && params.length > 0)
        {
            Object o = params[0];
            if (o instanceof String)
            {
                showToast((String) o);
                return;
            }
            if (o instanceof RebateInfo)
            {
                try
                {
                    RebateInfo result = (RebateInfo) o;
                    // Position comes from the second param; if that param is missing or not an
                    // Integer, the exception is printed and the view is not called.
                    int position = (int) params[1];
                    view.onCombineRebate(position, currentRebate, result);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setRebate(RebateInfo rebateInfo)
    {
        this.currentRebate = rebateInfo;

        if (rebateInfo==null){
            return;
        }

        // The extend value stays empty when the rebate has no extend info or its value is empty.
        String extend = "";
        if(rebateInfo.getExtendInfo()!=null && !TextUtils.isEmpty(currentRebate.getExtendInfo().getValue())){
            extend = currentRebate.getExtendInfo().getValue();
        }

        RebateLoader.requestCombine(currentRebate.getId(), extend);
    }

    public interface RebateView extends BaseListPresenter.BaseListView<RebateInfo>
    {
        void onRebateHeaderLoaded(ArrayList<String> headers);
        void onCombineRebate(int type, RebateInfo oldRebate, RebateInfo newRebate);
    }


}
