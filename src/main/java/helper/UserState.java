package helper;

import android.content.Intent;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.user.UserInfo;

import account.UserSession;
import support.CloudGamePayV1Support;
import support.CloudGamePayV2Support;

/**
 * 当前用户的账号状态
 */
public final class UserState {

    /** The action a remote-play container handles. */
    private static final String REMOTE_PLAY = "cloudgame.intent.action.REMOTE";

    private UserState() {
    }

    /** No account logged in. */
    public static boolean isGuest() {
        return !UserSession.isLogin();
    }

    /** Young mode is on: paid and outside pages stay closed. */
    public static boolean isLocked() {
        UserInfo info = UserSession.isLogin() ? UserSession.getUserInfo() : null;
        return info != null && info.getYoungModState() == 1;
    }

    /** The account has passed real-name verification. */
    public static boolean isVerified() {
        UserInfo info = UserSession.isLogin() ? UserSession.getUserInfo() : null;
        return info != null && info.getIsIdentityReg() == 1;
    }

    /** VIP users get the gradient style on the service buttons. */
    public static boolean useGradientStyle() {
        return UserSession.getVipLevel() > 0;
    }

    /** The SDK runs in a cloud-game container (one on the device takes its payments). */
    public static boolean isCloudGameUser() {
        return CloudGamePayV1Support.isSupported();
    }

    /** The box's own cloud games: their (V2) container is on the device. */
    public static boolean isBoxCloudGame() {
        return CloudGamePayV2Support.isSupported();
    }

    /** Remote play: a container on the device streams the game. */
    public static boolean isRemoteGame() {
        return !BaseApplication.getAppContext().getPackageManager()
                .queryIntentActivities(new Intent(REMOTE_PLAY), 0).isEmpty();
    }
}
