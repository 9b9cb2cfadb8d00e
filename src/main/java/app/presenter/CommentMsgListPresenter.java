/*
 * Pages comment messages into a plain list view through ListLoader. It reloads the list whenever
 * the user logs in or logs out. addActions adds both login actions so that onReceive receives them
 * and calls refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.entity.CommentMsgInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import loader.ListLoader;

/**
 * 评论消息列表 Presenter
 */
public class CommentMsgListPresenter
        extends BaseListPresenter<BaseListPresenter.BaseListView<CommentMsgInfo>, CommentMsgInfo> {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, action) ||
                TextUtils.equals(SDKActions.LOGOUT_SUCCESS, action)) {
            // Login and logout trigger the same refresh.
            refresh();
        }
    }

    @Override
    public void addActions(ArrayList<String> actionList) {
        // super is called first so the actions BaseListPresenter adds are kept alongside the two
        // added here.
        super.addActions(actionList);
        actionList.add(SDKActions.LOGIN_SUCCESS);
        actionList.add(SDKActions.LOGOUT_SUCCESS);
    }

    public CommentMsgListPresenter(BaseListPresenter.BaseListView<CommentMsgInfo> view) {
        super(view);
    }

    @Override
    public void loadPage(String tag, int page, String keyword) {

        // Every page is requested with the same fixed arguments, and its items are decoded as
        // CommentMsgInfo.
        ListLoader.loadList(tag, page, keyword,
                10911, 10, CommentMsgInfo.class, false);
    }
}
