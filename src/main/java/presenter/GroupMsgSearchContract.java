package presenter;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 群聊消息搜索：按关键字列出消息，按日期找到当天第一条消息
 */
public class GroupMsgSearchContract extends BasePresenter<GroupMsgSearchContract.IView> {
    /** The app's code gives no number for the group's messages; chosen from 90900 up. */
    public static final int CMD_MESSAGES = 90905;

    public interface IView {
        void onSearchResult(List<IMMessageInfo> imMessageInfoList);

        /** The first message of the searched day; null when the day has none. */
        void onMessageSelected(IMMessageInfo<V2TIMMessage> imMessageInfo);

        void onSearchFailed(String message, int code);

        void onDateSearchFailed(String message, int code);
    }

    private final String groupId;

    public GroupMsgSearchContract(IView view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    /** The group's text messages that contain the keyword. */
    public void searchByKeyword(String keyword) {
        AsyncTaskRunner.execute(() -> query(groupId, "key", keyword), (ApiResult result) -> {
            if (result.isSuccess()) {
                view.onSearchResult(messagesOf(result));
            } else {
                view.onSearchFailed(result.getMessage(), result.getError().getCode());
            }
        });
    }

    /** The first message of the day that starts at timeMillis. */
    @SuppressWarnings("unchecked")
    public void searchByTime(long timeMillis) {
        long start = timeMillis / 1000;
        AsyncTaskRunner.execute(() -> query(groupId, "starttime", start, "endtime", start + 24 * 3600),
                (ApiResult result) -> {
                    if (!result.isSuccess()) {
                        view.onDateSearchFailed(result.getMessage(), result.getError().getCode());
                        return;
                    }
                    List<IMMessageInfo> list = messagesOf(result);
                    view.onMessageSelected(list.isEmpty() ? null : (IMMessageInfo<V2TIMMessage>) list.get(0));
                });
    }

    /** The group's messages, oldest first, filtered by the (name, value) pairs; null values are left out (blocking). */
    static ApiResult query(String groupId, Object... filters) {
        RequestBuilder builder = new RequestBuilder(CMD_MESSAGES, new TypeToken<List<V2TIMMessage>>() {
        }.getType()).addParam("groupid", groupId);
        for (int i = 0; i + 1 < filters.length; i += 2) {
            if (filters[i + 1] != null) {
                builder.addParam((String) filters[i], filters[i + 1]);
            }
        }
        return builder.send();
    }

    @SuppressWarnings("unchecked")
    static List<IMMessageInfo> messagesOf(ApiResult result) {
        List<IMMessageInfo> out = new ArrayList<>();
        Object data = result.getData();
        if (data instanceof List) {
            for (V2TIMMessage message : (List<V2TIMMessage>) data) {
                out.add(new IMMessageInfo<>(message));
            }
        }
        return out;
    }
}
