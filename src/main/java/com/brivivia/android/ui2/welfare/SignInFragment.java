/*
 * Runs the daily sign-in screen: it asks the presenter for sign-in info, shows the days in a
 * five-column grid and lets the user sign in once per day. onViewCreated calls initView and then
 * requestSignInData, and the presenter answers through the SignInView callbacks. The loaded-info
 * and sign-in-success callbacks both end in updateSignState, which posts the score on the bus,
 * redraws the button and the grid, and sets isSigned. isSigned is shared with the click handler.
 * When the isAutoSign argument is set, updateSignState can also start the sign-in without a click.
 */
package com.brivivia.android.ui2.welfare;

import dialog.CommonDialog;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SignInInfo;
import com.brivivia.android.databinding.AppFragmentSignInBinding;
import com.brivivia.android.ui2.welfare.adapter.SignDayListAdapter;
import com.brivivia.framework.base.BaseMvpFragment;

import app.main.AppRouter;

import config.AppConfig;

import mvp.SignInPresenter;

import tracker.ActionTracker;

import java.util.List;

import util.BusRegistry;
import util.ToastUtils;

import widget.LoadingStateView;

import account.UserSession;

public class SignInFragment extends BaseMvpFragment<SignInPresenter> implements SignInPresenter.SignInView {

    /**
     * Assigned in createContentView, and every view access below reads through it, so callbacks
     * must not arrive before the view is inflated.
     */
    public AppFragmentSignInBinding binding;
    public LoadingStateView loadingView;
    public ProgressDialog progressDialog;
    public SignDayListAdapter dayListAdapter;
    // 是否已签到
    public boolean isSigned;
    // 是否自动签到
    public boolean isAutoSign;

    @Override
    public SignInPresenter createPresenter() {
        return new SignInPresenter(this);
    }

    @Override
    public void onSignInStart() {
        // The dialog is built in initView, so a sign-in can only start after the view has been
        // created.
        progressDialog.show();
    }

    @Override
    public void onLoadSignInInfoFailed() {
    }

    @Override
    public void onSignInFailed() {
        // The dialog cannot be cancelled by the user, so each end of a sign-in, success or
        // failure, has to dismiss it here.
        progressDialog.dismiss();
    }

    @Override
    public View createContentView() {
        binding = AppFragmentSignInBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void parseArguments() {
        // A fragment created without newInstance has no arguments, and isAutoSign then keeps its
        // default of false.
        if (getArguments() != null) {
            isAutoSign = getArguments().getBoolean("isAutoSign");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to come before the request, because the presenter's answer uses the adapter
        // and the dialog that initView creates.
        initView();
        requestSignInData();
    }

    public final void initView() {
        // With both cancel options off, only onSignInSuccess or onSignInFailed can close this
        // dialog.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        loadingView = new LoadingStateView(binding.getRoot());

        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setNestedScrollingEnabled(false);
        dayListAdapter = new SignDayListAdapter();
        // Five columns, so a seven-day list fills one row of five and puts two days on a second
        // row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.recyclerView.setAdapter(dayListAdapter);

        binding.btnSign.setOnClickListener(this::handleSignClick);
        binding.tvRule.setOnClickListener(this::onRuleClick);
    }

    private void handleSignClick(View v) {
        // There are three outcomes: already signed shows a toast, logged out opens the login page,
        // and otherwise the sign-in request is sent and the click is tracked.
        if (!isSigned) {
            if (!UserSession.isLogin()) {
                ToastUtils.show("请先登录");
                AppRouter.openLogin();
            } else {
                presenter.signIn();
                ActionTracker.onAction("ACTION_CLICK_SIGN");
            }
        } else {
            ToastUtils.show("您今天已签到，请勿重复签到");
        }
    }

    private void onRuleClick(View v) {
        // signRule is filled from the server in onSignInInfoLoaded, so before that load, or when
        // the rule is empty, the tap does nothing.
        if (!TextUtils.isEmpty(AppConfig.signRule)) {
            CommonDialog dialog = new CommonDialog(getContext(), AppConfig.signRule);
            dialog.setDialogTitle("签到规则");
            dialog.setConfirm("确定", null);
            dialog.messageView.setGravity(8388611);
            dialog.show();
        }
    }

    public void requestSignInData() {
        // With no presenter the request is skipped quietly, and the loading view keeps its current
        // state.
        if (presenter != null) {
            presenter.requestSignInInfo();
        }
    }

    @Override
    public void onSignInInfoLoaded(long score, int signInTodayNum, String signRule, String tips, int signNum, List<SignInInfo> signList) {
        if (loadingView != null) {
            loadingView.showContent();
        }
        // The rule is kept in the global AppConfig, which is where onRuleClick reads it.
        AppConfig.signRule = signRule;
        updateSignState(score, tips, signNum, signList);
    }

    @Override
    public void onSignInSuccess(long score, int signInTodayNum, String msg, String tips, int signNum, List<SignInInfo> signList) {
        // The toast is shown only when the server sends a message, while the state update always
        // runs.
        progressDialog.dismiss();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        updateSignState(score, tips, signNum, signList);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateSignState(long score, String tips, int signNum, List<SignInInfo> signList) {
        // The score is posted before the list check, so listeners get the new score even when the
        // day list is empty.
        BusRegistry.post("BUS_SIGN_IN_SCORE_REFRESH", score);
        // The string concatenation always passes a String to fromHtml, so a null tips is shown as
        // the text "null".
        binding.tvTips.setText(Html.fromHtml(tips + ""));
        // Only signNum 1 counts as signed: for example 0 or 2 keeps the button enabled with the
        // earn-points label.
        isSigned = signNum == 1;
        binding.btnSign.setEnabled(!isSigned);
        binding.btnSign.setText(signNum == 1 ? "已签到" : "签到赚积分");
        binding.btnSign.setBackgroundResource(signNum == 1 ? R.drawable.app_shape_c9c9c9_r24 : R.drawable.app_shape_gradient_7634_r24);
        // A null or empty list leaves the grid as it was and also skips the automatic sign-in
        // below.
        if (signList != null && signList.size() > 0) {
            dayListAdapter.getDataList().clear();
            dayListAdapter.addData(signList);
            dayListAdapter.notifyDataSetChanged();
            // Automatic sign-in needs all three conditions: not signed yet, auto mode requested,
            // and a logged-in user.
            if (!isSigned && isAutoSign && UserSession.isLogin()) {
                presenter.signIn();
            }
        }
    }

    public static SignInFragment newInstance() {
        return newInstance(false);
    }

    /**
     * Stores the flag under the same key that parseArguments reads.
     */
    public static SignInFragment newInstance(boolean isAutoSign) {
        SignInFragment fragment = new SignInFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAutoSign", isAutoSign);
        fragment.setArguments(bundle);
        return fragment;
    }
}
