/*
 * Stacks two image views that both fill a FrameLayout: the head image is inset by 6 dp on each
 * side, which is 18 px at density 3, and the frame image covers the whole area.
 */
package com.brivivia.android.ui2.individuation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 用户头像：头像图片上叠加头像框
 */
public class IndividuationUserImageView extends FrameLayout {
    public final ImageView headView;
    public final ImageView frameView;

    public IndividuationUserImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headView = new ImageView(context);
        frameView = new ImageView(context);
        // The head sits inside the frame's ring.
        int inset = (int) (6 * getResources().getDisplayMetrics().density);
        LayoutParams head = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        head.setMargins(inset, inset, inset, inset);
        addView(headView, head);
        // Added after headView, so it draws on top; swapping the two addView calls would hide the
        // frame behind the head image.
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
