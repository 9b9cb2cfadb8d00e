/*
 * Runs the account-cancellation flow in one container by swapping four prebuilt fragments, chosen
 * by a step key from 1 to 4 (apply, reminder, verify, result) that is read from the launching
 * intent or a later new intent. The presenter drives the steps through the Callback methods.
 * startCheck calls check, and a passing onCheckResult shows step 2. goToVerify shows step 3.
 * startVerify calls verify, and onVerifyResult opens a confirm dialog whose confirm button calls
 * cancelAccount. A successful onCancelResult stores the message and shows step 4. Each request
 * shows a loading HUD that its result callback dismisses, and finish() logs the user out once the
 * result step is showing.
 */
package com.brivivia.android.ui.activity;

import dialog.CommonDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.main.AppRouter;
import app.main.LoadingManager;
import app.main.SettingPrefs;
import presenter.AccountCancellationPresenter;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.AccountCancellationApplyFragment;
import com.brivivia.android.ui.fragment.AccountCancellationResultFragment;
import com.brivivia.android.ui.fragment.AccountCancellationTipFragment;
import com.brivivia.android.ui.fragment.AccountCancellationVerifyFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import cleanup.AccountCleaner;

import account.UserSession;

/**
 * 注销账号管理界面( 申请注销账号 -> 注销提醒 -> 验证 -> 注销结果 )
 */
public class AccountCancellationActivity extends BaseTitleActivity<AccountCancellationPresenter>
        implements AccountCancellationPresenter.Callback {

    /**
     * Null until a successful cancellation stores the server message here; the result fragment
     * reads it back through getResultMessage.
     */
    public String cancelMessage;

    /**
     * Created once in initFragments and reused by every showStep call, so showStep must only run
     * after initFragments has filled these fields.
     */
    public AccountCancellationApplyFragment applyFragment;
    public AccountCancellationTipFragment tipFragment;
    public AccountCancellationVerifyFragment verifyFragment;
    public AccountCancellationResultFragment resultFragment;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_account_cancellation;
    }

    @Override
    public AccountCancellationPresenter createPresenter() {
        return new AccountCancellationPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化所有 UI 片段
        initFragments();

        // 根据意图参数展示对应的 fragment
        int key = getIntent() != null ? getIntent().getIntExtra("cancellation_key", 1) : 1;
        // A missing extra or intent falls back to key 1, so a plain launch opens the apply page.
        showStep(key);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent below would still return the first launch intent, and the
        // new step key would be ignored.
        setIntent(intent);

        // 再次接收意图，同步刷新页面
        int key = getIntent() != null ? getIntent().getIntExtra("cancellation_key", 1) : 1;
        showStep(key);
    }

    /**
     * 提前实例化好四个子界面
     */
    public final void initFragments() {
        applyFragment = AccountCancellationApplyFragment.newInstance();
        tipFragment = AccountCancellationTipFragment.newInstance();
        verifyFragment = AccountCancellationVerifyFragment.newInstance();
        resultFragment = AccountCancellationResultFragment.newInstance();
    }

    /**
     * 判断当前是否已经展示出“注销结果”（用于退出时的业务逻辑）
     */
    public final boolean isResultFragmentShown() {
        // Looks at whichever fragment currently sits in layout_container, so the answer follows
        // the last committed showStep, not which fragments were created.
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {

            // 获取当前容器内挂载的 Fragment，并比对其类型
            return fm.findFragmentById(R.id.layout_container) instanceof AccountCancellationResultFragment;
        }
        return false;
    }

    /**
     * Keys outside 1 to 4 match no case and leave the page as it is. Step 3 sets no title, so the
     * previous title stays. commitAllowingStateLoss lets a step change that arrives from a late
     * callback after state is saved go through without throwing, but that change can be lost if
     * the activity is restored.
     */
    public final void showStep(int key) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (key) {
            case 1:  // 申请注销账号
                ft.replace(R.id.layout_container, applyFragment).commitAllowingStateLoss();
                setPageTitle("申请注销账号");
                break;
            case 2: // 注销提醒
                ft.replace(R.id.layout_container, tipFragment).commitAllowingStateLoss();
                setPageTitle("注销账号提醒");
                break;
            case 3: // 验证
                ft.replace(R.id.layout_container, verifyFragment).commitAllowingStateLoss();
                break;
            case 4: // 注销结果
                ft.replace(R.id.layout_container, resultFragment).commitAllowingStateLoss();
                setPageTitle("注销账号结果");
                break;
        }
    }

    /**
     * Logout runs only when leaving from the result step. Local data is cleared, the session ended
     * and the logout flag saved before login opens, and only then does the activity close.
     */
    @Override
    public void finish() {
        //  用户注销之后关闭此页面，执行登出逻辑
        if (isResultFragmentShown()) {
            AccountCleaner.clearAll();
            UserSession.logout();
            SettingPrefs.getInstance().setUserLogout(true);
            AppRouter.openLogin();
        }
        super.finish();
    }

    @Override
    public void onVerifyResult(boolean isSuccess, String msg) {
        // Closes the HUD opened in startVerify, whether verification succeeded or failed.
        LoadingManager.getInstance().dismissHud();
        if (isSuccess) {
            //显示对话框
            CommonDialog cancelDialog = new CommonDialog(this, msg) {    // 创建通用对话框并展示
                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    // 设置对话框占用屏幕的宽度和高度比例
                    setSizeRatio(0.8, 0.6);
                }
            };
            cancelDialog.setDialogTitle("注销账号确认");
            cancelDialog.setCancel("取消", null);
            cancelDialog.setConfirm("确认注销", new Runnable() {
                @Override
                public void run() {
                    // 确认后发起注销请求
                    LoadingManager.getInstance().showHud("正在注销...");
                    // The outcome comes back through onCancelResult, which dismisses this HUD.
                    presenter.cancelAccount();  // 注销
                }
            });
            cancelDialog.show();
        } else {
            // A null or empty server message falls back to the default failure text.
            showToast(TextUtils.isEmpty(msg) ? "验证失败" : msg);
        }
    }

    @Override
    public void goToVerify() {
        // 跳转到验证页面
        showStep(3);
    }

    @Override
    public void startCheck() {
        // 校验注销申请
        LoadingManager.getInstance().showHud("正在验证中...");
        // The answer comes back through onCheckResult, which dismisses this HUD.
        presenter.check();
    }

    @Override
    public void onCancelResult(boolean success, String msg) {
        // 注销结果
        LoadingManager.getInstance().dismissHud();
        if (success) {
            // Stored before showStep(4) so the result fragment has the message when it asks for
            // it.
            cancelMessage = msg;
            showStep(4);
        } else {
            showToast(TextUtils.isEmpty(msg) ? "注销失败" : msg);
        }
    }

    @Override
    public void onFinish() {
        // Goes through the overridden finish(), so closing from the result step triggers the
        // logout sequence.
        this.finish();
    }

    @Override
    public String getResultMessage() {
        return cancelMessage;
    }

    @Override
    public void onCheckResult(boolean success, String msg) {
        LoadingManager.getInstance().dismissHud();
        if (success) {
            // 跳转到注销提醒页面
            showStep(2);
        } else {
            // A failed check shows the server message with a single acknowledge button and stays
            // on the current step.
            CommonDialog repeatDialog = new CommonDialog(this, msg);
            repeatDialog.setConfirm("我知道了", null);
            repeatDialog.show();
        }
    }

    @Override
    public void setPageTitle(String title) {
        super.setPageTitle(title);
    }

    @Override
    public void startVerify(boolean isSend, String phoneOrEmail) {
        // 验证手机号或账号
        hideKeyboard(this);
        // The HUD text depends on isSend. The verification result arrives in onVerifyResult.
        LoadingManager.getInstance().showHud(isSend ? "正在验证手机号..." : "正在验证账号...");
        presenter.verify(isSend, phoneOrEmail);
    }
}
