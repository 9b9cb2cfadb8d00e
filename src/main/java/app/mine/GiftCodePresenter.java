/*
 * Lists gift packs of one type and claims a gift code, with the claim's answer arriving on the
 * bus. A loading flag allows one claim at a time: requestGiftCode sets it, and onBusCall clears it
 * when the matching action arrives.
 */
package app.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.ArrayList;

import api.GiftApi;
import util.BusRegistry;
import util.ToastUtils;
import request.GiftCodeConsts;

/**
 * 礼包码Presenter
 */
public class GiftCodePresenter extends BaseListPresenter<GiftCodePresenter.GiftCodeView, GiftInfo> {

    public interface GiftCodeView extends BaseListPresenter.BaseListView<GiftInfo> {
        void showGiftCode(GiftInfo giftInfo);
    }

    public final int type;
    /**
     * True from a claim request until the next BUS_GET_GIFT_CODE_MSG_LOAD call; while it is set,
     * further claims are refused with a toast.
     */
    public boolean loading = false;

    public GiftCodePresenter(GiftCodeView view, int type) {
        super(view);
        this.type = type;
        BusRegistry.register(this, "BUS_GET_GIFT_CODE_MSG_LOAD");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (TextUtils.equals(intent.getAction(), SDKActions.GET_DETAIL_GIFTBAG_SUCCESS)) {
            refresh();
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);

        if ("BUS_GET_GIFT_CODE_MSG_LOAD".equals(action)) {
            // The flag is cleared before the argument checks, so even an empty answer lets a new
            // claim start.
            loading = false;
            if (args == null || args.length <= 0) {
                return;
            }

            Object arg = args[0];
            // A String argument is shown as a toast, a GiftInfo goes to the view, and any other
            // type is ignored.
            if (arg instanceof String) {
                ToastUtils.show((String) arg);
            } else if (arg instanceof GiftInfo) {
                view.showGiftCode((GiftInfo) arg);
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);

        actions.add(SDKActions.GET_DETAIL_GIFTBAG_SUCCESS);
    }

    @Override
    public void loadPage(String uid, int page, String token) {
        // Sends the fixed gift type from GiftCodeConsts together with this presenter's type.
        GiftApi.loadGifts(uid, GiftCodeConsts.GIFT_TYPE, type, page, token, 10);
    }

    public void requestGiftCode(String giftId) {
        if (loading) {
            ToastUtils.show("领取中，请稍等");
            return;
        }

        loading = true;
        GiftApi.receiveGift(giftId);
    }
}
