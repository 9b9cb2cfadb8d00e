package update;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 更新检测完成通知：UpdateChecker 每次检测结束后回调仍存活的页面
 */
public class UpdateCheckHelper {
    private static final List<WeakReference<UpdateCheckHelper>> HELPERS = new ArrayList<>();

    private final Callback callback;

    /** Held weakly, so a helper goes away with the page that keeps it. */
    public UpdateCheckHelper(Callback callback) {
        this.callback = callback;
        synchronized (HELPERS) {
            HELPERS.add(new WeakReference<>(this));
        }
    }

    /** Called by UpdateChecker on the main thread when a check has finished. */
    public static void notifyCheckDone() {
        List<UpdateCheckHelper> alive = new ArrayList<>();
        synchronized (HELPERS) {
            for (Iterator<WeakReference<UpdateCheckHelper>> it = HELPERS.iterator(); it.hasNext(); ) {
                UpdateCheckHelper helper = it.next().get();
                if (helper == null) {
                    it.remove();
                } else {
                    alive.add(helper);
                }
            }
        }
        for (UpdateCheckHelper helper : alive) {
            helper.callback.onUpdateCheckDone();
        }
    }

    /** 检测完成回调 */
    public interface Callback {
        void onUpdateCheckDone();
    }
}
