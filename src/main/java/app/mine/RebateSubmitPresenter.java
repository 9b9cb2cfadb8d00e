/*
 * Checks and submits a rebate application. validateAndSubmit stores the inputs in fields, checks
 * the server and role names, then calls onSubmitStart and queues background message 17. The
 * background handler sends ApplyRebateRequest with the stored fields and reports through messages:
 * 1 leads to onVipInfo, and 2 leads to onSubmitFailed while the server message is toasted.
 */
package app.mine;

import android.os.Message;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.VipInfo;

import base.BaseReceiver;
import net.BaseRequest;
import request.ApplyRebateRequest;

/**
 * 申请返利
 */
public class RebateSubmitPresenter extends BaseReceiver<RebateSubmitPresenter.RebateSubmitView>
{
    public String gameId;
    public String sessionToken;
    public RebateRecordInfo recordInfo;
    public int rebateType;


    public RebateSubmitPresenter(RebateSubmitView view)
    {
        super(view);
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
            case 1:
                // The message's obj is cast to VipInfo and passed on unchanged.
                VipInfo vipInfo = (VipInfo) message.obj;
                view.onVipInfo(vipInfo);
                break;
            case 2:
                view.onSubmitFailed();
                break;
        }
    }

    @Override
    public void handleBackgroundMessage(Message message)
    {
        super.handleBackgroundMessage(message);

        switch (message.what)
        {
            case 17:
                BaseRequest ret = new ApplyRebateRequest().request(gameId, recordInfo, rebateType, sessionToken);
                if (ret.isSuccess())
                {
                    sendMessage(1);
                }
                else
                {
                    sendMessage(2);
                    showToast(ret.getMessage());
                }
                break;
        }
    }

    /**
     * Fields are assigned before any check, so even a null or rejected info replaces the previous
     * call's values.
     */
    public void validateAndSubmit(String gameId, RebateRecordInfo info, int rebateType, String sessionToken)
    {
        this.gameId = gameId;
        this.rebateType = rebateType;
        this.sessionToken = sessionToken;
        this.recordInfo = info;
        if (info == null)
        {
            return;
        }

        // A name made only of spaces counts as empty: "  " becomes "" once the spaces are removed
        // and is rejected with a toast.
        if (TextUtils.isEmpty(info.getServerName()) || TextUtils.isEmpty(info.getServerName().replace(" ", "")))
        {
            showToast("\u8bf7\u8f93\u5165\u6e38\u620f\u533a\u670d");
            return;
        }

        if (TextUtils.isEmpty(info.getRoleName()) || TextUtils.isEmpty(info.getRoleName().replace(" ", "")))
        {
            showToast("\u8bf7\u8f93\u5165\u89d2\u8272\u540d");
            return;
        }

        // onSubmitStart runs only after both names pass, so rejected input never reaches the
        // request.
        view.onSubmitStart();
        sendEmptyBackgroundMessage(17);
    }

    public interface RebateSubmitView
    {
        void onVipInfo(VipInfo vipInfo);

        void onSubmitStart();

        void onSubmitFailed();
    }
}
