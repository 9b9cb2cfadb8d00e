package device;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.UUID;

import app.sdk.util.SdkSettings;
import core.AppContext;
import log.Logger;

/**
 * 设备信息：设备标识和服务器地址
 */
public final class DeviceInfo {
    private static Properties hosts;
    private static String deviceId;

    private DeviceInfo() {
    }

    /** The server host type: 0 online, 1 online test, 2 test (DebugActivity switches it). */
    public static int getServerType() {
        int type = SdkSettings.getInstance().getServerHostType();
        return type < 0 ? 0 : type;
    }

    /**
     * The base URL of the server. The system property server.url wins when set; otherwise
     * host.&lt;type&gt; from assets/server.properties.
     */
    public static String getServerUrl() {
        String url = System.getProperty("server.url");
        if (TextUtils.isEmpty(url)) {
            url = getHostUrl(getServerType());
        }
        return url.trim();
    }

    /** The base URL the setting (assets/server.properties) gives for a host type; "" when none. */
    public static String getHostUrl(int type) {
        return hosts().getProperty("host." + type, "").trim();
    }

    /** A random id made on first use and kept in the app's preferences. */
    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            SharedPreferences prefs = AppContext.get().getSharedPreferences("device_info", Context.MODE_PRIVATE);
            deviceId = prefs.getString("device_id", "");
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", deviceId).apply();
            }
        }
        return deviceId;
    }

    private static synchronized Properties hosts() {
        if (hosts == null) {
            hosts = new Properties();
            try (InputStream in = AppContext.get().getAssets().open("server.properties")) {
                hosts.load(in);
            } catch (IOException e) {
                Logger.info("DeviceInfo", "no assets/server.properties: " + e);
            }
        }
        return hosts;
    }
}
