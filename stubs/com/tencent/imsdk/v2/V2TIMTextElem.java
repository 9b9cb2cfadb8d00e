// Stand-in for the Tencent IM SDK text element (see V2TIMMessage).
package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * 文字消息内容（替身）
 */
public class V2TIMTextElem implements Serializable {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
