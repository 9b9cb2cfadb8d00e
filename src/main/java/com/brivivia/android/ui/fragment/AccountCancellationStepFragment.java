/*
 * Base for the cancellation steps. It inflates one shared layout, finds its text, input and button
 * views, then defers the texts to bind and the button tap to onAction. Both methods receive the
 * hosting activity as the presenter callback, so subclasses only supply those two methods.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivivia.android.R;

import presenter.AccountCancellationPresenter;

/**
 * 注销账号的一步：一段说明、可选的输入框和一个按钮，按钮交给注销页处理
 */
public abstract class AccountCancellationStepFragment extends Fragment {
    public TextView contentView;
    public EditText inputView;
    public Button actionButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.app_fragment_account_cancellation, container, false);
        contentView = root.findViewById(R.id.tv_content);
        inputView = root.findViewById(R.id.et_input);
        actionButton = root.findViewById(R.id.btn_action);
        // The callback is fetched again on each tap rather than cached.
        actionButton.setOnClickListener(v -> onAction(callback()));
        // bind runs after all three views are found, so subclasses can use them. Any step that
        // does not touch the input field leaves it as the layout declares it.
        bind(callback());
        return root;
    }

    /** The cancellation screen that hosts the step. */
    protected AccountCancellationPresenter.Callback callback() {
        // The cast throws ClassCastException if the hosting activity does not implement the
        // callback. requireActivity throws IllegalStateException when the fragment is not
        // attached.
        return (AccountCancellationPresenter.Callback) requireActivity();
    }

    /** Fills the step's texts. */
    protected abstract void bind(AccountCancellationPresenter.Callback callback);

    protected abstract void onAction(AccountCancellationPresenter.Callback callback);
}
