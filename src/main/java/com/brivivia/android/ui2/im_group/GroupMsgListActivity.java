/*
 * Shows a group's messages loaded by the presenter, optionally narrowed to one sender or one
 * element type; the group, the filters and the message to show are read from intent extras.
 * onCreate sets the title, wraps the list built in createContentView with a loading-state view,
 * then asks the presenter to load. onMessagesLoaded or onLoadFailed then switches the state view.
 * With a filter set, tapping a message opens the group chat positioned at that message; without
 * one, no click handler is set here, and the list scrolls to the row whose id matches msgId.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui2.im_group.adapter.GroupKeySearchMsgListAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import app.main.AppRouter;
import helper.SearchMsgHelper;
import model.GroupMsgSearchParams;
import presenter.GroupMsgListContract;
import widget.LoadingStateView;

/**
 * 群聊消息：整个群聊定位到某条消息；或某成员的、图片的消息，点按打开群聊定位到该条
 */
public class GroupMsgListActivity extends BaseTitleActivity<GroupMsgListContract> implements GroupMsgListContract.IView {

    public String groupId;
    public String groupName;
    /** The message the chat opens at; null for none. */
    public String msgId;
    /** Filters: a member's messages, or one type (V2TIMMessage.V2TIM_ELEM_TYPE_*). */
    public String sender;
    /**
     * 0, the default when the extra is absent, means no type filter; only values above 0 filter.
     */
    public int elemType;

    public RecyclerView recyclerView;
    public GroupKeySearchMsgListAdapter adapter;
    public LoadingStateView stateView;

    @Override
    public void getIntentData() {
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        groupName = getIntent().getStringExtra("INTENT_GROUP_NAME");
        msgId = getIntent().getStringExtra("INTENT_MSG_ID");
        sender = getIntent().getStringExtra("INTENT_SENDER");
        elemType = getIntent().getIntExtra("INTENT_ELEM_TYPE", 0);
    }

    @Override
    public View createContentView() {
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupKeySearchMsgListAdapter();
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("INTENT_TITLE");
        // Title priority: the INTENT_TITLE extra, then the group name, then the fixed 群聊. A member
        // search, for example, passes the member's nickname as the title.
        setPageTitle(!TextUtils.isEmpty(title) ? title : TextUtils.isEmpty(groupName) ? "群聊" : groupName);
        if (isFiltered()) {
            adapter.setItemClickListener((position, info) -> openChatAt((V2TIMMessage) info.getMessage()));
        }
        // Must be created after the list exists, because it wraps recyclerView, and before load,
        // which shows its loading state.
        stateView = new LoadingStateView(recyclerView);
        load();
    }

    private boolean isFiltered() {
        // An empty sender together with elemType 0 means the whole chat is shown.
        return !TextUtils.isEmpty(sender) || elemType > 0;
    }

    private void load() {
        stateView.showLoading();
        // Always passes the same filters, so the retry in onLoadFailed repeats the original
        // request.
        presenter.loadMessages(sender, elemType);
    }

    private void openChatAt(V2TIMMessage message) {
        GroupMsgSearchParams params = new GroupMsgSearchParams();
        params.setGroupId(groupId);
        params.setGroupName(groupName);
        params.setMessage(message);
        AppRouter.startGroupChat(params);
    }

    @Override
    public GroupMsgListContract createPresenter() {
        return new GroupMsgListContract(this, groupId);
    }

    @Override
    public void onMessagesLoaded(List<IMMessageInfo> messages) {
        // Replaces the rows instead of appending, so a retry or reload never duplicates messages.
        adapter.clearData();
        adapter.addData(messages);
        if (messages.isEmpty()) {
            stateView.showEmpty(new SearchMsgHelper().createNoResultView(this));
            return;
        }
        stateView.showContent();
        // Checks every message, with no early exit: if several rows match msgId, the list ends at
        // the last match, and if none matches it stays at the top.
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(msgId, ((V2TIMMessage) messages.get(i).getMessage()).getMsgID())) {
                recyclerView.scrollToPosition(i);
            }
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // The error text is not shown; the retry handler calls load again, which shows the loading
        // state before requesting.
        stateView.showError(v -> load());
    }
}
