/*
 * Pages one group's members, twenty per page, sending the group id fixed at construction as the
 * groupid parameter of each request.
 */
package presenter;

import com.brivivia.android.ui2.im_group.bean.GroupMemberInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import java.util.Collections;

import loader.ListLoader;

/**
 * 群成员列表
 */
public class GroupMemberContract extends BaseListPresenter<BaseListPresenter.BaseListView<GroupMemberInfo>, GroupMemberInfo> {
    /** The app's code gives no number for the member list; chosen from 90900 up. */
    public static final int CMD_MEMBERS = 90906;

    /**
     * Final, so one presenter serves only one group.
     */
    private final String groupId;

    public GroupMemberContract(BaseListView<GroupMemberInfo> view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        // An immutable one-entry map, built anew for each page.
        ListLoader.loadListWithParams(tag, page, lastId, CMD_MEMBERS, 20, GroupMemberInfo.class, false,
                Collections.singletonMap("groupid", groupId));
    }
}
