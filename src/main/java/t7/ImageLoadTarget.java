package t7;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * 原图尺寸的 Glide 加载目标（首页弹窗用）
 */
public abstract class ImageLoadTarget<T> extends CustomTarget<T> {
}
