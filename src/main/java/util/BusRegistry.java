package util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 事件总线：按名称登记接收者，在主线程投递
 */
public final class BusRegistry {

    /** Receives the posts of the names it registered for, on the main thread. */
    public interface BusListener {
        void onBusCall(String name, Object... args);
    }

    /** Listeners are held weakly; a released presenter is taken off with unregister. */
    private static final Map<String, List<WeakReference<BusListener>>> LISTENERS = new HashMap<>();
    /** One token per name, so the queued posts of a name can be dropped together. */
    private static final Map<String, Object> TOKENS = new HashMap<>();
    private static Handler handler;

    private BusRegistry() {
    }

    public static synchronized void register(BusListener listener, String name) {
        List<WeakReference<BusListener>> list = LISTENERS.get(name);
        if (list == null) {
            list = new ArrayList<>();
            LISTENERS.put(name, list);
        }
        for (WeakReference<BusListener> ref : list) {
            if (ref.get() == listener) {
                return;
            }
        }
        list.add(new WeakReference<>(listener));
    }

    /** Stops every post to the listener, under all the names it registered for. */
    public static synchronized void unregister(BusListener listener) {
        for (List<WeakReference<BusListener>> list : LISTENERS.values()) {
            list.removeIf(ref -> ref.get() == listener);
        }
    }

    /** Queues the post on the main thread; the listeners registered then receive it in order. */
    public static void post(final String name, final Object... args) {
        mainHandler().postAtTime(new Runnable() {
            @Override
            public void run() {
                for (BusListener listener : listeners(name)) {
                    listener.onBusCall(name, args);
                }
            }
        }, token(name), SystemClock.uptimeMillis());
    }

    /** Drops the posts of name that are queued and not yet delivered. */
    public static void cancel(String name) {
        mainHandler().removeCallbacksAndMessages(token(name));
    }

    private static synchronized List<BusListener> listeners(String name) {
        List<BusListener> result = new ArrayList<>();
        List<WeakReference<BusListener>> list = LISTENERS.get(name);
        if (list != null) {
            for (Iterator<WeakReference<BusListener>> it = list.iterator(); it.hasNext(); ) {
                BusListener listener = it.next().get();
                if (listener == null) {
                    it.remove();
                } else {
                    result.add(listener);
                }
            }
        }
        return result;
    }

    private static synchronized Object token(String name) {
        Object token = TOKENS.get(name);
        if (token == null) {
            token = new Object();
            TOKENS.put(name, token);
        }
        return token;
    }

    private static synchronized Handler mainHandler() {
        // A test host may replace the main looper; follow it.
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
