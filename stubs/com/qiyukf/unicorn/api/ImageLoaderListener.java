// Stand-in for the qiyukf Unicorn SDK's image load callback (not served by any public repository).
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * 七鱼客服图片加载回调（替身）
 */
public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
