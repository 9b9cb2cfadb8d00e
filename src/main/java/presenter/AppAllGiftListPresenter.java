/*
 * Loads games with their gifts, ten per page, and claims gifts for a logged-in user. A claim is
 * sent through GiftLoader. Its outcome comes back on the bus event registered at construction, and
 * onBusCall turns it into a view callback or a toast.
 */
package presenter;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.List;

import account.UserSession;
import app.api.GiftLoader;
import app.main.AppRouter;
import loader.ListLoader;
import util.BusRegistry;
import util.ToastUtils;

/**
 * 所有游戏礼包 Presenter：游戏及其礼包列表，领取礼包
 */
public class AppAllGiftListPresenter extends BaseListPresenter<AppAllGiftListPresenter.Callback, AppInfo> {
    /** Games with their gifts as the caller sees them (code and status 2 once claimed), paged. */
    public static final int CMD_GIFT_LIST = 90403;
    /** GiftLoader.receiveGift posts (TRUE, List<GiftInfo>) or (FALSE, message) here. */
    private static final String BUS_RECEIVE_GIFT = "BUS_TAG_RECEIVE_GIFT";

    public interface Callback extends BaseListPresenter.BaseListView<AppInfo> {
        void onGiftReceived(GiftInfo giftInfo);
    }

    public AppAllGiftListPresenter(Callback view) {
        super(view);
        BusRegistry.register(this, BUS_RECEIVE_GIFT);
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        ListLoader.loadList(tag, page, lastId, CMD_GIFT_LIST, 10, AppInfo.class, false);
    }

    /** Claims the gift; a logged-out user is asked to log in first. */
    public void receiveGift(String giftId) {
        // Without a login no claim is sent; the login page opens instead.
        if (!UserSession.isLogin()) {
            ToastUtils.show("请先登录");
            AppRouter.openLogin();
            return;
        }
        GiftLoader.receiveGiftAsync(giftId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        // A call with fewer than two arguments cannot hold both the flag and the payload, so it is
        // dropped.
        if (!BUS_RECEIVE_GIFT.equals(name) || args.length < 2) {
            return;
        }
        // Only a TRUE flag means args[1] is the gift list; on failure it holds the message, so it
        // must not be cast.
        List<GiftInfo> gifts = Boolean.TRUE.equals(args[0]) ? (List<GiftInfo>) args[1] : null;
        if (gifts != null && !gifts.isEmpty()) {
            view.onGiftReceived(gifts.get(0));
        } else {
            // A failure without a text message, or a success with an empty list, falls back to the
            // generic failure toast.
            ToastUtils.show(args[1] instanceof String ? (String) args[1] : "领取失败");
        }
    }
}
