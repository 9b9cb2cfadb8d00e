package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.bumptech.glide.Glide;

import account.UserSession;
import base.BasePresenter;

/**
 * 个人资料：头像、昵称和用户ID
 */
public class UserInfoActivity extends BaseTitleActivity<BasePresenter<?>> {

    @Override
    public BasePresenter<?> createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_user_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人资料");
        setPageName("个人资料");
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_nickname)).setText("昵称：" + userInfo.getNickName());
        ((TextView) findViewById(R.id.tv_uid)).setText("用户ID：" + UserSession.getUserId());
        ImageView head = findViewById(R.id.iv_head);
        Glide.with(this).load(userInfo.getUserHeadUrl()).placeholder(R.drawable.app_ic_head_default).into(head);
    }
}
