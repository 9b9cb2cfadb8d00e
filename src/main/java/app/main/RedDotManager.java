/*
 * Keeps the latest red-dot info per type in memory. Whether a dot or count shows is decided by
 * comparing each info's version with the version recorded in AppPreferences. requestRedDotInfos
 * fetches infos in the background, stores them and notifies listeners. clearRedDot records the
 * current version as seen, drops the info and notifies again. Listeners are held through soft
 * references and called on the main thread.
 */
package app.main;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.common.entity.RedDotInfo;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import app.api.RedDotRequest;

import app.sdk.util.SdkSettings;

import task.AsyncTaskRunner;

/**
 * 小红点管理类
 */
public class RedDotManager {

    public static RedDotManager instance;

    public RedDotManager() {
        redDotInfos = new Hashtable<Integer, RedDotInfo>();
    }

    public static synchronized RedDotManager getInstance() {
        if (instance == null) {
            instance = new RedDotManager();
        }
        return instance;
    }

    /**
     * Holds one info per type; a later info of the same type replaces the earlier one.
     */
    public Hashtable<Integer, RedDotInfo> redDotInfos;

    public ArrayList<ListenerReference> listeners = new ArrayList<ListenerReference>();

    /**
     * 添加监听器
     */
    public void addListener(RedDotListener listener) {
        if (listener == null) {
            return;
        }
        // ListenerReference equality uses the listener's hashCode, so a fresh wrapper matches an
        // existing entry and the same listener is not added twice.
        if (listeners.contains(new ListenerReference(listener))) {
            return;
        }

        listeners.add(new ListenerReference(listener));
    }

    /**
     * 移除监听器
     */
    public void removeListener(RedDotListener listener) {
        if (listener == null) {
            return;
        }

        // Works with a new wrapper for the same reason: remove matches entries by hash code.
        listeners.remove(new ListenerReference(listener));
    }

    /**
     * 存储红点信息
     */
    public void putRedDotInfo(RedDotInfo redDotInfo) {
        if (redDotInfos != null && redDotInfo != null) {
            redDotInfos.put(redDotInfo.getType(), redDotInfo);
        }
    }

    /**
     * 存储红点信息
     */
    public void putRedDotInfos(List<RedDotInfo> list) {
        if (list != null && list.size() > 0) {
            for (RedDotInfo redDotInfo : list) {
                putRedDotInfo(redDotInfo);
            }
        }
    }

    /**
     * 获取红点数量，本地版本与红点版本相同时为 0
     */
    public int getRedDotCount(int type) {
        if (redDotInfos == null) {
            return 0;
        }

        RedDotInfo redDotInfo = redDotInfos.get(type);

        String version = AppPreferences.getInstance().getRedDotVersionCode(type);
        // A count is reported only while the info's version differs from the recorded one (default
        // "0"). Once clearRedDot records that version, it yields 0.
        if (redDotInfo != null && !TextUtils.equals(redDotInfo.getVersion(), version)) {

            return redDotInfo.getCount();
        }
        return 0;
    }

    /**
     * 判断是否显示红点
     */
    public boolean shouldShowRedDot(int type) {
        if (redDotInfos == null) {
            return false;
        }
        RedDotInfo redDotInfo = redDotInfos.get(type);
        String version = AppPreferences.getInstance().getRedDotVersionCode(type);

        if (redDotInfo == null) {
            return false;
        }
        //要显示小红点，才有可能去显示
        if (redDotInfo.getShowType() != 1) {
            // Only show type 1 displays a dot; other show types can still report a count through
            // getRedDotCount.
            return false;
        }
        // 小红点的控制
        return redDotInfo != null && !TextUtils.equals(redDotInfo.getVersion(), version);
    }

    /**
     * 清除小红点记录
     */
    public void clearRedDot(int type) {
        if (redDotInfos == null) {
            return;
        }
        RedDotInfo redDotInfo = redDotInfos.get(type);
        if (redDotInfo != null) {
            // 更新本地版本
            AppPreferences.getInstance().setRedDotVersionCode(type, redDotInfo.getVersion());
            // 真正的清除
            redDotInfos.remove(type);
        }
        // Listeners are notified even when no info of this type was stored.
        notifyListeners();
    }

    /**
     * 绑定小红点视图
     */
    public void bindRedDotView(int redDotType, View redDotView) {
        if (redDotView == null) {
            return;
        }
        redDotView.setVisibility(shouldShowRedDot(redDotType) ? View.VISIBLE : View.GONE);
    }

    /**
     * 通知监听器小红点有变化
     */
    public void notifyListeners() {
        // Posting to the main looper lets listeners touch views no matter which thread called
        // this.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                for (ListenerReference listener : listeners) {
                    // Entries whose listener has been reclaimed return null from get and are
                    // skipped; they remain in the list.
                    if (listener != null && listener.get() != null) {
                        listener.get().onRedDotChanged();
                    }
                }
            }
        });
    }

    /**
     * 请求最新红点信息
     */
    public void requestRedDotInfos() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<RedDotRequest.RedDotResponse>() {
            @Override
            public RedDotRequest.RedDotResponse doInBackground() {
                // Reads four last-seen markers from SdkSettings and passes them to the request,
                // all off the main thread.
                String systemMsgTime = String.valueOf(SdkSettings.getInstance().getSystemMsgLastTime());
                String personalMsgTime = String.valueOf(SdkSettings.getInstance().getPersonalMsgLastTime());
                String shareOrder = SdkSettings.getInstance().getRebateListLastPayTime();
                String commentLastId = SdkSettings.getInstance().getCommentMsgLastId();
                RedDotRequest request = new RedDotRequest();
                return request.request(systemMsgTime, personalMsgTime, shareOrder, commentLastId);
            }
        }, new AsyncTaskRunner.TaskCallback<RedDotRequest.RedDotResponse>() {
            @Override
            public void onResult(RedDotRequest.RedDotResponse result) {
                // Only a successful response updates the stored infos and triggers notification;
                // otherwise the previous infos stay.
                if (result.isSuccess()) {
                    List<RedDotInfo> list = result.getData();
                    putRedDotInfos(list);
                    notifyListeners();
                }
            }
        });
    }

    /**
     * 监听器软引用，按监听器的 hashCode 判断相等
     */
    public static class ListenerReference extends SoftReference<RedDotListener> {
        public final int hash;

        public ListenerReference(RedDotListener r) {
            super(r);
            // The hash is captured at construction, so equality still works after the referent has
            // been cleared.
            hash = r.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            // Equal to any object with the same hash code, which is how contains and remove match
            // new wrappers.
            return (hash == o.hashCode());
        }

        @Override
        public int hashCode() {
            return hash;
        }
    }

    /**
     * 小红点监听器
     */
    public interface RedDotListener {

        void onRedDotChanged();
    }
}
