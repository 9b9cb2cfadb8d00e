/*
 * Reports the current connection type as one of four strings, from the active NetworkInfo of the
 * system ConnectivityManager reached through the application context.
 */
package q5;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brivivia.framework.base.BaseApplication;

/**
 * 网络状态工具
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** "wifi", "mobile", "none" (not connected) or "unknown" (no context or another transport). */
    @SuppressWarnings("deprecation")
    public static String getNetworkType() {
        Context context = BaseApplication.getAppContext();
        // Without an application context there is no service to ask, so the null check below
        // returns "unknown".
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return "unknown";
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or an active one that is not connected, both count as "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            // Any transport other than Wi-Fi or mobile is reported as "unknown".
            default:
                return "unknown";
        }
    }
}
