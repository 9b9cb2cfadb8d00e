package presenter;

import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import java.util.Collections;

import helper.GroupNoticeManager;
import loader.ListLoader;

/**
 * 群公告列表：按页加载，全部标为已读
 */
public class GroupNoticeListContract extends BaseListPresenter<GroupNoticeListContract.IView, GroupNoticeInfo> {
    /** The app's code gives no number for the notice list; chosen from 90900 up. */
    public static final int CMD_NOTICES = 90904;

    public interface IView extends BaseListPresenter.BaseListView<GroupNoticeInfo> {
    }

    private final String groupId;

    public GroupNoticeListContract(IView view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        ListLoader.loadListWithParams(tag, page, lastId, CMD_NOTICES, 10, GroupNoticeInfo.class, false,
                Collections.singletonMap("groupid", groupId));
    }

    /** Marks the group's notices published up to timeMillis read. */
    public void setAllNoticeRead(String groupId, long timeMillis) {
        GroupNoticeManager.getInstance().setAllNoticeRead(groupId, timeMillis);
    }
}
