package app.presenter;

import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import app.api.RecycleRedeemLoader;
import bean.RecycleResult;
import result.BusArgs;
import result.BusResult;
import util.BusRegistry;

/**
 * 小号回收/赎回列表 Presenter：mode 1 列出可回收的小号，2 列出已回收可赎回的
 */
public class RecycleAltAccountPresenter extends BaseListPresenter<BaseListPresenter.BaseListView<RecycleAltAccountInfo>, RecycleAltAccountInfo> {

    private final int mode;
    /** Selects the command family: 1 the app's (12113/12114), else 19101/19102. */
    private final int from;

    public RecycleAltAccountPresenter(BaseListView<RecycleAltAccountInfo> view, int mode, int from) {
        super(view);
        this.mode = mode;
        this.from = from;
        BusRegistry.register(this, "RECYCLE_OR_REDEMPTION_ALT");
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        RecycleRedeemLoader.recycleAltAccountAsync(tag, page, lastId, mode, from);
    }

    /** Recycles the sub-account (mode 1) or redeems it (mode 2). */
    public void act(RecycleAltAccountInfo info) {
        RecycleRedeemLoader.redeemAltAccountAsync(mode, mode, mode, from, info.getDataId(), info.getAltId(), info.getCoin(), null);
    }

    /** Either tab's outcome moves a sub-account between the tabs, so both reload; the acting tab tells it. */
    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if ("RECYCLE_OR_REDEMPTION_ALT".equals(name)) {
            BusResult result = BusArgs.parse(args);
            if (result.getData() instanceof RecycleResult && ((RecycleResult) result.getData()).getMode() == mode) {
                showToast(result.isSuccess() ? (mode == 1 ? "回收成功" : "赎回成功") : result.getMessage());
            }
            if (result.isSuccess()) {
                refresh();
            }
        }
    }
}
