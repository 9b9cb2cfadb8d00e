package app.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载的公共选项
 */
public final class GlideOptions {
    /** Disk cache used for remote pictures. */
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
    /** Cropped to fill the view, with the default disk cache. */
    public static final RequestOptions centerCropOptions = RequestOptions.centerCropTransform().diskCacheStrategy(DEFAULT);

    private GlideOptions() {
    }
}
