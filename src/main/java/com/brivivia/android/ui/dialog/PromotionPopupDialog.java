/*
 * A promotion pop-up that is created hidden and shows itself only when its presenter delivers a
 * popup. load replaces any earlier instance held in current and calls create; onCreate then finds
 * the views and asks the presenter to load. showPromotion fills the title and image and shows the
 * dialog, showPromotionEmpty dismisses it, and refreshPromotion loads again.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.ActivityPopup;
import com.bumptech.glide.Glide;

import app.main.AppRouter;
import app.mine.PromotionPresenter;
import base.BaseDialog;

/**
 * 活动弹窗：有活动时才弹出，点按打开活动
 */
public class PromotionPopupDialog extends BaseDialog<PromotionPresenter> implements PromotionPresenter.PromotionView {

    public ImageView imageView;
    public TextView titleView;

    public PromotionPopupDialog(Activity activity) {
        super(activity);
    }

    /** The pop-up built last; a newer one replaces it, so one config post requests one pop-up. */
    private static PromotionPopupDialog current;

    /** Builds the dialog without showing it: it shows once a pop-up arrives. */
    public static void load(Activity activity) {
        // The older instance is dismissed and dropped from current before the new one is built.
        if (current != null) {
            current.dismiss();
        }
        current = new PromotionPopupDialog(activity);
        // Dialog.create runs onCreate without showing the window, which starts the load while the
        // dialog stays hidden.
        current.create();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_dialog_promotion_popup;
    }

    @Override
    public PromotionPresenter createPresenter() {
        return new PromotionPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = findViewById(R.id.iv_promotion_popup);
        titleView = findViewById(R.id.tv_promotion_popup_title);
        findViewById(R.id.tv_promotion_popup_close).setOnClickListener(v -> dismiss());
        // The load starts here, so it runs once per create; later loads come only through
        // refreshPromotion.
        presenter.loadPromotion();
    }

    /** Nothing shows while loading: the dialog is still hidden. */
    @Override
    public void showPromotionLoading() {
    }

    @Override
    public void showPromotionEmpty() {
        // An empty result dismisses, which also closes a pop-up already shown by an earlier load.
        dismiss();
    }

    @Override
    public void showPromotion(ActivityPopup popup) {
        titleView.setText(popup.getTitle());
        Glide.with(getContext()).load(popup.getImageUrl()).placeholder(R.drawable.app_img_default_icon).into(imageView);
        // The click listener is set again on each result, so a tap always opens the latest popup's
        // jump target.
        imageView.setOnClickListener(v -> {
            dismiss();
            AppRouter.openJump(popup.getJumpInfo());
        });
        // The guard stops a refresh from calling show again on a visible dialog. A refresh just
        // updates the title and image in place.
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void refreshPromotion() {
        presenter.loadPromotion();
    }
}
