/*
 * Click handler shared by the floating badges. It opens the badge's configured jump, except that
 * the newbie badge uses the global newbie-welfare jump, and then reports the click for the current
 * page.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import com.brivivia.sdk.common.entity.JumpInfo;

import config.AppConfig;

import app.main.AppRouter;

public class FloatClickListener implements View.OnClickListener {
    public final FloatBannerTarget target;

    public FloatClickListener(FloatBannerTarget target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        JumpInfo jump = target.info.getJumpInfo(); // 默认使用浮标配置的跳转；若为新人福利浮标，则使用新人福利跳转
        if (MainActivity.getBinding(target.activity).ivNewbieFloat == target.view) {
            jump = AppConfig.sNewbieWelfareJump;
            if (jump != null) {
                jump.setSourcePath("盒子首页悬浮窗进入新人福利H5界面");
            }
        }
        AppRouter.openJump(jump);
        MainActivity.reportFloatClickStatic(target.activity, target.layout.getId(), "点击跳转");
    }
}
