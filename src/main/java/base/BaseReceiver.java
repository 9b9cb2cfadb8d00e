package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.brivivia.framework.base.BaseApplication;

import java.util.ArrayList;

import util.BusRegistry;


/**
 * 监听广播、处理消息和总线事件的 Presenter
 */
public class BaseReceiver<V> extends BasePresenter<V> {

    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseReceiver.this.onReceive(context, intent);
        }
    };
    /** The application context. */
    protected final Context context = BaseApplication.getAppContext();
    private boolean registered;
    /** The presenter's state as a subclass marks it (1: its request is on its way). */
    protected int status;
    /** One worker thread runs the background messages of all presenters, in order. */
    private static Looper workerLooper;
    private Handler worker;

    public BaseReceiver() {
        register();
    }

    public BaseReceiver(V view) {
        super(view);
        register();
    }

    /**
     * Starts listening for the actions named by addActions, through the application context, so
     * both system broadcasts and the app's own Context.sendBroadcast calls arrive. Runs from the
     * constructor; a second call does nothing.
     */
    public void register() {
        Context context = BaseApplication.getAppContext();
        if (registered || context == null) {
            return;
        }
        ArrayList<String> actions = new ArrayList<>();
        addActions(actions);
        if (actions.isEmpty()) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, getSenderPermission(), null, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, getSenderPermission(), null);
        }
        registered = true;
    }

    /** Stops the broadcasts and drops the queued messages. */
    public void unregister() {
        handler.removeCallbacksAndMessages(null);
        if (worker != null) {
            worker.removeCallbacksAndMessages(null);
        }
        if (registered) {
            registered = false;
            BaseApplication.getAppContext().unregisterReceiver(receiver);
        }
    }

    /** The permission a sender must hold for its broadcasts to arrive; null for any sender. */
    public String getSenderPermission() {
        return null;
    }

    /** Adds the broadcast actions to listen for. */
    public void addActions(ArrayList<String> actions) {
    }

    public void onReceive(Context context, Intent intent) {
    }

    /** Receives the messages of sendMessage, on the main thread. */
    public void handleMessage(Message msg) {
    }

    public void sendMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /** Sends a message of obtainMessage or obtainBackgroundMessage to its handler. */
    public void sendMessage(Message msg) {
        msg.sendToTarget();
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** A message for handleMessage (main thread); send it with sendToTarget(). */
    public Message obtainMessage() {
        return handler.obtainMessage();
    }

    /** Runs the task on the main thread. */
    public void post(Runnable task) {
        handler.post(task);
    }

    /** Receives the background messages, on the worker thread: blocking work goes here. */
    public void handleBackgroundMessage(Message msg) {
    }

    public void sendEmptyBackgroundMessage(int what) {
        worker().sendEmptyMessage(what);
    }

    public void sendEmptyBackgroundMessageDelayed(int what, long delayMillis) {
        worker().sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeBackgroundMessages(int what) {
        worker().removeMessages(what);
    }

    /** A message for handleBackgroundMessage; send it with sendToTarget(). */
    public Message obtainBackgroundMessage() {
        return worker().obtainMessage();
    }

    /** The worker is started again when its thread has ended (a looper that was quit). */
    private synchronized Handler worker() {
        if (worker == null || !worker.getLooper().getThread().isAlive()) {
            synchronized (BaseReceiver.class) {
                if (workerLooper == null || !workerLooper.getThread().isAlive()) {
                    HandlerThread thread = new HandlerThread("presenter-worker");
                    thread.start();
                    workerLooper = thread.getLooper();
                }
            }
            worker = new Handler(workerLooper, msg -> {
                handleBackgroundMessage(msg);
                return true;
            });
        }
        return worker;
    }

    /** The owning screen's activity result, passed on by the screen. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** A released presenter stops receiving broadcasts, messages and bus posts. */
    @Override
    public void onRelease() {
        super.onRelease();
        unregister();
        BusRegistry.unregister(this);
    }
}
