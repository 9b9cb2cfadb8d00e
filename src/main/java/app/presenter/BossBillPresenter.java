/*
 * Requests the boss leaderboard and shows its type name together with paid and free app lists. The
 * constructor subscribes to the TARGET_BOSS_BILL_INFO bus key, loadBossBill starts the loader, and
 * the answer arrives later in onBusCall. A load only reaches this view if the presenter was
 * constructed before the result is posted.
 */
package app.presenter;

import com.brivivia.android.common.entity.BossBillInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import api.BossBillLoader;
import base.BasePresenter;
import result.BusArgs;
import result.BusResult;
import util.BusRegistry;

public class BossBillPresenter extends BasePresenter<BossBillPresenter.BossBillView> {

    public interface BossBillView {
        void showBossBill(String typeName, List<AppInfo> payList, List<AppInfo> freeList);
    }

    public BossBillPresenter(BossBillView iView) {
        super(iView);
        BusRegistry.register(this, "TARGET_BOSS_BILL_INFO");
    }

    /**
     * 加载BOSS排行榜
     */
    public void loadBossBill() {
        BossBillLoader.load();
    }


    @Override
    public void onBusCall(String action, Object... args) {
        if ("TARGET_BOSS_BILL_INFO".equals(action)) {
            BusResult busResult = BusArgs.parse(args);
            // A failed result is only toasted, and the view keeps whatever it showed before.
            if (busResult.isSuccess()) {
                // The data is cast straight to BossBillInfo, and its three parts go to the view in
                // one call.
                BossBillInfo bossBillInfo = (BossBillInfo) busResult.getData();
                view.showBossBill(bossBillInfo.getTypeName(), bossBillInfo.getPayList(), bossBillInfo.getFreeList());
            } else {
                showToast(busResult.getMessage());
            }
        }
    }
}
