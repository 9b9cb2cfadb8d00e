/*
 * Paged list of a group's members in one of two modes set by intent extras: plain browsing, or
 * choosing a member to search messages by. getIntentData must fill groupId before createPresenter
 * builds the presenter with it. In search mode a row click opens GroupMsgListActivity filtered to
 * that member's messages and titled with the member's nickname.
 */
package com.brivivia.android.ui2.im_group;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.ui2.im_group.adapter.GroupMemberListAdapter;
import com.brivivia.android.ui2.im_group.bean.GroupMemberInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import presenter.GroupMemberContract;

/**
 * 群成员：查看成员；按成员查找时点按成员列出其消息
 */
public class GroupMemberActivity extends BaseListActivity<GroupMemberContract, GroupMemberInfo> {

    public String groupId;
    /** Opened from the message search: a member's row lists that member's messages. */
    public boolean searchMode;

    @Override
    public void getIntentData() {
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        searchMode = getIntent().getBooleanExtra("INTENT_SEARCH_MODE", false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on searchMode having been read from the intent already.
        setPageTitle(searchMode ? "按群成员查找" : "群成员");
    }

    @Override
    public GroupMemberContract createPresenter() {
        return new GroupMemberContract(this, groupId);
    }

    @Override
    public BaseRecyclerAdapter<GroupMemberInfo, ?> createAdapter() {
        return new GroupMemberListAdapter();
    }

    @Override
    public void onItemClick(int position, GroupMemberInfo member) {
        // Outside search mode a row click does nothing; a null item has no user id to filter by,
        // so it is ignored.
        if (!searchMode || member == null) {
            return;
        }
        // The member's user id becomes the sender filter in GroupMsgListActivity; no message id is
        // passed, so that list does not scroll to a particular row.
        startActivity(new Intent(this, GroupMsgListActivity.class)
                .putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_TITLE", member.getNickName())
                .putExtra("INTENT_SENDER", member.getUserId()));
    }
}
