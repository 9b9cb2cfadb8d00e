/*
 * Keeps the most recently shown full-screen HUD and small HUD on a lazily created singleton. The
 * show methods build each dialog on the current top activity with the cancelable flag. They
 * optionally schedule a dismissal on the main looper: 3 seconds for the full HUD when
 * delayedDismiss is set, or a caller-given delay for the small HUD when autoDismiss is set. The
 * setters return the singleton so calls can be chained from getInstance().
 */
package app.main;

import android.os.Handler;
import android.os.Looper;

import com.brivivia.android.ui.widget.progressdialog.ProgressDialogHud;
import com.brivivia.android.ui.widget.progressdialog.SmallProgressDialogHud;

import lifecycle.ActivityStack;

/**
 * 加载进度条管理类
 * 封装 HUD（全屏进度条）和 SmallHUD（小进度条）的逻辑
 */

public class LoadingManager {

    // 单例实例
    public static LoadingManager instance;

    /**
     * Each show replaces this reference. Any dialog shown earlier can no longer be dismissed
     * through this manager.
     */
    public ProgressDialogHud hud;          // 全屏进度条
    public SmallProgressDialogHud smallHud; // 小进度条

    // 小进度条是否自动隐藏
    public boolean autoDismiss = false;
    /**
     * Read only when a dialog is created, so changing it later does not affect a dialog already on
     * screen.
     */
    public boolean cancelable = false;

    /**
     * When true, showHud schedules a dismissal 3 seconds after showing.
     */
    public boolean delayedDismiss=false;

    // 懒汉单例
    public static synchronized LoadingManager getInstance() {
        if (instance == null) {
            instance = new LoadingManager();
        }
        return instance;
    }

    // 全屏 HUD 自动隐藏，3秒后执行
    public final void scheduleHudDismiss() {
        try {
            // Posting to the main looper lets this be scheduled from any thread. The runnable
            // dismisses whatever HUD is current when it fires, which may be a newer one.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissHud();
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 小进度条自动隐藏（可传入延迟时间，默认3秒）
    public final void scheduleSmallHudDismiss(long delayMillis) {
        try {
            // Zero selects the 3000 ms default; other values pass through, so 1500 waits 1500 ms.
            long delay = (delayMillis == 0) ? 3000 : delayMillis;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissSmallHud();
                }
            }, delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭全屏 HUD
     */
    public void dismissHud() {
        if (hud != null) hud.dismiss();
    }

    /**
     * 关闭小进度条
     */
    public void dismissSmallHud() {
        if (smallHud != null) smallHud.dismiss();
    }

    /**
     * 设置小进度条是否自动隐藏
     */
    public LoadingManager setAutoDismiss(boolean b) {
        autoDismiss = b;
        // Returns the static instance, not this. The two are the same object only when the manager
        // was obtained through getInstance.
        return instance;
    }

    /**
     * 设置是否可取消
     */
    public LoadingManager setCancelable(boolean b) {
        cancelable = b;
        return instance;
    }

    /**
     * 获取是否可取消
     */
    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * 显示全屏 HUD
     * @param text 显示文字
     */
    public void showHud(String text) {
        // Uses the current top activity as the dialog context, so a HUD shown during an activity
        // switch attaches to whichever activity is on top.
        hud = ProgressDialogHud.create(ActivityStack.getInstance().getTopActivity())
                .setStyle(ProgressDialogHud.Style.SPIN_INDETERMINATE)
                .setMessage(text)
                .setCancelable(isCancelable());
        hud.show();

        if (delayedDismiss) {
            scheduleHudDismiss();
        }
    }

    /**
     * 显示小进度条
     * @param text 显示文字
     * @param delayMillis 延迟关闭时间（0默认3秒）
     */
    public void showSmallHud(String text, long delayMillis) {
        smallHud = SmallProgressDialogHud.create(ActivityStack.getInstance().getTopActivity())
                .setStyle(SmallProgressDialogHud.Style.SPIN_INDETERMINATE)
                .setMessage(text)
                .setCancelable(isCancelable());
        smallHud.show();

        if (autoDismiss) {
            scheduleSmallHudDismiss(delayMillis);
        }
    }

    /**
     * 显示小进度条，默认延迟3秒关闭
     * @param text 显示文字
     */
    public void showSmallHudDefault(String text) {
        showSmallHud(text, 0);
    }
}
