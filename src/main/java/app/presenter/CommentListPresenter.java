/*
 * Pages comments for one target id into a CommentListView and keeps the list in step with comment,
 * login and praise events. loadPage asks CommentLoader for each page. Broadcast actions from
 * addActions reach onReceive, which refreshes the list after a new comment or a login and removes
 * a deleted comment. Praise requests go through PraiseLoader and answer on a bus target registered
 * in the constructor. Comments carried on the list's refresh or load-more bus keys are handed to
 * the view one at a time.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.api.CommentLoader;
import app.api.PraiseLoader;
import result.BusArgs;
import result.BusResult;
import util.BusRegistry;
import util.ToastUtils;

/**
 * 评论列表 Presenter
 */
public class CommentListPresenter
        extends BaseListPresenter<CommentListPresenter.CommentListView, CommentInfo> {

    /**
     * Id of the target whose comments are loaded; every page request passes it to CommentLoader.
     */
    public String targetId;

    public CommentListPresenter(CommentListView view, final String targetId) {
        super(view);
        this.targetId = targetId;
        BusRegistry.register(this, "PraiseDL_BUS_TARGET_PRAISE_COMMENT");

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        //发表评论成功、登录成功 刷新列表
        if(TextUtils.equals(action, Actions.SEND_COMMENT_SUCCESS)
                ||TextUtils.equals(action, SDKActions.LOGIN_SUCCESS)){
            refresh();
        }else if(TextUtils.equals(action, Actions.DELETE_COMMENT_SUCCESS)){
            // The deleted comment is read from the extra "commentInfo"; getParcelableExtra gives
            // null if the sender left it out.
            CommentInfo info = intent.getParcelableExtra("commentInfo");
            view.removeComment(info);
        }
    }

    @Override
    public void onBusCall(String busTarget, Object... args) {
        super.onBusCall(busTarget, args);

        // refreshKey and loadMoreKey come from BaseListPresenter. Only a CommentInfo at index 1 is
        // used: args of length 1, or a second element of another type, end the call without
        // touching the view.
        if(refreshKey.equals(busTarget) || loadMoreKey.equals(busTarget)){
            CommentInfo info = null;
            if(args!=null&&args.length>1) {
                info = args[1] instanceof CommentInfo?(CommentInfo)args[1]:null;
            }
            if(info==null) return;
            view.updatePraiseComment(info);
        }else if ("PraiseDL_BUS_TARGET_PRAISE_COMMENT".equals(busTarget)) {
            // This is the answer to praiseComment: a success is passed to the view, and a failure
            // shows the server message as a toast.
            BusResult busResult = BusArgs.parse(args);
            if (busResult.isSuccess()) {
                view.onPraiseSuccess();
            } else {
                ToastUtils.show(busResult.getMessage());
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> actionList) {
        // Only the actions listed here reach onReceive, so each action handled there must also be
        // added here.
        actionList.add(Actions.SEND_COMMENT_SUCCESS);
        actionList.add(SDKActions.LOGIN_SUCCESS);
        actionList.add(Actions.DELETE_COMMENT_SUCCESS);
    }

    @Override
    public void loadPage(String tag, int page, String keyword) {
        CommentLoader.loadComments(tag, targetId, page, keyword, 10);
    }

    /**
     * 评论点赞
     */
    public void praiseComment(String commentId) {
        PraiseLoader.checkPraiseCommentAsync(commentId);
    }

    /**
     * View接口定义
     */
    public interface CommentListView extends BaseListPresenter.BaseListView<CommentInfo> {
        void removeComment(CommentInfo info);

        void updatePraiseComment(CommentInfo info);

        void onPraiseSuccess();
    }
}
