/*
 * Routes taps on the settings screen's rows to SettingActivity.onClick, so that one method must
 * tell every row apart by its view id.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

/**
 * 设置页 ViewBinding 实现类：各设置行的点击交给 onClick
 */
public class SettingActivity_ViewBinding extends ClickViewBinding {

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        // All 26 row ids share the single handler target::onClick. A new settings row needs its id
        // added to this list and a matching branch in onClick.
        super(source, target::onClick, R.id.ll_video_setting, R.id.ll_item_1, R.id.ll_item_2, R.id.ll_item_3,
                R.id.ll_check_update, R.id.layout_account_security, R.id.app_layout_teens, R.id.app_layout_identity,
                R.id.rl_auto_delete_apk, R.id.rl_only_use_wifi, R.id.rl_auto_install_apk, R.id.ll_clear_cache,
                R.id.app_layout_user_license, R.id.app_layout_privacy_policy, R.id.app_layout_sdk, R.id.app_layout_guide,
                R.id.app_layout_statement, R.id.app_layout_introduction, R.id.app_layout_plat_rule,
                R.id.app_layout_feedback, R.id.app_layout_game_preferences, R.id.ll_logout, R.id.app_layout_permissions,
                R.id.app_layout_notify_permissions, R.id.rl_game_recommend, R.id.app_layout_report_complaints);
    }
}
