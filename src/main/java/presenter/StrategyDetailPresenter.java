package presenter;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import base.BasePresenter;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 攻略详情 Presenter：按 id 加载一篇攻略
 */
public class StrategyDetailPresenter extends BasePresenter<StrategyDetailPresenter.StrategyDetailView> {
    /** The app's code gives no number for this command; chosen from the free range 91000+. */
    public static final int CMD_DETAIL = 91004;

    public final String strategyId;

    public StrategyDetailPresenter(StrategyDetailView view, String strategyId) {
        super(view);
        this.strategyId = strategyId;
    }

    /** Loads the strategy in the background; a screen closed meanwhile gets nothing. */
    public void loadDetail() {
        view.onLoadStart();
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_DETAIL, StrategyInfo.class).addParam("id", strategyId).send(),
                (ApiResult result) -> {
                    if (!ActivityUtils.isActivityAlive(view)) {
                        return;
                    }
                    if (result.isSuccess()) {
                        view.onStrategyLoaded((StrategyInfo) result.getData());
                    } else {
                        view.onLoadFailed();
                    }
                });
    }

    public interface StrategyDetailView {
        void onLoadStart();

        void onStrategyLoaded(StrategyInfo strategyInfo);

        void onLoadFailed();
    }
}
