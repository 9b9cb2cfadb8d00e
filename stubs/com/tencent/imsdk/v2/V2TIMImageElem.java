// Stand-in for the Tencent IM SDK image element (see V2TIMMessage): one image, its original.
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 图片消息内容（替身）
 */
public class V2TIMImageElem implements Serializable {
    private final List<V2TIMImage> imageList;

    V2TIMImageElem(String url) {
        imageList = Collections.singletonList(new V2TIMImage(url));
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage implements Serializable {
        private final String url;

        V2TIMImage(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
