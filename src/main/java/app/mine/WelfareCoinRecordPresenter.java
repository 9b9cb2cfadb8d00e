/*
 * Loads pages of welfare coin records, parsed as WelfareCoinRecordInfo.
 */
package app.mine;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.WelfareCoinRecordInfo;

import loader.ListLoader;

/**
 * 福利中心赚钱记录Presenter
 */
public class WelfareCoinRecordPresenter extends BaseListPresenter<WelfareCoinRecordPresenter.WelfareCoinRecordView, WelfareCoinRecordInfo> {

    public interface WelfareCoinRecordView extends BaseListPresenter.BaseListView<WelfareCoinRecordInfo> {

    }

    public WelfareCoinRecordPresenter(WelfareCoinRecordView view) {
        super(view);
    }

    @Override
    public void loadPage(String uid, int page, String token) {
        // The fixed values 210, 10 and true are passed unchanged for every page; only the user id,
        // page and token vary.
        ListLoader.loadList(uid, page, token,
                210, 10,
                WelfareCoinRecordInfo.class, true);
    }
}
