package target;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * 原图尺寸的 Glide 加载目标
 */
public abstract class ImageTarget<T> extends CustomTarget<T> {
}
