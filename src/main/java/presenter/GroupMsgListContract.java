/*
 * Loads one group's messages through GroupMsgSearchContract's query and converts the result with
 * its messagesOf, handing the list or the failure message to the view.
 */
package presenter;

import android.text.TextUtils;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;

import java.util.List;

import base.BasePresenter;
import net.ApiResult;
import task.AsyncTaskRunner;

/**
 * 群聊消息列表：全部消息，或某成员的、某类型的消息
 */
public class GroupMsgListContract extends BasePresenter<GroupMsgListContract.IView> {

    public interface IView {
        void onMessagesLoaded(List<IMMessageInfo> messages);

        void onLoadFailed(String message);
    }

    private final String groupId;

    public GroupMsgListContract(IView view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    /** sender: only that member's messages when not empty; elemType: only that type when above 0. */
    public void loadMessages(String sender, int elemType) {
        // An empty sender and a non-positive type both become null, and query leaves out null
        // filters. For example, ("", 0) fetches every message, while ("u1", 0) fetches only u1's.
        AsyncTaskRunner.execute(() -> GroupMsgSearchContract.query(groupId, "sender",
                TextUtils.isEmpty(sender) ? null : sender, "elemtype", elemType > 0 ? elemType : null), (ApiResult result) -> {
            if (result.isSuccess()) {
                view.onMessagesLoaded(GroupMsgSearchContract.messagesOf(result));
            } else {
                view.onLoadFailed(result.getMessage());
            }
        });
    }
}
