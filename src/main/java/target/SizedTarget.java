package target;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * 指定尺寸的 Glide 加载目标；Integer.MIN_VALUE（Target.SIZE_ORIGINAL）表示原图尺寸
 */
public abstract class SizedTarget<T> extends CustomTarget<T> {

    public SizedTarget(int width, int height) {
        super(width, height);
    }
}
