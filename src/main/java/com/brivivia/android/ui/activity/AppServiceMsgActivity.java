/*
 * Reuses ServiceMsgActivity and routes each jump it requests through AppRouter.openJump.
 */
package com.brivivia.android.ui.activity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.activity.ServiceMsgActivity;

import app.main.AppRouter;

public class AppServiceMsgActivity extends ServiceMsgActivity {
    @Override
    public void handleJump(JumpInfo jumpInfo) {
        AppRouter.openJump(jumpInfo);
    }
}
