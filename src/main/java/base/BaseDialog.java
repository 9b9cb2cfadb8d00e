package base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.brivivia.android.R;

import core.AppContext;
import lifecycle.ActivityStack;

/**
 * MVP 基础弹窗：布局、Presenter 和显示时刷新
 */
public abstract class BaseDialog<P extends BasePresenter<?>> extends Dialog {

    public P presenter;

    /** A null context shows the dialog over the top activity. */
    public BaseDialog(Context context) {
        super(context != null ? context : host(), R.style.AppDialog);
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    /** Whether the back key closes the dialog. */
    public boolean cancelable() {
        return true;
    }

    /** Whether a touch outside the content closes the dialog. */
    public boolean cancelOnTouchOutside() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setCancelable(cancelable());
        setCanceledOnTouchOutside(cancelOnTouchOutside());
        presenter = createPresenter();
    }

    /** Each showing refreshes through the presenter. */
    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    /** Makes the window fill the screen (or wrap its content). */
    public void setFullScreen(boolean fullScreen) {
        Window window = getWindow();
        if (window != null) {
            int size = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(size, size);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (presenter != null) {
            presenter.onRelease();
        }
    }

    private static Context host() {
        Context top = ActivityStack.getInstance().getTopActivity();
        return top != null ? top : AppContext.get();
    }
}
