// Stand-in for the Tencent IM SDK message, which no public repository serves.
// Only the members the app calls; the messages come from the stand-in server's group commands.
package com.tencent.imsdk.v2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 群聊消息（替身）：文字或图片
 */
public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    @SerializedName("msgid")
    private String msgID;
    @SerializedName("sender")
    private String sender;
    @SerializedName("nickname")
    private String nickName;
    /** Seconds. */
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("elemtype")
    private int elemType;
    @SerializedName("text")
    private String text;
    @SerializedName("imageurl")
    private String imageUrl;

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    /** The text of a text message, else null. */
    public V2TIMTextElem getTextElem() {
        return elemType == V2TIM_ELEM_TYPE_TEXT ? new V2TIMTextElem(text) : null;
    }

    /** The picture of an image message, else null. */
    public V2TIMImageElem getImageElem() {
        return elemType == V2TIM_ELEM_TYPE_IMAGE ? new V2TIMImageElem(imageUrl) : null;
    }
}
