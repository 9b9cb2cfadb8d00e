/*
 * Paged list controller for AppInfo items that reloads after login or logout. requestList passes
 * the paging values from the base list receiver to ListLoader together with the fixed arguments
 * 10103, 10 and false, asking for AppInfo entries. The base class drives paging and delivers
 * results to the AppListView.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.BaseListReceiver;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;

import loader.ListLoader;

import java.util.ArrayList;

/**
 * 应用列表
 *
 */
public class AppListReceiver extends BaseListReceiver<AppListReceiver.AppListView, AppInfo> {

    public AppListReceiver(AppListView listener) {
        super(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Base handling runs first, then a login or logout triggers refresh().
        super.onReceive(context, intent);

        // 登录和退出后需要刷新数据
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            refresh();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        }
    }

    @Override
    public void addActions(ArrayList<String> actionList) {
        super.addActions(actionList);

        // 添加登入登出监听广播
        actionList.add(SDKActions.LOGIN_SUCCESS);
        // These two registrations are what let the refresh branches in onReceive fire.
        actionList.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void requestList(String checkCode, int pageIndex, String ext) {
        // checkCode, pageIndex and ext come from the base class's paging and are passed through
        // unchanged.
        ListLoader.loadList(checkCode, pageIndex, ext, 10103, 10, AppInfo.class, false);
    }

    public interface AppListView extends ListCallback<AppInfo> {

    }
}
