package queue;

import android.os.Handler;
import android.os.Looper;

/**
 * 启动动作队列：队列中的启动动作完成后回调
 */
public final class ActionQueue {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface OnCompleteListener {
        void onComplete();
    }

    private ActionQueue() {
    }

    /**
     * Runs the listener on the main thread once the queued start-up actions are done. Nothing is
     * queued at present, so it runs on the next turn of the main loop (after the caller's onCreate).
     */
    public static void setOnCompleteListener(OnCompleteListener listener) {
        if (listener != null) {
            MAIN.post(listener::onComplete);
        }
    }
}
