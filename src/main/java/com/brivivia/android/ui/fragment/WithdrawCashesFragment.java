package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import account.UserSession;

/**
 * 积分明细的提现页签（提现开关打开时显示）：可提现的积分
 */
public class WithdrawCashesFragment extends Fragment {

    public static WithdrawCashesFragment newInstance() {
        return new WithdrawCashesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText("可提现积分：" + (UserSession.isLogin() ? UserSession.getUserInfo().getScore() : 0));
        return view;
    }
}
