/*
 * Wraps a platform VideoView and its MediaController in a frame, playing the URL of the ImageInfo
 * passed in. The controller is attached when the view is built and can later be detached or
 * hidden. Replay is handled in the completion listener, which reads the autoReplay flag each time
 * a clip ends, so setAutoReplay can be called at any point. Playback begins only when startPlay is
 * called.
 */
package com.brivivia.android.ui.widget.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.brivivia.sdk.common.entity.ImageInfo;

/**
 * 视频播放器：播放图片信息里的视频地址，可循环播放，控制条可显示或隐藏
 */
public class VideoPlayerView extends FrameLayout {
    /**
     * Public so callers can reach the player directly; it fills the frame and is centred.
     */
    public final VideoView videoView;
    /**
     * Kept even while detached, so setBottomLayoutVisibility(true) can attach the same controller
     * again.
     */
    private final MediaController controller;
    private ImageInfo imageInfo;
    private boolean autoReplay;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        controller = new MediaController(context);
        videoView.setMediaController(controller);
        // When a clip ends, start() plays it again from the beginning, but only if autoReplay is
        // true at that moment.
        videoView.setOnCompletionListener(player -> {
            if (autoReplay) {
                videoView.start();
            }
        });
    }

    /** The video to play (its url). */
    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
        // A null imageInfo throws here. Setting the URI only prepares the clip, and startPlay is
        // still needed.
        videoView.setVideoURI(Uri.parse(imageInfo.getUrl()));
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setAutoReplay(boolean autoReplay) {
        this.autoReplay = autoReplay;
    }

    /** Whether the play controls show below the video. */
    public void setBottomLayoutVisibility(boolean visible) {
        // Passing null detaches the controller, so no controls appear when the video is touched.
        videoView.setMediaController(visible ? controller : null);
    }

    /** The full-screen (scale) control is offered for landscape videos only. */
    public void setScaleVisibility(boolean visible) {
        // Changes the visibility of the whole controller view.
        controller.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Lifts the controls above a panel at the bottom. */
    public void setControllerMarginBottom(int px) {
        // Only the bottom padding is set; the other three sides are reset to 0.
        controller.setPadding(0, 0, 0, px);
    }

    public void startPlay() {
        videoView.start();
    }
}
