/*
 * Tracks one playing player at a time so that starting another, or leaving a page, pauses it. The
 * reference is weak, so a player nobody else holds is forgotten and the calls then act as if none
 * were registered.
 */
package video;

import android.widget.MediaController;

import java.lang.ref.WeakReference;

/**
 * 当前播放中的视频：播放器开始播放时登记，离开页面时可统一暂停
 */
public final class VideoHelper {
    private static WeakReference<MediaController.MediaPlayerControl> current;

    private VideoHelper() {
    }

    /** Registers the player that starts playing; any earlier one is paused. */
    public static synchronized void setCurrent(MediaController.MediaPlayerControl player) {
        MediaController.MediaPlayerControl old = current == null ? null : current.get();
        // Registering the same player again leaves it playing; passing null pauses the old one and
        // clears the slot.
        if (old != null && old != player && old.isPlaying()) {
            old.pause();
        }
        current = player == null ? null : new WeakReference<>(player);
    }

    public static synchronized boolean isPlaying() {
        MediaController.MediaPlayerControl player = current == null ? null : current.get();
        return player != null && player.isPlaying();
    }

    /** Pauses the current player; with keep false it is also forgotten. */
    public static synchronized void stop(boolean keep) {
        MediaController.MediaPlayerControl player = current == null ? null : current.get();
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (!keep) {
            current = null;
        }
    }
}
