package login;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.brivivia.framework.base.BaseApplication;

import app.main.AppRouter;

/**
 * 本机号码一键登录
 */
public final class QuickLoginManager {

    private static QuickLoginManager instance;

    /** Whether one-tap login by the SIM's number can be offered, as found by {@link #prepare()}. */
    public boolean available;

    public static synchronized QuickLoginManager getInstance() {
        if (instance == null) {
            instance = new QuickLoginManager();
        }
        return instance;
    }

    /** Checks, ahead of any login screen, that a ready SIM card is present. */
    public void prepare() {
        Context context = BaseApplication.getAppContext();
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        available = tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Offers one-tap login by the SIM's number. No carrier service can read the number here, so the
     * phone-and-SMS login page stands in for the carrier's dialog.
     */
    public void showLoginDialog() {
        AppRouter.openLogin();
    }
}
