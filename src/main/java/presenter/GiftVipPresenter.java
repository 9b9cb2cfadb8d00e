/*
 * Pages VIP-gift games through Gift648VipDL and claims gifts with the helper shared with
 * Gift648Presenter. Any failure goes to the view as a code and a message, not as a toast.
 */
package presenter;

import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.GiftInfo;

/**
 * 会员礼包页 Presenter：游戏列表和领取礼包
 */
public class GiftVipPresenter extends BaseListPresenter<GiftVipPresenter.Callback, GiftVipAppEntity> {

    public interface Callback extends BaseListPresenter.BaseListView<GiftVipAppEntity> {
        void onGiftReceived(GiftInfo giftInfo);

        /** errCode is the server's failure code, errMsg its message. */
        void onGiftReceiveFailed(int errCode, String errMsg);
    }

    public GiftVipPresenter(Callback view) {
        super(view);
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        Gift648VipDL.loadPage(tag, Gift648VipDL.CMD_GIFT_VIP, GiftVipAppEntity.class, page, lastId);
    }

    /** Claims the gift (604). */
    public void receiveGift(String giftId) {
        // Every failure path of the helper lands here, including a success whose gift list is
        // empty.
        Gift648Presenter.receiveGift(giftId, view::onGiftReceived,
                result -> view.onGiftReceiveFailed(result.getError().getCode(), result.getMessage()));
    }
}
