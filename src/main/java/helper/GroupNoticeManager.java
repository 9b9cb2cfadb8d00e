/*
 * Stores in a private SharedPreferences file which group notices have been read. It keeps a flag
 * per notice and, per group, a cutoff time up to which every notice counts as read. isRead checks
 * the cutoff first and the flag second.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivia.framework.base.BaseApplication;

/**
 * 群公告已读状态：单条已读，或某时间之前的全部已读；保存在本机
 */
public final class GroupNoticeManager {
    private static GroupNoticeManager instance;

    private GroupNoticeManager() {
    }

    public static synchronized GroupNoticeManager getInstance() {
        if (instance == null) {
            instance = new GroupNoticeManager();
        }
        return instance;
    }

    public void setRead(String groupId, String noticeId, boolean read) {
        prefs().edit().putBoolean("read_" + groupId + "_" + noticeId, read).apply();
    }

    /** Every notice of the group published up to timeMillis counts as read; a later time only moves it on. */
    public void setAllNoticeRead(String groupId, long timeMillis) {
        // Only a later time is written, so a call with an older time never makes notices unread
        // again.
        if (timeMillis > allReadTime(groupId)) {
            prefs().edit().putLong("all_read_" + groupId, timeMillis).apply();
        }
    }

    /** publishTime in seconds. */
    public boolean isRead(String groupId, String noticeId, long publishTime) {
        // The cutoff is stored in milliseconds, so publishTime is scaled by 1000. A notice
        // published at 1,700 counts as read once the cutoff reaches 1,700,000.
        return publishTime * 1000L <= allReadTime(groupId) || prefs().getBoolean("read_" + groupId + "_" + noticeId, false);
    }

    private long allReadTime(String groupId) {
        return prefs().getLong("all_read_" + groupId, 0L);
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("group_notice_read", Context.MODE_PRIVATE);
    }
}
