package app.api;

import android.content.Intent;

import com.brivivia.sdk.common.entity.SdkAcceleratorConfigInfo;

import account.UserSession;
import app.sdk.util.SdkSettings;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BroadcastUtils;
import util.BusRegistry;
import util.ToastUtils;

/**
 * 游戏加速：读取或设置当前用户的加速倍数
 */
public final class SpeedConfigApi {
    /** The app's code gives no number for this command; chosen from the free range 91000+. */
    public static final int CMD = 91003;
    public static final String BUS_SPEED_CONFIG_CHANGE = "BUS_SPEED_CONFIG_CHANGE";
    public static final String ACTION_SPEED_FLOAT_VIEW_SET_HALF = "ACTION_SPEED_FLOAT_VIEW_SET_HALF";

    private SpeedConfigApi() {
    }

    /**
     * In the background: reads the user's config (speed null) or sets the multiple. The answer is kept for the
     * user and posted with the user's name; a set speed also tells the speed float to step aside. A failure
     * toasts the server's message.
     */
    public static void request(final Float speed) {
        final String userName = UserSession.getUserName();
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                RequestBuilder builder = new RequestBuilder(CMD, SdkAcceleratorConfigInfo.class);
                if (speed != null) {
                    builder.addParam("speed", speed);
                }
                ApiResult result = builder.submit();
                if (!result.isSuccess()) {
                    ToastUtils.show(result.getMessage());
                    return;
                }
                SdkSettings.getInstance().setSpeedConfig((SdkAcceleratorConfigInfo) result.getData());
                BusRegistry.post(BUS_SPEED_CONFIG_CHANGE, userName);
                if (speed != null) {
                    BroadcastUtils.sendBroadcast(new Intent(ACTION_SPEED_FLOAT_VIEW_SET_HALF));
                }
            }
        });
    }
}
