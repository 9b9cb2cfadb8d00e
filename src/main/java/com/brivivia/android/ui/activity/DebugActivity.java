/*
 * Debug settings screen, hidden behind an unlock code until a stored preference records that it
 * was unlocked. onCreate picks the panel, then initView loads each switch from its stored flag and
 * attaches a listener that writes the flag back, and only then is the environment group wired. A
 * submitted code is posted on the bus under "Debug", and the presenter's onAgreed saves the unlock
 * and shows the main panel. Switching the server environment, toggling restore-style or clearing
 * account data all end in restartApp, which exits the process after three seconds.
 */
package com.brivivia.android.ui.activity;

import dialog.CommonDialog;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import app.main.AppPreferences;
import app.main.ChannelHelper;
import app.sdk.util.AppCacheManager;
import app.sdk.util.SdkSettings;

import ad.AdManager;

import debug.DebugPageHelper;
import debug.DebugPresenter;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityDebugBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import account.AccountStore;

import lifecycle.ActivityStack;

import device.DeviceInfo;

import util.BusRegistry;

import app.common.DebugFlags;

/**
 * Debug 窗口
 */

public class DebugActivity extends BaseTitleActivity<DebugPresenter> implements
        DebugPresenter.DebugView {

    /**
     * Every other method reaches its views through this binding, so it must be inflated before the
     * setup calls in onCreate.
     */
    public AppActivityDebugBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityDebugBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupDebugCodeEntry();
        initView();
        // Wired after initView checks the radio for the current environment, so that programmatic
        // check cannot trigger switchEnvironment and restart the app.
        bindEnvironmentGroup();
    }

    /**
     * Debug 调试码输入入口，未解锁前只展示该输入框
     */
    public final void setupDebugCodeEntry() {
        // The unlock flag persists, so later visits skip the code panel; the submit listener is
        // attached only while the page is locked.
        if (AppPreferences.getInstance().isHadUnlockDebugPage()) {
            showMainPanel();
        } else {
            showFallbackPanel();
            binding.btnSubmitCode.setOnClickListener(this::submitDebugCode);
        }
    }

    /**
     * 提交 Debug 调试码
     */
    private void submitDebugCode(View view) {
        String debugKey = binding.etDebugCode.getText().toString().trim();
        // Blank or whitespace-only input shows a toast and posts nothing.
        if (TextUtils.isEmpty(debugKey)) {
            showToast("请输入调试码");
            return;
        }
        // The result comes back through the presenter; on success onAgreed runs.
        BusRegistry.post("Debug", debugKey);
    }

    /**
     * 展示调试码输入面板
     */
    public final void showFallbackPanel() {
        binding.layoutDebugContent.setVisibility(View.GONE);
        binding.layoutDebugVerify.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAgreed() {
        AppPreferences.getInstance().setHadUnlockDebugPage(true);
        showMainPanel();
    }

    /**
     * 展示 Debug 主界面
     */
    public final void showMainPanel() {
        binding.layoutDebugContent.setVisibility(View.VISIBLE);
        binding.layoutDebugVerify.setVisibility(View.GONE);
    }

    /**
     * 初始化调试开关
     */
    public final void setupDebugToggle() {
        // The switch row is shown and wired only for channel group B; elsewhere it is hidden and
        // gets no listener.
        if (ChannelHelper.isGroupB()) {
            binding.layoutDebugSwitch.setVisibility(View.VISIBLE);
            binding.switchDebug.setChecked(DebugFlags.isEnabled());
            binding.switchDebug.setOnCheckedChangeListener(DebugActivity::applyDebugFlag);
        } else {
            binding.layoutDebugSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * 调试开关切换回调
     */
    public static void applyDebugFlag(CompoundButton buttonView, boolean isChecked) {
        DebugFlags.setDebugEnabled(isChecked);
    }

    public final void initView() {
        setPageTitle("DEBUG");
        DebugPageHelper.bindViews(binding);
        DebugPageHelper.bindHeader(binding.layoutHeader);
        selectEnvironmentRadio();
        setupLogSwitch();
        setupDebugToggle();
        setupMonitorSwitch();
        setupRestartSwitch();
    }

    /**
     * 绑定环境切换回调
     */
    public final void bindEnvironmentGroup() {
        binding.rgServerUrl.setOnCheckedChangeListener(this::onEnvironmentChecked);
    }

    /**
     * 环境开关变更回调
     */
    private void onEnvironmentChecked(RadioGroup radioGroup, int checkedId) {
        switchEnvironment(checkedId);
    }

    /**
     * 根据当前环境高亮单选框
     */
    public final void selectEnvironmentRadio() {
        // Server types 0, 1 and 2 check rbtnUrlOnline, rbtnUrlOnlineTest and rbtnUrlTest; any
        // other value leaves no radio checked.
        switch (DeviceInfo.getServerType()) {
            case 0:
                binding.rbtnUrlOnline.setChecked(true);
                break;
            case 1:
                binding.rbtnUrlOnlineTest.setChecked(true);
                break;
            case 2:
                binding.rbtnUrlTest.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * 切换服务器环境，清理缓存后关闭应用
     */
    public final void switchEnvironment(int checkedId) {
        // Reverse of selectEnvironmentRadio; an unknown id leaves the host type as it was but
        // still clears the cache and restarts.
        switch (checkedId) {
            case R.id.rbtn_url_test:
                SdkSettings.getInstance().setServerHostType(2);
                break;
            case R.id.rbtn_url_online_test:
                SdkSettings.getInstance().setServerHostType(1);
                break;
            case R.id.rbtn_url_online:
                SdkSettings.getInstance().setServerHostType(0);
                break;
            default:
                break;
        }
        // The cache is cleared before the restart so that no data from the previous host remains.
        AppCacheManager.getInstance(DebugActivity.this).clearCache();
        showToast("已切换环境，即将关闭，请重新打开App");
        restartApp();
    }

    /**
     * 初始化切换后需重新打开 App 的开关
     */
    public final void setupRestartSwitch() {
        // Unlike the download-progress switch, a change here saves the preference and then
        // restarts the app.
        binding.switchRestoreStyle.setChecked(AppPreferences.getInstance().isRestoreOriginalStyle());
        binding.switchRestoreStyle.setOnCheckedChangeListener(this::restartOnToggle);
    }

    /**
     * 开关切换回调，保存后关闭应用
     */
    private void restartOnToggle(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.getInstance().setRestoreOriginalStyle(isChecked);
        showToast("已切换，即将关闭，请重新打开App");
        restartApp();
    }

    public final void setupMonitorSwitch() {
        binding.switchRealProgress.setChecked(AppPreferences.getInstance().isShowRealDownloadProgress());
        // Only stores the preference; no restart follows.
        binding.switchRealProgress.setOnCheckedChangeListener(DebugActivity::applyMonitorFlag);
    }

    public static void applyMonitorFlag(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.getInstance().setShowRealDownloadProgress(isChecked);
    }

    /**
     * 日志开关初始化
     */
    public final void setupLogSwitch() {
        binding.switchLog.setChecked(DebugFlags.isLogEnabled());
        binding.switchLog.setOnCheckedChangeListener(DebugActivity::applyLogFlag);
    }

    /**
     * 日志开关切换回调
     */
    public static void applyLogFlag(CompoundButton buttonView, boolean isChecked) {
        DebugFlags.setLogEnabled(isChecked);
    }

    @Override
    public DebugPresenter createPresenter() {
        return new DebugPresenter(this);
    }

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.btn_clear_user_info})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_clear_user_info) {
            // Shown over whichever activity is on top of the stack.
            CommonDialog dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(), "是否清除账号缓存信息？");
            dialog.setDialogTitle("提示");
            dialog.setCancel("取消", null);
            dialog.setConfirm("确定", new Runnable() {
                @Override
                public void run() {
                    // Restarts only when clearAll reports success; on failure the page stays open
                    // so the user can try again.
                    if (AccountStore.clearAll()) {
                        showToast("清除成功，app即将关闭");
                        restartApp();
                    } else {
                        showToast("清除异常，请重试");
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * 3 秒后关闭 app
     */
    public final void restartApp() {
        // The Handler posts on the calling thread's looper; the 3000 ms delay leaves the preceding
        // toast visible before every page is finished, the ad-showing flag is cleared and
        // System.exit(0) ends the process.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 关闭所有页面并退出进程
                ActivityStack.getInstance().finishAll();
                AdManager.getInstance().setAdShowing(false);
                System.exit(0);
            }
        }, 3000);
    }
}
