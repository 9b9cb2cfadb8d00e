/*
 * Reuses the personal message screen and routes its jump and action taps through AppRouter. It
 * also logs an event each time the page is shown to the user.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.fragment.PersonalMsgFragment;

import app.main.AppRouter;

import tracker.ActionTracker;

public class MsgFragment extends PersonalMsgFragment {

    public static MsgFragment newInstance() {
        return new MsgFragment();
    }

    /**
     * Logs the event after the base class has handled the visibility change, once per switch to
     * visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ActionTracker.onEvent("OPEN_MSG_SYSTEM");
        }
    }

    @Override
    public void onJumpClick(JumpInfo jumpInfo) {
        AppRouter.openJump(jumpInfo);
    }

    @Override
    public void onActionClick() {
        AppRouter.openNotifyCenter();
    }

}
