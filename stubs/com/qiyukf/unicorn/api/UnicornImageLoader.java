// Stand-in for the qiyukf Unicorn SDK's image loader interface (not served by any public repository).
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * 七鱼客服图片加载接口（替身）
 */
public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
