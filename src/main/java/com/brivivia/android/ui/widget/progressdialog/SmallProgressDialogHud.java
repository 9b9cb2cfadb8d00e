/*
 * Loading dialog that leaves the page behind undimmed by passing false to its parent's
 * constructor. It overrides the chained setters with a narrower return type, so a chain started
 * with create keeps this type to the end.
 */
package com.brivivia.android.ui.widget.progressdialog;

import android.content.Context;

/**
 * 小加载进度框：不压暗页面
 */
public class SmallProgressDialogHud extends ProgressDialogHud {

    protected SmallProgressDialogHud(Context context) {
        super(context, false);
    }

    public static SmallProgressDialogHud create(Context context) {
        return new SmallProgressDialogHud(context);
    }

    /**
     * Each override only calls the parent and returns this with the subclass type.
     */
    @Override
    public SmallProgressDialogHud setStyle(Style style) {
        super.setStyle(style);
        return this;
    }

    @Override
    public SmallProgressDialogHud setMessage(String text) {
        super.setMessage(text);
        return this;
    }

    @Override
    public SmallProgressDialogHud setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }
}
