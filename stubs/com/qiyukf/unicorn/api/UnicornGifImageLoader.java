// Stand-in for the qiyukf Unicorn SDK's GIF loader interface (not served by any public repository).
package com.qiyukf.unicorn.api;

import android.widget.ImageView;

/**
 * 七鱼客服 GIF 加载接口（替身）
 */
public interface UnicornGifImageLoader {
    void loadGifImage(String uri, ImageView imageView, String mimeType);
}
