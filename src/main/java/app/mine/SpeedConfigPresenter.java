/*
 * Tells the view that speed settings changed, but only when the bus event names the user of the
 * current session.
 */
package app.mine;

import android.text.TextUtils;

import account.UserSession;
import base.BasePresenter;
import util.BusRegistry;

/**
 * 配置变化通知
 */
public class SpeedConfigPresenter extends BasePresenter<SpeedConfigPresenter.SpeedConfigView>
{

    public SpeedConfigPresenter(SpeedConfigView view)
    {
        super(view);
        BusRegistry.register(this, "BUS_SPEED_CONFIG_CHANGE");
    }

    @Override
    public void onBusCall(String tag, Object... params)
    {
        super.onBusCall(tag, params);
        if ("BUS_SPEED_CONFIG_CHANGE".equals(tag))
        {
            try
            {
                // params[0] must be the user name; a missing or non-String param throws, the catch
                // below ignores it, and the view is not notified.
                String userName = (String) params[0];
                if (view != null && !TextUtils.isEmpty(userName) && userName.equals(UserSession.getUserName()))
                {
                    view.onSpeedConfigChanged();
                }

            }
            catch (Exception e)
            {
            }
        }
    }


    public interface SpeedConfigView
    {
        void onSpeedConfigChanged();
    }
}
