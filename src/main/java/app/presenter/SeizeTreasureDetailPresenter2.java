/*
 * Detail presenter for one treasure draw. loadTreasureDetail shows loading and asks
 * SeizeTreasureApi for the given id and issue. The result comes back on
 * BUS_LOAD_SEIZE_TREASURE_DETAIL and either shows the detail or toasts the message and calls
 * onDetailFailed. A BUY_TREASURE_CODE_SUCCESS broadcast, listed in addActions, makes the view
 * refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import result.BusArgs;
import result.BusResult;
import app.api.SeizeTreasureApi;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import base.BaseReceiver;
import util.BusRegistry;

import java.util.ArrayList;

/**
 * 类描述：夺宝详情Presenter
 *
 */
public class SeizeTreasureDetailPresenter2 extends BaseReceiver<SeizeTreasureDetailPresenter2.SeizeTreasureDetailView> {
    public SeizeTreasureDetailPresenter2(SeizeTreasureDetailView view) {
        super(view);
        BusRegistry.register(this, "BUS_LOAD_SEIZE_TREASURE_DETAIL");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(Actions.BUY_TREASURE_CODE_SUCCESS, intent.getAction())) {
            // Only the view is asked to refresh; the presenter starts no request itself.
            view.onRefresh();
        }
    }

    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if ("BUS_LOAD_SEIZE_TREASURE_DETAIL".equals(name)) {
            // No liveness check is made before the view is called.
            BusResult busResult = BusArgs.parse(args);
            if (busResult.isSuccess()) {
                view.showDetail((SeizeTreasureBaseInfo) busResult.getData());
            } else {
                showToast(busResult.getMessage());
                view.onDetailFailed();
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(Actions.BUY_TREASURE_CODE_SUCCESS);
    }

    public void loadTreasureDetail(int id, int openIssue, boolean refresh) {
        view.showLoading();
        // The refresh flag is passed to SeizeTreasureApi unchanged.
        SeizeTreasureApi.loadDetail(id, openIssue, refresh);
    }

    public interface SeizeTreasureDetailView {

        void showLoading();

        void showDetail(SeizeTreasureBaseInfo data);

        void onDetailFailed();

        void onRefresh();
    }
}
