package presenter;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ShareInfo;

import java.util.List;

import base.BasePresenter;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 审核模式游戏详情 Presenter：游戏及其礼包
 */
public class MockGameDetailPresenter extends BasePresenter<MockGameDetailPresenter.Callback> {
    /** A game as on its detail page, with its gifts as the caller sees them (stand-in number: the code gives none). */
    public static final int CMD_GAME_DETAIL = 90210;

    public interface Callback {
        void onLoadReset();

        /** The review store's detail carries no recommendations, exclusive gifts or view count: those are null. */
        void onDetailLoaded(AppInfo appInfo, List<AppInfo> topRecomList, List<GiftInfo> giftList,
                            List<GiftInfo> exclusiveList, ShareInfo shareInfo, Long pv);

        void onLoadFailed();

        void onRetryRequired();

        void onLoginRequired();
    }

    public MockGameDetailPresenter(Callback view) {
        super(view);
    }

    public void loadDetail(String appId) {
        view.onLoadReset();
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_GAME_DETAIL, AppInfo.class).addParam("id", appId).send(),
                (ApiResult result) -> {
                    AppInfo app = result.isSuccess() ? (AppInfo) result.getData() : null;
                    if (app == null) {
                        showToast(result.getMessage());
                        view.onLoadFailed();
                    } else {
                        view.onDetailLoaded(app, null, app.getGiftInfos(), null, app.getShareInfo(), null);
                    }
                });
    }
}
