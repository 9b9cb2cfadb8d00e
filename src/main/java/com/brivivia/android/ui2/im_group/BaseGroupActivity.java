package com.brivivia.android.ui2.im_group;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import base.BasePresenter;
import util.BusRegistry;

/**
 * 群聊页面基类：收听退群和解散群的事件
 */
public abstract class BaseGroupActivity<P extends BasePresenter<?>> extends BaseTitleActivity<P>
        implements BusRegistry.BusListener {

    /** Posted with the group id when the user has left a group. */
    public static final String BUS_GROUP_QUIT = "BUS_GROUP_QUIT";
    /** Posted with the group id when the server reports a group dissolved. */
    public static final String BUS_GROUP_DISSOLVED = "BUS_GROUP_DISSOLVED";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusRegistry.register(this, BUS_GROUP_QUIT);
        BusRegistry.register(this, BUS_GROUP_DISSOLVED);
    }

    @Override
    public void onBusCall(String name, Object... args) {
        String groupId = args != null && args.length > 0 ? (String) args[0] : null;
        if (BUS_GROUP_QUIT.equals(name)) {
            onGroupQuit(groupId);
        } else if (BUS_GROUP_DISSOLVED.equals(name)) {
            onGroupDissolved(groupId);
        }
    }

    /** The user left the group; screens of that group close themselves. */
    public void onGroupQuit(String groupId) {
    }

    public void onGroupDissolved(String groupId) {
    }
}
