package app.presenter;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import loader.ListLoader;

/**
 * 可转入的游戏列表 Presenter；每页附带转游提示
 */
public class TransferGamePresenter extends BaseListPresenter<BaseListPresenter.BaseListView<AppInfo>, AppInfo> {
    /** The app's code gives no number for this list; chosen from the free range 90600+. */
    public static final int CMD_TRANSFER_GAMES = 90616;

    public TransferGamePresenter(BaseListView<AppInfo> view) {
        super(view);
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        ListLoader.loadList(tag, page, lastId, CMD_TRANSFER_GAMES, 10, AppInfo.class, false);
    }
}
