package com.brivivia.sdk.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;

import java.util.List;

import account.AccountStore;
import account.UserSession;
import app.mine.FcmPresenter;
import config.AppConfig;
import log.Logger;
import util.ToastUtils;

/**
 * 页面状态、进程与系统服务工具
 */
public final class ActivityUtils {

    /** Logs what these helpers find (process names). */
    public static boolean logEnabled;

    /** The box app's package (variants add a suffix); games that carry the SDK pair with it. */
    private static final String BOX_PACKAGE = "com.brivivia.android";

    private ActivityUtils() {
    }

    /** True when the device can open a pay page at once: anything but a low-RAM device. */
    public static boolean isNoDelayDevice() {
        ActivityManager am = (ActivityManager) BaseApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        return am == null || !am.isLowRamDevice();
    }

    /** Brings the activity back over a plugin's page that it started, closing that page. */
    public static void finishPluginPage(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, activity.getClass())
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    /** This process's name, e.g. the package name for the main process; never null. */
    public static String getProcessName(Context context) {
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        if (name == null && context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        if (name == null) {
            name = context == null ? "" : context.getPackageName();
        }
        if (logEnabled) {
            Logger.debug("ActivityUtils", "processName=" + name);
        }
        return name;
    }

    /** Whether this code runs inside the box app rather than as the SDK inside a game. */
    public static boolean isBox() {
        Context context = BaseApplication.getAppContext();
        return context != null && context.getPackageName().startsWith(BOX_PACKAGE);
    }

    /** The box package the SDK asks for the box's logged-in user. */
    public static String getTargetPackageName() {
        return BOX_PACKAGE;
    }

    /**
     * Whether a page owner can still be used: an Activity (or a Context wrapping one) that is not
     * finishing or destroyed, a Fragment that is added to such an Activity; any other non-null
     * object (an application context, a presenter's view) counts as alive.
     */
    public static boolean isActivityAlive(Object owner) {
        if (owner == null) {
            return false;
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            return fragment.isAdded() && !fragment.isDetached() && isActivityAlive(fragment.getActivity());
        }
        Activity activity = toActivity(owner);
        if (activity != null) {
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /** Promotions run when the app config names at least one promotion position. */
    public static boolean isPromotionSupported() {
        return !AppConfig.promotions.isEmpty();
    }

    /** Alive and at least started, i.e. its window can be seen. */
    public static boolean isActivityVisible(Activity activity) {
        return isActivityAlive(activity) && isAtLeast(activity, Lifecycle.State.STARTED);
    }

    /** Alive and resumed: the activity the user is interacting with. */
    public static boolean isForeground(Activity activity) {
        return isActivityAlive(activity) && isAtLeast(activity, Lifecycle.State.RESUMED);
    }

    /** Height of the system status bar in pixels, 0 when the platform does not say. */
    public static int getStatusBarHeight(Context context) {
        Context ctx = context != null ? context : BaseApplication.getAppContext();
        if (ctx == null) {
            return 0;
        }
        int id = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? ctx.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Type-103 entrances open the box: allowed inside the box or when the box is installed. */
    public static boolean checkEntryAllowed(Context context) {
        return isBox() || context != null
                && context.getPackageManager().getLaunchIntentForPackage(BOX_PACKAGE) != null;
    }

    /** The VIP badge of a level; every level shares one badge. */
    public static int getLevelIconRes(int level) {
        return R.drawable.sdk_ic_vip_level;
    }

    public static void copyToClipboard(String text) {
        Context context = BaseApplication.getAppContext();
        if (context == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** After a login: the account is kept in AccountStore for the saved-account list and the SDK, and its anti-addiction state is checked. */
    public static void afterLogin() {
        AccountStore.saveUser(UserSession.getUserInfo());
        FcmPresenter.getInstance().scheduleFcm(0);
    }

    /** A translucent status bar lets the page's content extend under it. */
    public static void setStatusBarTranslucent(boolean translucent, Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** The box's second package (a re-signed build), checked along with the main one. */
    public static String getBackupBoxPackageName() {
        return BOX_PACKAGE + ".backup";
    }

    /** Starts the app of the package, if installed. */
    public static void launchApp(Context context, String packageName) {
        Context ctx = context != null ? context : BaseApplication.getAppContext();
        Intent intent = ctx == null ? null : ctx.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            startView(ctx, intent);
        }
    }

    public static boolean isWechatUrl(String url) {
        return url != null && (url.startsWith("weixin://") || url.contains("weixin.qq.com"));
    }

    /** Opens the link outside the app (the browser, or the app that handles it). */
    public static void openBrowser(String url) {
        if (!TextUtils.isEmpty(url)) {
            startView(null, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** A chat with the QQ number; type 1 is an enterprise (crm) number. */
    public static void openQqChat(String qq, int type) {
        if (TextUtils.isEmpty(qq)) {
            return;
        }
        String chatType = type == 1 ? "crm" : "wpa";
        if (!startView(null, new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=" + chatType + "&uin=" + qq)))) {
            copyToClipboard(qq);
            ToastUtils.show("已复制QQ号");
        }
    }

    /** The dialer with the number filled in; the tip, when given, is shown first. */
    public static void dial(String number, String tip) {
        if (TextUtils.isEmpty(number)) {
            return;
        }
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.show(tip);
        }
        startView(null, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void openWeibo(String weibo) {
        openBrowser("https://weibo.com/n/" + Uri.encode(weibo));
    }

    /** Joins the QQ group of the key in QQ; without QQ the group number is copied instead. */
    public static void joinQqGroup(String key, String group) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
                + Uri.encode("http://qm.qq.com/cgi-bin/qm/qr?from=app&p=android&k=" + key)));
        if (!startView(null, intent)) {
            copyToClipboard(group);
            ToastUtils.show("已复制QQ群号");
        }
    }

    /** The FAQ rows use their full layout in the box; the SDK inside a game uses the simple one. */
    public static boolean useDefaultFaqLayout() {
        return isBox();
    }

    /** Starts the intent from the context (else the application); false when nothing handles it. */
    private static boolean startView(Context context, Intent intent) {
        Context ctx = context != null ? context : BaseApplication.getAppContext();
        if (ctx == null || intent.resolveActivity(ctx.getPackageManager()) == null) {
            return false;
        }
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            ctx.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private static boolean isAtLeast(Activity activity, Lifecycle.State state) {
        if (activity instanceof LifecycleOwner) {
            return ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(state);
        }
        return true;
    }

    private static Activity toActivity(Object owner) {
        Object current = owner;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                break;
            }
            current = base;
        }
        return null;
    }

    /** The crown drawn over a head for this level; 0 (none) below level 1. */
    public static int getGradeCrownRes(int level) {
        return level > 0 ? R.drawable.app_ic_grade_crown : 0;
    }
}
