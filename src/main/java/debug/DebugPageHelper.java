package debug;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.BuildConfig;
import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityDebugBinding;

import device.DeviceInfo;

/**
 * Debug 页内容：各服务器环境的地址、当前版本与设备信息
 */
public final class DebugPageHelper {

    private DebugPageHelper() {
    }

    /** Each server radio shows the address its host type maps to in the setting. */
    public static void bindViews(AppActivityDebugBinding binding) {
        binding.rbtnUrlOnline.setText("线上环境  " + DeviceInfo.getHostUrl(0));
        binding.rbtnUrlOnlineTest.setText("线上测试环境  " + DeviceInfo.getHostUrl(1));
        binding.rbtnUrlTest.setText("测试环境  " + DeviceInfo.getHostUrl(2));
    }

    /** Version, channel, device and the server in use. */
    public static void bindHeader(LinearLayout header) {
        TextView info = header.findViewById(R.id.tv_debug_info);
        info.setText("版本：" + BuildConfig.VERSION_NAME + "（" + BuildConfig.VERSION_CODE + "）\n渠道：" + BuildConfig.FLAVOR
                + "\n设备：" + DeviceInfo.getDeviceId() + "\n服务器：" + DeviceInfo.getServerUrl());
    }
}
