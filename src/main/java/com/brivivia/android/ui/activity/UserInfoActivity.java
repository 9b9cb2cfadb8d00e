/*
 * Shows the signed-in user's profile and lets the user change the head image and the nickname.
 * onCreate leaves at once when UserSession has no user. Otherwise it registers for the nickname
 * and head bus events, sets up image picking with HeadImageApi as the upload, and draws the
 * profile from the session. A successful bus event leads to a background fetch of the user info
 * and then a USER_INFO_CHANGED broadcast, while a failure only shows its message. Picker results
 * reach the helper through onActivityResult.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.ImagePickHelper;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.bumptech.glide.Glide;

import account.UserSession;
import app.api.HeadImageApi;
import app.api.UserInfoApi;
import app.main.AppRouter;
import app.mine.UserInfoPresenter;
import request.UserInfoResult;
import result.BusArgs;
import result.BusResult;
import task.AsyncTaskRunner;
import util.BroadcastUtils;
import util.BusRegistry;

/**
 * 个人资料：头像、昵称、用户ID与实名状态；修改后从服务器重新取得用户信息
 */
public class UserInfoActivity extends BaseTitleActivity<UserInfoPresenter>
        implements UserInfoPresenter.UserInfoView, BusRegistry.BusListener {
    /**
     * Both bus names are registered in onCreate, and onBusCall compares against BUS_HEAD to choose
     * the success toast.
     */
    private static final String BUS_NICKNAME = "BUS_UPDATE_NICKNAME";
    private static final String BUS_HEAD = "BUS_UPLOAD_HEAD_IMG";

    public ImagePickHelper imagePicker;

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_user_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("个人资料");
        // Returning here skips all registration and wiring, so a screen closed for lack of a user
        // never listens on the bus.
        if (UserSession.getUserInfo() == null) {
            finish();
            return;
        }
        BusRegistry.register(this, BUS_NICKNAME);
        BusRegistry.register(this, BUS_HEAD);
        // Each picked image is handed to HeadImageApi.uploadHeadImage.
        imagePicker = new ImagePickHelper(false, HeadImageApi::uploadHeadImage);
        findViewById(R.id.iv_head).setOnClickListener(v -> imagePicker.pickImage());
        findViewById(R.id.btn_save_nickname).setOnClickListener(v -> {
            // The text is trimmed first, so input made only of spaces counts as empty and is
            // refused with a toast.
            String nickname = ((EditText) findViewById(R.id.et_nickname)).getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                showToast("请输入昵称");
                return;
            }
            UserInfoApi.updateNickname(nickname);
        });
        findViewById(R.id.layout_identity).setOnClickListener(v -> AppRouter.startIdentityVerify());
        showUserInfo();
    }

    @Override
    public void showUserInfo() {
        // The session is read on each call, so a later call shows the latest stored data; with no
        // user nothing is changed.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_nickname)).setText("昵称：" + userInfo.getNickName());
        ((TextView) findViewById(R.id.tv_uid)).setText("用户ID：" + UserSession.getUserId());
        ((TextView) findViewById(R.id.tv_identity_state)).setText(userInfo.getIsIdentityReg() == 1 ? "已实名" : "未实名");
        ImageView head = findViewById(R.id.iv_head);
        // The default head shows while the image loads.
        Glide.with(this).load(userInfo.getUserHeadUrl()).placeholder(R.drawable.app_ic_head_default).into(head);
    }

    /** A changed nickname or head is read back from the server; the app's screens then redraw. */
    @Override
    public void onBusCall(String name, Object... args) {
        BusResult result = BusArgs.parse(args);
        if (!result.isSuccess()) {
            showToast(result.getMessage());
            return;
        }
        // Any name other than BUS_HEAD is taken as the nickname event.
        showToast(BUS_HEAD.equals(name) ? "头像已更新" : "昵称已修改");
        // The fetch runs off the main thread, and the broadcast is sent in the same task only
        // after the fetch returns.
        AsyncTaskRunner.execute(() -> {
            new UserInfoResult().fetch();
            BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, unfiltered, to the picker helper.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }
}
