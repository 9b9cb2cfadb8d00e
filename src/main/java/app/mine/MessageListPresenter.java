/*
 * Loads pages of messages of the fixed MessageApi.MESSAGE_TYPE, sending the user id, page, token
 * and a count of 10 with each request.
 */
package app.mine;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.MessageInfo;

import api.MessageApi;

/**
 * 消息列表Presenter
 */
public class MessageListPresenter extends BaseListPresenter<MessageListPresenter.MessageListView, MessageInfo> {

    public interface MessageListView extends BaseListPresenter.BaseListView<MessageInfo> {
    }

    public MessageListPresenter(MessageListView view) {
        super(view);
    }

    @Override
    public void loadPage(String uid, int page, String token) {
        MessageApi.loadMessages(uid, MessageApi.MESSAGE_TYPE, page, token, 10);
    }
}
