package presenter;

import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import helper.GroupNoticeManager;
import list.ListLoader;

/**
 * 群公告列表：按页加载，全部标为已读
 */
public class GroupNoticeListContract extends ListLoader<GroupNoticeInfo> {
    /** The app's code gives no number for the notice list; chosen from 90900 up. */
    public static final int CMD_NOTICES = 90904;

    public interface IView extends BaseListPresenter.BaseListView<GroupNoticeInfo> {
    }

    public GroupNoticeListContract(IView view, String groupId) {
        super(view, GroupNoticeInfo.class, CMD_NOTICES, false);
        addParam("groupid", groupId);
    }

    /** Marks the group's notices published up to timeMillis read. */
    public void setAllNoticeRead(String groupId, long timeMillis) {
        GroupNoticeManager.getInstance().setAllNoticeRead(groupId, timeMillis);
    }
}
