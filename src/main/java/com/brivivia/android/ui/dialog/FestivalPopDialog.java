package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.brivivia.android.common.entity.FestivalPopInfo;

import app.main.AppPreferences;
import app.main.AppRouter;
import dialog.CommonDialog;

/**
 * 节假日活动弹窗
 */
public class FestivalPopDialog extends CommonDialog {
    // True from show until dismiss; HomePopDialogHelper skips the popup meanwhile.
    public static boolean sShowing;

    public FestivalPopDialog(Activity activity, Drawable image, FestivalPopInfo info) {
        super(activity, null);
        setAutoDismiss(true);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(image);
        closeView.setVisibility(View.VISIBLE);
        Runnable open = () -> AppRouter.openJump(info.getJumpInfo());
        imageView.setOnClickListener(v -> {
            open.run();
            dismiss();
        });
        setConfirm("立即参与", open);
        setOnDismissListener(d -> sShowing = false);
    }

    @Override
    public void show() {
        super.show();
        sShowing = true;
        // The day of this show is what limits the popup to once a day.
        AppPreferences.getInstance().setFestivalDialogTime(System.currentTimeMillis());
    }
}
