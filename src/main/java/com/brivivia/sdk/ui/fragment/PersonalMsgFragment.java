/*
 * Shows system messages from MessageListPresenter in rows of title, content and time, under a
 * header that leads to customer-service messages. Each successful refresh saves the time of the
 * page's first message through SdkSettings and clears red dot 4. A tap on a message with a
 * JumpInfo goes to onJumpClick, and a tap on the header goes to onActionClick; both hooks have
 * empty bodies here.
 */
package com.brivivia.sdk.ui.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.ui.adapter.MineRowAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MessageInfo;

import java.util.List;

import app.main.RedDotManager;
import app.mine.MessageListPresenter;
import app.sdk.util.SdkSettings;
import list.BaseHeaderListAdapter;
import paging.PageResult;

/**
 * 系统消息列表：点击消息打开它的跳转，列表头进入客服消息
 */
public class PersonalMsgFragment extends BaseListFragment<MessageListPresenter, MessageInfo>
        implements MessageListPresenter.MessageListView {

    /** The red dot of the message centre (the mine page's message badge). */
    private static final int RED_DOT_MESSAGE = 4;

    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    public BaseRecyclerAdapter<MessageInfo, ?> createAdapter() {
        return new MineRowAdapter<MessageInfo>() {
            @Override
            public String[] texts(MessageInfo item) {
                return new String[]{item.getTitle(), item.getContent()};
            }

            @Override
            public long time(MessageInfo item) {
                // The message's time is passed to the row as is.
                return item.getTime();
            }
        };
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        // The wrapping adapter shares the fragment's RecyclerView and list helper, and
        // createHeaderView supplies the customer-service entry shown above the messages.
        BaseHeaderListAdapter<MessageInfo> listAdapter = new BaseHeaderListAdapter<MessageInfo>(recyclerView, mListHelper) {
            @Override
            public View createHeaderView() {
                TextView header = new TextView(getContext());
                header.setText("客服消息");
                header.setGravity(Gravity.CENTER_VERTICAL);
                // Padding is in pixels, so its size on screen varies with screen density.
                header.setPadding(36, 36, 36, 36);
                header.setOnClickListener(v -> onActionClick());
                return header;
            }
        };
        // The text shown when the list has no messages.
        listAdapter.setEmptyText("暂无消息");
        return listAdapter;
    }

    /** The newest message (the list is newest first) is read now: the red dot waits for newer ones. */
    @Override
    public void onRefreshSuccess(PageResult<MessageInfo> result, boolean hasMore) {
        // The base class handles the list first; the read marker and the red dot are dealt with
        // afterwards.
        super.onRefreshSuccess(result, hasMore);
        List<MessageInfo> list = result.getList();
        // A null or empty page leaves the saved time unchanged, but the dot below is still
        // cleared.
        if (list != null && !list.isEmpty()) {
            SdkSettings.getInstance().setSystemMsgLastTime(list.get(0).getTime());
        }
        // Cleared on every successful refresh, including one that returns no messages.
        RedDotManager.getInstance().clearRedDot(RED_DOT_MESSAGE);
    }

    @Override
    public void onItemClick(int position, MessageInfo item) {
        // Messages without a jump do nothing when tapped.
        if (item.getJumpInfo() != null) {
            onJumpClick(item.getJumpInfo());
        }
    }

    /** A message's jump was tapped. */
    public void onJumpClick(JumpInfo jumpInfo) {
    }

    /** The customer-service messages entry was tapped. */
    public void onActionClick() {
    }
}
