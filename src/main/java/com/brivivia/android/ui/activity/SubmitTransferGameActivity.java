/*
 * Form for filing a game-transfer request. The target game's id and name come from the intent. The
 * user picks a source game and account through AppRouter, and the result comes back via
 * onRoleSelected. A transfer scheme is chosen in TransferSchemeListActivity under request code 1.
 * Submit checks the required fields in a fixed order and stops at the first missing one with a
 * toast. Otherwise it builds a string map for presenter.submitTransfer, whose callbacks show the
 * HUD, then hide it, and finish on success.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TransferSchemeInfo;
import com.brivivia.android.databinding.AppActivitySubmitTransferGameBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import app.main.AppRouter;
import app.main.LoadingManager;

import account.UserSession;

import java.util.HashMap;

import app.presenter.TransferGameReceiver;

/**
 * 转游-填写转游界面
 *
 */
public class SubmitTransferGameActivity extends BaseTitleActivity<TransferGameReceiver>
                                        implements TransferGameReceiver.TransferGameListener {

    public String appId;
    public String appName;

    /**
     * The three selections below start null and are filled only by callbacks; submit refuses to
     * proceed while any of them is null.
     */
    public AccountRoleInfo selectedRole;
    public AppInfo selectedApp;
    public TransferSchemeInfo selectedScheme;

    /**
     * Assigned in createContentView; initView and the submit handler both read its fields, so they
     * rely on it having run first.
     */
    public AppActivitySubmitTransferGameBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivitySubmitTransferGameBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        // Missing extras leave these null; the game name label then shows nothing, and a null
        // appId is passed on to the scheme list and the request params.
        appId = getIntent().getStringExtra("KEY_APP_ID");
        appName = getIntent().getStringExtra("KEY_APP_NAME");
    }

    public final void initView() {

        setPageTitle("填写转游信息");
        // Sets the title bar's elevation to zero so it casts no shadow.
        titleBar.setElevation(0);

        binding.tvGameName.setText(appName);
        binding.tvCurrentAccount.setText(UserSession.getUserName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any cancelled or non-OK result is ignored, keeping the current selections.
        if(resultCode != Activity.RESULT_OK) return;

        // Request code 1 matches the scheme list started from the layout_scheme click below.
        if(requestCode == 1) {
            //选择的转游方案
            selectedScheme = data.getParcelableExtra("KEY_RESULT");
            if (selectedScheme != null) {
                binding.tvScheme.setText(selectedScheme.getSchemeName());
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    public TransferGameReceiver createPresenter() {
        return new TransferGameReceiver(this);
    }

    @OnClick({
            R.id.btn_submit,
            R.id.layout_exit_chl_account,
            R.id.layout_exit_game,
            R.id.layout_scheme
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_exit_game: {
                //转出游戏
                AppRouter.selectTransferGame(1);
                break;
            }
            case R.id.layout_exit_chl_account: {
                //转出小号
                if(selectedApp == null) {
                    AppRouter.selectTransferGame(1);
                } else {
                    AppRouter.selectTransferAccount(selectedApp, 1);
                }
                break;
            }
            case R.id.layout_scheme: {
                //转游方案
                Intent intent = new Intent(SubmitTransferGameActivity.this, TransferSchemeListActivity.class);
                intent.putExtra("KEY_APP_ID", appId);
                // The current scheme is sent along (null on the first open) so the list can know
                // the present choice.
                intent.putExtra("KEY_RESULT", selectedScheme);

                startActivityForResult(intent, 1);

                break;
            }
            case R.id.btn_submit: {
                // Checked in this order: source game, source account, source server, source role
                // name, scheme, target account, target server, target role name. For example, with
                // a game and account chosen but a blank source server, only the source-server
                // toast appears and nothing is sent.
                HashMap<String, String> params = new HashMap<>();

                if(selectedApp == null) {
                    showToast("请选择转出游戏");
                    return;
                }
                if(selectedRole == null) {
                    showToast("请选择转出小号");
                    return;
                }
                String outServer = binding.etExitServer.getText().toString();
                if(TextUtils.isEmpty(outServer)) {
                    showToast("请输入转出区服");
                    return;
                }
                String outRoleName = binding.etExitRoleName.getText().toString();
                if(TextUtils.isEmpty(outRoleName)) {
                    showToast("请输入转出角色名");
                    return;
                }
                if(selectedScheme == null) {
                    showToast("请选择转游方案");
                    return;
                }

                String inUsername = binding.etEnterAccount.getText().toString();
                if(TextUtils.isEmpty(inUsername)) {
                    showToast("请输入转入账号");
                    return;
                }
                String inServer = binding.etEnterServer.getText().toString();
                if(TextUtils.isEmpty(inServer)) {
                    showToast("请输入转入区服");
                    return;
                }
                String inRoleName = binding.etEnterRoleName.getText().toString();
                if(TextUtils.isEmpty(inRoleName)) {
                    showToast("请输入转入角色名");
                    return;
                }
                // The target role id is not validated and may be sent as an empty string.
                String inRoleId = binding.etEnterRoleId.getText().toString();

                // Keys prefixed out_ describe the source side; unprefixed keys describe the target
                // game taken from the intent.
                params.put("out_app_id", selectedApp.getAppId());
                params.put("out_alt_id", selectedRole.getAltId());

                params.put("out_server_name", outServer);
                params.put("out_role_name", outRoleName);

                params.put("app_id", appId);
                params.put("account", inUsername);
                params.put("server_name", inServer);
                params.put("role_id", inRoleId);
                params.put("role_name", inRoleName);

                //方案对象
                params.put("plan_id", selectedScheme.getSchemeId());

                presenter.submitTransfer(params);

                break;
            }
        }
    }

    @Override
    public void onTransferStarted() {
        LoadingManager.getInstance().showHud("正在提交中...");
    }

    @Override
    public void onTransferSucceeded() {
        LoadingManager.getInstance().dismissHud();
        showToast("提交成功");
        finish();
    }

    @Override
    public void onTransferFailed() {
        LoadingManager.getInstance().dismissHud();
    }

    @Override
    public void onRoleSelected(AppInfo selectedApp, AccountRoleInfo roleInfo) {
        // Both values are stored even when null, while each label is updated only for a non-null
        // value, so a label can keep showing an earlier pick.
        this.selectedApp = selectedApp;
        this.selectedRole = roleInfo;

        if(selectedApp!= null) {
            binding.tvExitGame.setText(selectedApp.getAppName());
        }
        if(selectedRole != null) {
            binding.tvExitAccount.setText(selectedRole.getAltName());
        }
    }
}
