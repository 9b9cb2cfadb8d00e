/*
 * Runs the settings screen. A view-binding layout is filled from SettingPrefs, AppPreferences and
 * UserSession, and every row tap goes through one click handler that routes, writes preferences,
 * shows dialogs and records a click event. The SettingView callbacks deliver the remote config
 * URLs, the cache size and user-change notices. Switch rows forward to the switch itself, so
 * preference writes happen only in onToggleChanged. refreshSettings rebuilds the whole visible
 * state and re-registers the toggle listener, and it runs again whenever the user info changes
 * while the user is still logged in.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

import dialog.CommonDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.brivivia.android.BuildConfig;
import com.brivivia.android.R;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.databinding.AppActivitySettingBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

import constant.ActivityTags;

import util.BroadcastUtils;
import util.ToastUtils;

import launch.LaunchFlags;

import lifecycle.ActivityStack;

import app.main.AppPreferences;
import app.main.AppRouter;
import app.main.SettingPrefs;
import app.main.UpdateChecker;

import preference.GamePreferenceStore;

import presenter.SettingPresenter;

import stats.ClassSelectionTracker;

import account.UserSession;

import stats.EventTracker;

import util.ApkUtils;
import constants.ImageConfig;
import util.PermissionUtils;

import java.util.HashMap;

public class SettingActivity extends BaseTitleActivity<SettingPresenter> implements SettingPresenter.SettingView, SwitchButton.OnToggleChangedListener {

    /**
     * Assigned in createContentView; every other method here reads it, so none of them may run
     * before that call.
     */
    public AppActivitySettingBinding binding;

    /**
     * Cache size in bytes, set by onCacheSizeLoaded and reset to 0 after clearing; it decides
     * whether the clear-cache row opens a dialog or only shows a toast.
     */
    public long cacheSize = 0;

    //使用指南
    public String guideUrl = "";
    //免责声明
    public String statementUrl = "";
    //平台介绍
    public String introductionUrl = "";
    //平台规则
    public String ruleUrl = "";

    //计数
    public int clickCount = 0;

    //上次点击时间
    public long lastClickTime = 0;

    @Override
    public View createContentView() {
        // The root of this binding becomes the screen content, and all view lookups in this class
        // go through the binding.
        binding = AppActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("设置");
        /** MockActivity 运行时隐藏部分入口 */
        if (MockActivity.sIsRunning){
            binding.layoutExtraSettings.setVisibility(View.GONE);
            binding.appLayoutUserLicense.setVisibility(View.GONE);
            binding.appLayoutPrivacyPolicy.setVisibility(View.GONE);
            binding.appLayoutSdk.setVisibility(View.GONE);
            binding.appLayoutReportComplaints.setVisibility(View.GONE);
            binding.appLayoutFeedback.setVisibility(View.GONE);
            binding.appLayoutGuide.setVisibility(View.GONE);
            binding.appLayoutIntroduction.setVisibility(View.GONE);
        }
        // Fills switches and labels from stored state before the remote config request, so the
        // screen shows local values at once.
        refreshSettings();
        // The result arrives in onMineConfigLoaded; until then the guide, statement, introduction
        // and rule URLs stay empty and those rows only record the click.
        presenter.loadMineConfig(ActivityTags.SETTING);

        // The filing label keeps its layout text when no filing number is configured.
        if (!TextUtils.isEmpty(AppConfig.filingNumber)) {
            binding.tvFilingNumber.setText("App备案：" + AppConfig.filingNumber);
        }
        // Hidden debug entry: five taps, each within 2000 ms of the previous one, open
        // DebugActivity. With taps at 0, 500, 1000, 1500 and 1900 ms, the first tap sets the count
        // to 1 because lastClickTime starts at 0, and the fifth tap reaches 5. A gap of 2000 ms or
        // more restarts the count at 1.
        binding.tvFilingNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取当前时间戳
                long currentTime = System.currentTimeMillis();
                // 判断是否在2秒内
                if (currentTime - lastClickTime < 2000) { // 2秒内
                    // 点击次数+1
                    clickCount++;
                    if (clickCount == 5) {
                        // 达到5次，重置计数，跳转到 DebugActivity
                        clickCount = 0;
                        // The Intent is built from the top activity of ActivityStack rather than
                        // from this activity, while startActivity is called on this one.
                        startActivity(new Intent(ActivityStack.getInstance().getTopActivity(), DebugActivity.class));
                    }
                } else { // 超过2秒，重置计数
                    clickCount = 1; //首次点击计数为1
                }
                lastClickTime = currentTime;  // 更新上次点击时间
            }
        });
    }

    /**
     * Maps the stored play type to a check mark: item 1 shows for 2, item 2 for 1 and item 3 for
     * 3. Any other value, such as 0, hides all three marks.
     */
    public final void showSelectedTab(int tabIndex) {
        binding.includeVideoSetting.ivCheckItem1.setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);
        binding.includeVideoSetting.ivCheckItem2.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
        binding.includeVideoSetting.ivCheckItem3.setVisibility(tabIndex == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Every tracked row sends the same event name and tells rows apart only by the "title" value.
     */
    public final void trackModuleClick(String name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", name);
        EventTracker.track("NEW_ACTION_CLICK_SETTING_MODULE", params);
    }

    /**
     * A click has an effect only if its id appears both in this annotation and in a case below;
     * ids missing from either are ignored.
     */
    @OnClick({R.id.ll_video_setting, R.id.ll_item_1, R.id.ll_item_2, R.id.ll_item_3, R.id.ll_check_update, R.id.layout_account_security, R.id.app_layout_teens, R.id.app_layout_identity, R.id.rl_auto_delete_apk, R.id.rl_only_use_wifi, R.id.rl_auto_install_apk, R.id.ll_clear_cache, R.id.app_layout_user_license, R.id.app_layout_privacy_policy, R.id.app_layout_sdk, R.id.app_layout_guide, R.id.app_layout_statement, R.id.app_layout_introduction, R.id.app_layout_plat_rule, R.id.app_layout_feedback, R.id.app_layout_game_preferences, R.id.ll_logout, R.id.app_layout_permissions, R.id.app_layout_notify_permissions, R.id.rl_game_recommend, R.id.app_layout_report_complaints})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_video_setting:
                // 展开或收起视频设置选项
                binding.includeVideoSetting.llVideoOptions.setVisibility(
                        binding.includeVideoSetting.llVideoOptions.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                // After the section opens or closes, the check mark is redrawn from the stored
                // play type, not from what was last shown.
                updateVideoSettingTab();
                break;
            case R.id.ll_item_1:
                // Item 1 stores 2 and item 2 stores 1. This keeps the saved value consistent with
                // the mapping in showSelectedTab.
                showSelectedTab(2);
                saveSelectedTab(2);
                break;
            case R.id.ll_item_2:
                showSelectedTab(1);
                saveSelectedTab(1);
                break;
            case R.id.ll_item_3:
                showSelectedTab(3);
                saveSelectedTab(3);
                break;
            case R.id.ll_check_update:  //检查更新
                UpdateChecker.getInstance().checkUpdate(false);
                trackModuleClick("检查更新");
                break;
            case R.id.layout_account_security:  //账号与安全
                // Login-gated rows follow one pattern: a logged-out user is sent to the login page
                // with a toast, and the click is tracked in both cases.
                if (!UserSession.isLogin()) {
                    AppRouter.openLogin();
                    showToast("请先登录");
                } else {
                    AppRouter.openAccountSecurity();
                }
                trackModuleClick("账号与安全");
                break;
            case R.id.app_layout_teens:  //青少年模式
                if (!UserSession.isLogin()) {
                    AppRouter.openLogin();
                    showToast("请先登录");
                } else {
                    AppRouter.openTeenMode();
                }
                trackModuleClick("青少年模式");
                break;
            case R.id.app_layout_identity: //实名认证
                if (!UserSession.isLogin()) {
                    AppRouter.openLogin();
                    showToast("请先登录");
                } else {
                    AppRouter.startIdentityVerify();
                }
                trackModuleClick("实名认证");
                break;
            case R.id.rl_auto_delete_apk: //安装后删除APK
                // Clicking the row forwards to the switch, so the preference is written by
                // onToggleChanged and not here.
                binding.switchButtonAutoDeleteApk.performClick();
                trackModuleClick("安装后删除APK");
                break;
            case R.id.rl_only_use_wifi: //仅WiFi下载
                binding.switchButtonSaveFlow.performClick();
                trackModuleClick("仅通过WiFi下载");
                break;
            case R.id.rl_auto_install_apk: //自动安装游戏
                binding.switchButtonAutoInstallApk.performClick();
                trackModuleClick("下载完成后自动安装游戏");
                break;
            case R.id.ll_clear_cache: //清除缓存
                trackModuleClick("清除缓存");
                // A size of 0 means either no size report has arrived yet or the cache was already
                // cleared; in both cases only the toast shows.
                if (cacheSize > 0) {
                    CommonDialog commonDialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(), String.format("是否清除缓存（%s）？", ApkUtils.formatFileSize(cacheSize)));
                    commonDialog.setCancel("否", null);
                    commonDialog.setConfirm("是", new Runnable() {
                        @Override
                        public void run() {
                            // After clearing, the size is reset locally and the label is hidden,
                            // without asking for a new size.
                            ImageConfig.clearCache();
                            cacheSize = 0;
                            binding.tvCacheSize.setVisibility(View.GONE);
                        }
                    });
                    commonDialog.show();
                } else {
                    ToastUtils.show("当前没有缓存");
                }
                break;
            case R.id.app_layout_user_license: //用户协议
                // The license, privacy and SDK URLs come from SdkGlobalConfig, unlike the guide,
                // statement, introduction and rule URLs, which come from the loaded config.
                AppRouter.openWebUrl(SdkGlobalConfig.getInstance().getProtocolUrl());
                trackModuleClick("用户协议");
                break;
            case R.id.app_layout_privacy_policy:  //隐私政策
                AppRouter.openWebUrl(SdkGlobalConfig.getInstance().getPrivacyUrl());
                trackModuleClick("隐私政策");
                break;
            case R.id.app_layout_sdk:  //第三方SDK列表
                AppRouter.openWebUrl(SdkGlobalConfig.getInstance().getSdkUrl());
                trackModuleClick("第三方SDK列表");
                break;
            case R.id.app_layout_guide: //使用指南
                // While the config has not loaded, or it lacks this URL, nothing opens but the
                // click is still tracked.
                if (!TextUtils.isEmpty(guideUrl)) {
                    AppRouter.openWebUrl(guideUrl);
                }
                trackModuleClick("使用指南");
                break;
            case R.id.app_layout_statement: //免责声明
                if (!TextUtils.isEmpty(statementUrl)) {
                    AppRouter.openWebUrl(statementUrl);
                }
                trackModuleClick("免责声明");
                break;
            case R.id.app_layout_introduction:      //平台介绍
                if (!TextUtils.isEmpty(introductionUrl)) {
                    // The introduction URL is opened as an image preview rather than as a web
                    // page.
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setUrl(introductionUrl);
                    AppRouter.openImagePreview(imageInfo);
                }
                trackModuleClick("平台介绍");
                break;
            case R.id.app_layout_plat_rule:  //平台规则
                if (!TextUtils.isEmpty(ruleUrl)) {
                    AppRouter.openWebUrl(ruleUrl);
                }
                trackModuleClick("平台规则");
                break;
            case R.id.app_layout_feedback: //意见反馈
                if (!UserSession.isLogin()) {
                    AppRouter.openLogin();
                    showToast("请先登录");
                } else {
                    // Feedback and complaint reports both open the same feedback page; they differ
                    // only in the type code and title passed.
                    AppRouter.openFeedback(7, "盒子问题");
                }
                trackModuleClick("意见反馈");
                break;
            case R.id.app_layout_game_preferences: //游戏偏好设置
                AppRouter.showPreferences(false);
                // This flag hides the red dot that refreshSettings shows next to the
                // game-preference row.
                AppPreferences.getInstance().setHasOpenedGamePreferenceActivity(true);
                BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                trackModuleClick("游戏偏好设置");
                break;
            case R.id.ll_logout: //退出登录
                UserInfo userInfo = UserSession.getUserInfo();
                // Logout is blocked while the young-mode state is exactly 1, and the user is sent
                // to close it first. If the user info is null, logout goes ahead.
                if (userInfo != null && userInfo.getYoungModState() == 1) {
                    showToast("请先关闭青少年模式");
                    AppRouter.closeTeenMode();
                } else {
                    // Clears local selection tracking, ends the session, records the logout in
                    // both preference stores and closes the screen; this row records no click
                    // event.
                    ClassSelectionTracker.clear();
                    UserSession.logout();
                    SettingPrefs.getInstance().setUserLogout(true);
                    AppPreferences.getInstance().setHadLoginedLastTime(false);
                    LaunchFlags.restartRequired = false;
                    finish();
                }
                break;
            case R.id.app_layout_permissions: //系统权限设置
                PermissionUtils.openSystemPermissionSettings(this);
                trackModuleClick("系统权限设置");
                break;
            case R.id.app_layout_notify_permissions:
                PermissionUtils.requestNotificationPermission(this);
                trackModuleClick("推送权限设置");
                break;
            case R.id.rl_game_recommend:
                // Unlike the other switch rows, the game-recommend row records no click event.
                binding.switchButtonGameRecommend.performClick();
                break;
            case R.id.app_layout_report_complaints: //举报投诉
                if (!UserSession.isLogin()) {
                    AppRouter.openLogin();
                    showToast("请先登录");
                } else {
                    AppRouter.openFeedback(8, "举报投诉");
                }
                trackModuleClick("举报投诉");
                break;
            default:
                break;
        }
    }

    @Override
    public void onToggleChanged(View v, boolean isOpen) {
        // Each switch writes only its own preference. Switches are wired to this listener in
        // refreshSettings.
        switch (v.getId()) {
            case R.id.switch_button_save_flow:
                SettingPrefs.getInstance().setOnlyWifiDownload(isOpen);
                break;
            case R.id.switch_button_auto_delete_apk:
                SettingPrefs.getInstance().setAutoDeleteAfterInstall(isOpen);
                break;
            case R.id.switch_button_auto_install_apk:
                SettingPrefs.getInstance().setAutoInstall(isOpen);
                break;
            case R.id.switch_button_game_recommend:
                // onGameRecommendToggled runs before the write, so it still reads the previous
                // value. The stored value becomes false whenever the user is logged out, whatever
                // isOpen is.
                onGameRecommendToggled();
                SettingPrefs.getInstance().setGameRecommendEnabled(UserSession.isLogin() && isOpen);
                break;
            default:
                break;
        }
    }

    public final void onGameRecommendToggled() {
        // 检查是否已登录
        if (!UserSession.isLogin()) {
            // 未登录时，关闭开关并跳转到登录页面
            binding.switchButtonGameRecommend.setToggleOff();
            // The switch is turned off before the login page opens, so a logged-out tap never
            // leaves it showing on.
            AppRouter.openLogin(); // 跳转到登录页面
            ToastUtils.show("请先登录");
        } else {
            // 此时保存的仍是切换前的状态
            if (SettingPrefs.getInstance().isGameRecommendEnabled()) {
                ToastUtils.show("已关闭，您将无法看到偏好游戏推荐");
                // Turning recommendations off also saves an empty pair of stored game preferences
                // and hides the preference row.
                GamePreferenceStore.save("", "");
                binding.appLayoutGamePreferences.setVisibility(View.GONE);
            } else {
                ToastUtils.show("已开启，系统可以向您推荐偏好游戏");
                binding.appLayoutGamePreferences.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Overwrites all login-dependent and preference-backed view state, so it can be called again
     * at any time. Each call also re-registers this activity as the listener on all four switches.
     */
    public final void refreshSettings() {
        binding.llLogout.setVisibility(UserSession.isLogin() ? View.VISIBLE : View.GONE);
        binding.switchButtonAutoDeleteApk.setChecked(SettingPrefs.getInstance().isAutoDeleteAfterInstall());
        binding.switchButtonSaveFlow.setChecked(SettingPrefs.getInstance().isOnlyWifiDownload());
        binding.switchButtonAutoInstallApk.setChecked(SettingPrefs.getInstance().isAutoInstall());
        binding.switchButtonGameRecommend.setChecked(SettingPrefs.getInstance().isGameRecommendEnabled());
        binding.tvVersion.setText("当前版本V" + BuildConfig.VERSION_NAME);
        binding.switchButtonAutoDeleteApk.setOnToggleChanged(this);
        binding.switchButtonSaveFlow.setOnToggleChanged(this);
        binding.switchButtonAutoInstallApk.setOnToggleChanged(this);
        binding.switchButtonGameRecommend.setOnToggleChanged(this);
        // These two lines set visibility from login alone; the block below then decides it again.
        // A logged-in user with null user info ends with both labels hidden.
        binding.tvIdentityState.setVisibility(UserSession.isLogin() ? View.VISIBLE : View.GONE);
        binding.tvTeensState.setVisibility(UserSession.isLogin() ? View.VISIBLE : View.GONE);
        UserInfo userInfo = UserSession.getUserInfo();
        if (UserSession.isLogin() && null != userInfo) {
            binding.tvIdentityState.setVisibility(View.VISIBLE);
            binding.tvTeensState.setVisibility(View.VISIBLE);
            // Any value other than 1 counts as not verified. For young mode, only 0 counts as off
            // and any other value shows as on.
            if (userInfo.getIsIdentityReg() != 1) {
                binding.tvIdentityState.setText("未实名");
                binding.tvIdentityState.setTextColor(getResources().getColor(R.color.ppx_text_highlight));
            } else {
                binding.tvIdentityState.setText("已实名");
                binding.tvIdentityState.setTextColor(getResources().getColor(R.color.ppx_text_content));
            }
            if (userInfo.getYoungModState() == 0) {
                binding.tvTeensState.setText("未开启");
            } else {
                binding.tvTeensState.setText("已开启");
            }

        } else {
            binding.tvIdentityState.setVisibility(View.GONE);
            binding.tvTeensState.setVisibility(View.GONE);
        }
        if (UserSession.isLogin()) {
            // The red dot shows only for logged-in users who have never opened the game-preference
            // page.
            boolean shown = AppPreferences.getInstance().hasOpenedGamePreferenceActivity();
            binding.viewGamePreferencesDot.setVisibility(shown ? View.GONE : View.VISIBLE);
        } else {
            binding.viewGamePreferencesDot.setVisibility(View.GONE);
        }
        // The preference row shows only when recommendations are enabled and gameRecommendFlag is
        // 1. The MockActivity check runs last, so it hides the row in all cases while that flag is
        // set.
        if (!SettingPrefs.getInstance().isGameRecommendEnabled()) {
            binding.appLayoutGamePreferences.setVisibility(View.GONE);
        } else {
            binding.appLayoutGamePreferences.setVisibility(AppConfig.gameRecommendFlag == 1 ? View.VISIBLE : View.GONE);
        }
        if (MockActivity.sIsRunning) {
            binding.appLayoutGamePreferences.setVisibility(View.GONE);
        }
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void onMineConfigLoaded(MineConfigResp resp) {
        // A null response or a null setting keeps the previous URLs. TextUtils.isEmpty in the
        // click handler also treats a null URL as empty.
        if (null != resp && null != resp.getSetting()) {
            MineConfigResp.Setting setting = resp.getSetting();
            guideUrl = setting.getUserManual();
            statementUrl = setting.getDisclaimer();
            introductionUrl = setting.getIntroduce();
            ruleUrl = setting.getRule();
        }
    }

    @Override
    public void onCacheSizeLoaded(long totalSizeBytes) {
        // Late results are dropped once the screen is finishing, so the views and cacheSize are
        // not touched after the user leaves.
        if (isFinishing()) return;
        cacheSize = totalSizeBytes;
        binding.tvCacheSize.setVisibility(totalSizeBytes > 0 ? View.VISIBLE : View.GONE);
        // The formatted text is set even when the size is 0 and the label is hidden.
        binding.tvCacheSize.setText(ApkUtils.formatFileSize(totalSizeBytes));
    }

    @Override
    public void onUserInfoChanged() {
        if (isFinishing()) return;
        // If the user was logged out elsewhere, the screen closes instead of refreshing into a
        // logged-out state.
        if (!UserSession.isLogin()) {
            finish();
        } else {
            refreshSettings();
        }
    }

    public final void saveSelectedTab(int tabIndex) {
        // The stored index is read back by updateVideoSettingTab, which uses it to restore the
        // check mark when the section is opened again.
        AppPreferences.getInstance().setVideoPlayType(tabIndex);
    }

    public final void updateVideoSettingTab() {
        // A stored value outside 1 to 3 shows no check mark, because showSelectedTab hides all
        // three for such a value.
        int selectedTab = AppPreferences.getInstance().getVideoPlayType();
        showSelectedTab(selectedTab);
    }
}
