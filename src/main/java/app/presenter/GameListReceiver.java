/*
 * Paged game list controller that filters by typeId and sortType and tracks state returned with
 * each list result. requestList passes typeId, sortType and extraParams to GameListService, so
 * values changed through the setters or public fields take effect on the next page request or
 * refresh. When a refresh or load-more result arrives on the bus, onBusCall reads optional time,
 * sort-key and tag values from positional args, tells the view when sort or tag changed, and then
 * lets the base class handle the list itself. Login and logout broadcasts trigger a refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.BaseListReceiver;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import app.api.GameListService;

import java.util.ArrayList;

/**
 * 游戏列表控制接口
 */
public class GameListReceiver extends BaseListReceiver<GameListReceiver.GameListView, AppInfo> {

    /**
     * Keeps this starting value until a list result supplies a non-empty start time; empty values
     * never overwrite it.
     */
    public String startTime = "00:00";
    public String endTime = "";

    public String sortKey = "";

    public String selectTag = "";

    /**
     * 扩展参数
     */
    public String extraParams = "";

    public int typeId;

    public int sortType;

    public GameListReceiver(GameListView listener, int typeId, int sortType) {
        super(listener);
        this.typeId = typeId;
        this.sortType = sortType;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // 登录和退出后需要刷新数据
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            refresh();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        // refreshKey and loadMoreKey come from the base list receiver. A null args array skips
        // this parsing but still reaches super.onBusCall.
        if ((refreshKey.equals(action) || loadMoreKey.equals(action))
                && null != args) {
            // If the view's activity is gone the method returns early, so super.onBusCall is
            // skipped too for this result.
            if (!ActivityUtils.isActivityAlive(view)) {
                return;
            }

            // 列表结果附带的时间参数
            if (args.length >= 3) {
                String newStartTime = (String) args[1];
                String newEndTime = (String) args[2];
                if (!TextUtils.isEmpty(newStartTime)) {
                    startTime = newStartTime;
                }
                // Unlike startTime, endTime is overwritten even with null or an empty string.
                endTime = newEndTime;
            }
            // 排序字段变化时回调
            if (args.length >= 4) {
                String newSortKey = (String) args[3];
                // The view hears only of a real change; an empty key or a repeat of the current
                // key is ignored.
                if (!TextUtils.isEmpty(newSortKey) && !newSortKey.equals(sortKey)) {
                    sortKey = newSortKey;
                    view.onSortChanged(sortKey);
                }
            }
            // 筛选标签变化时回调
            if (args.length >= 5) {
                String newTag = (String) args[4];
                if (!TextUtils.isEmpty(newTag) && !newTag.equals(selectTag)) {
                    selectTag = newTag;
                    view.onTagChanged(newTag);
                }
            }
        }
        super.onBusCall(action, args);
    }

    @Override
    public void addActions(ArrayList<String> actionList) {
        super.addActions(actionList);
        // 添加登入登出监听广播
        actionList.add(SDKActions.LOGIN_SUCCESS);
        actionList.add(SDKActions.LOGOUT_SUCCESS);
    }

    /**
     * Setters only store the value; nothing reloads until the next request or refresh.
     */
    public void setSortType(int type) {
        this.sortType = type;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public void requestList(String checkCode, int pageIndex, String ext) {
        GameListService.loadList(checkCode, pageIndex, ext, typeId, sortType, extraParams);
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getTypeId() {
        return typeId;
    }

    public interface GameListView extends ListCallback<AppInfo> {
        /**
         * 筛选改变
         */
        void onTagChanged(String selectTag);

        /**
         * 排序改变
         */
        void onSortChanged(String sortKey);
    }
}
