/*
 * Paged list of QaInfo entries for one list type and heUserId, both fixed at construction.
 * requestList sends them as extra parameters through ListLoader, and the base list receiver
 * handles paging and delivery to the QaListView. The list refreshes on login, on logout and after
 * a question is submitted successfully.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.base.list.BaseListReceiver;
import com.brivivia.sdk.common.core.SDKActions;

import loader.ListLoader;

import java.util.ArrayList;

/**
 * 提问列表
 *
 */
public class QaListReceiver extends BaseListReceiver<QaListReceiver.QaListView, QaInfo> {

    /**
     * 列表类型
     */
    public final int type;

    /**
     * 对方的用户ID
     */
    public final String heUserId;

    /**
     * Both values are final, so another type or user needs a new receiver.
     */
    public QaListReceiver(QaListView listener, int type, String heUserId) {
        super(listener);
        this.type = type;
        this.heUserId = heUserId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // 登录和退出后需要刷新数据
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            refresh();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        } else if (TextUtils.equals(Actions.SUBMIT_QA_SUCCESS, intent.getAction())) {
            refresh();
        }
    }


    @Override
    public void addActions(ArrayList<String> actionList) {
        super.addActions(actionList);

        // 添加登入登出监听广播
        actionList.add(SDKActions.LOGIN_SUCCESS);
        actionList.add(SDKActions.LOGOUT_SUCCESS);
        //监听提问成功刷新列表
        actionList.add(Actions.SUBMIT_QA_SUCCESS);
    }

    @Override
    public void requestList(String checkCode, int pageIndex, String ext) {
        // A new map is built for each request. heUserId may be null and is put in as it is, and
        // type is boxed to Integer.
        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("type", type);
        paramsMap.put("heuserid", heUserId);
        // The other arguments are fixed: 15105, 10 and false are passed through unchanged.
        ListLoader.loadListWithParams(checkCode, pageIndex, ext, 15105, 10, QaInfo.class, false, paramsMap);
    }

    public interface QaListView extends ListCallback<QaInfo> {

    }
}
