/*
 * Describes a navigation target. Gson fills type, param, link and extra from JSON, while
 * sourcePath has no annotated key and is normally set through setSourcePath. writeToParcel and the
 * Parcel constructor carry all five values in one order, the int first and then four strings, so
 * sourcePath survives a Parcel round trip. parse builds an instance from JSON text.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 跳转信息
 */
public class JumpInfo implements Parcelable {
    @SerializedName("type")
    private int type; // 跳转类型, see AppRouter.JUMP_*
    @SerializedName("param")
    private String param;
    @SerializedName("link")
    private String link;
    @SerializedName("extra")
    private String extra; // 附加参数(JSON 文本), 如任务的自动上报设置
    private String sourcePath; // 来源路径, 由调用处填写

    public JumpInfo() {
    }

    /**
     * The reads match writeToParcel: type, param, link, extra, sourcePath. A change on one side
     * must be made on the other.
     */
    protected JumpInfo(Parcel in) {
        this.type = in.readInt();
        this.param = in.readString();
        this.link = in.readString();
        this.extra = in.readString();
        this.sourcePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.param);
        dest.writeString(this.link);
        dest.writeString(this.extra);
        dest.writeString(this.sourcePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JumpInfo> CREATOR = new Creator<JumpInfo>() {
        @Override
        public JumpInfo createFromParcel(Parcel source) {
            return new JumpInfo(source);
        }

        @Override
        public JumpInfo[] newArray(int size) {
            return new JumpInfo[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getParam() {
        return param;
    }

    public String getLink() {
        return link;
    }

    public String getExtra() {
        return extra;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    /**
     * type, link and sourcePath are the writable values; param and extra stay as parsed.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    /**
     * A new plain Gson parses each call. A null json gives null, and malformed text makes Gson
     * throw.
     */
    public static JumpInfo parse(String json) {
        return new Gson().fromJson(json, JumpInfo.class);
    }
}
