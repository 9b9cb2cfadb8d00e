/*
 * Lays banner images side by side in a horizontal row, one equally weighted ImageView per banner,
 * and reports taps by position to one listener. setViewBannerInfos rebuilds the row each call, and
 * the listener is read at tap time, so it may be set before or after the banners.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 小横幅：一行图片，点击回调序号
 */
public class SdkSmallBannerLayout extends LinearLayout {

    /** Receives the index of the tapped banner. */
    public interface OnBannerItemClickListener {
        void onItemClick(int index);
    }

    private OnBannerItemClickListener listener;

    public SdkSmallBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewBannerInfos(List<BannerMsgInfo> banners) {
        // Clears the earlier images so repeated calls replace the row instead of appending.
        removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            // A final copy so each click lambda captures its own position.
            final int index = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(index);
                }
            });
            // Width 0 with weight 1 splits the row evenly: three banners each get a third.
            addView(image, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            BannerMsgInfo banner = banners.get(i);
            // A null banner or URL still leaves an empty clickable slot, so indexes stay aligned
            // with the list.
            if (banner != null && banner.getImageUrl() != null) {
                Glide.with(getContext()).load(banner.getImageUrl()).into(image);
            }
        }
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }
}
