/*
 * Lists a group's notices through the paged base list activity and lets the user mark one notice
 * or all of them as read. Each page load moves lastReadTime up to the latest notice time that the
 * page extra reports. The read-all button passes that time to the presenter, then posts a bus
 * event keyed by the group id. Tapping a row marks that notice read in GroupNoticeManager before
 * opening its detail. The nested EmptyNoticeView supplies an empty state with a resized image and
 * a fixed message.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import request.BusDispatcher;

import app.main.AppRouter;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGroupNoticeListBinding;
import com.brivivia.android.ui2.im_group.adapter.GroupNoticeListAdapter;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeExtInfo;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.utils.ResourceIds;

import presenter.GroupNoticeListContract;

import helper.GroupNoticeManager;

import com.brivivia.sdk.common.utils.DensityUtils;

import java.lang.ref.SoftReference;

import list.BaseHeaderListAdapter;

import util.ToastUtils;

import paging.PageResult;

import widget.LoadingStateView;

/**
 * 群公告列表
 */
public class GroupNoticeListActivity extends BaseGroupListActivity<GroupNoticeListContract, GroupNoticeInfo>
        implements GroupNoticeListContract.IView {
    public String groupId;
    public GroupNoticeListAdapter adapter;

    public AppActivityGroupNoticeListBinding binding;

    /**
     * Read-all cut-off in milliseconds. It starts at the current time in initReadAllButton and is
     * only ever moved later.
     */
    public long lastReadTime;
    /**
     * Read from the intent, with 0 as the default, and handed to the adapter.
     */
    public long insertTime;

    @Override
    public View createContentView() {
        binding = AppActivityGroupNoticeListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void getIntentData() {
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        insertTime = getIntent().getLongExtra("INTENT_INSERT_TIME", 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initReadAllButton();
    }

    public final void initReadAllButton() {
        setPageTitle("群公告");
        lastReadTime = System.currentTimeMillis();
        binding.titleBar.ivRight.setVisibility(View.VISIBLE);
        binding.titleBar.ivRight.setImageResource(R.drawable.app_ic_group_notice_read_all);
        binding.titleBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReadAllClicked(view);
            }
        });

    }

    private void onReadAllClicked(View view) {
        // Nothing here waits for or checks a result from the presenter before the rows are
        // redrawn, the toast is shown and the bus event is posted.
        presenter.setAllNoticeRead(groupId, lastReadTime);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ToastUtils.show("完成操作");
        // The group id is appended to the event name, so listeners get a key that is specific to
        // this group.
        BusDispatcher.postSuccess("BUS_SET_ALL_NOTICE_READ_RESULT" + groupId);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<GroupNoticeInfo, ?> createAdapter() {
        // Kept in a field so the click handlers can redraw the rows. groupId and insertTime must
        // already have been read from the intent.
        adapter = new GroupNoticeListAdapter(groupId, insertTime);
        return adapter;
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new EmptyNoticeView(this);
    }

    @Override
    public void onItemClick(int position, GroupNoticeInfo groupNoticeInfo) {
        if (groupNoticeInfo == null) {
            return;
        }
        // The notice is marked read before its detail opens, and the list is redrawn right after.
        GroupNoticeManager.getInstance().setRead(groupId, groupNoticeInfo.getNoticeId(), true);
        AppRouter.startGroupNoticeDetail(groupId, groupNoticeInfo);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataLoaded(PageResult<GroupNoticeInfo> result, boolean noMoreData) {
        // The base class handles the page first, and the read cut-off is updated afterwards.
        super.onDataLoaded(result, noMoreData);
        // Defaults to now when the result is null or its extra fails to parse. The extra's latest
        // time is in seconds, so 90 becomes 90000 ms.
        long timeStamp = System.currentTimeMillis();
        if (result != null) {
            try {
                final GroupNoticeExtInfo extInfo = GroupNoticeExtInfo.parse(result.getExtra());
                timeStamp = extInfo.getLatestTime() * 1000L;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateLastReadTime(timeStamp);
    }

    public void updateLastReadTime(long timestamp) {
        // Only a later time replaces the cut-off. With lastReadTime at 5000, a value of 4000
        // leaves it at 5000, while 6000 replaces it.
        if (timestamp > lastReadTime) {
            lastReadTime = timestamp;
        }
    }

    @Override
    public GroupNoticeListContract createPresenter() {
        return new GroupNoticeListContract(this, groupId);
    }

    /**
     * Empty-state list adapter for the notice list. It holds the activity through a SoftReference
     * and falls back to the base empty view once that reference has been cleared.
     */
    public static class EmptyNoticeView extends BaseHeaderListAdapter<GroupNoticeInfo> {
        public final SoftReference<GroupNoticeListActivity> activityRef;

        public EmptyNoticeView(GroupNoticeListActivity activity) {
            // Hands the activity's recycler view and list callback to the base adapter.
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
            setEmptyText("暂无群公告");
        }

        @Override
        public View createEmptyView() {
            if (activityRef == null || activityRef.get() == null) {
                return super.createEmptyView();
            }
            // Builds the state view on top of the activity's recycler view, using the search-empty
            // image and the adapter's empty message.
            final View rootView = LoadingStateView.ViewBuilder.create(1)
                    .setTargetView(activityRef.get().recyclerView)
                    .setImageRes(R.drawable.app_ic_group_chat_search_empty)
                    .setMessage(getEmptyMessage())
                    .build();

            // The image is resized to 120 by 90 dp. Any failure while resizing is printed, and the
            // view is returned unresized.
            try {
                final ImageView mImage = rootView.findViewById(ResourceIds.Id.ivEmpty);
                if (mImage != null) {
                    ViewGroup.LayoutParams layoutParams = mImage.getLayoutParams();
                    layoutParams.width = DensityUtils.dp2px(120.0F);
                    layoutParams.height = DensityUtils.dp2px(90.0F);
                    mImage.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return rootView;
        }
    }
}
