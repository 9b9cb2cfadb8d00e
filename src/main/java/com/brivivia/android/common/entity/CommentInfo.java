/*
 * Gson fills this comment from JSON, and Parcel writes and reads it field by field so it can
 * travel in Intents or Bundles. It nests the game, the commenter and a jump target as their own
 * Parcelables. Praise count and praise state are the only fields with setters, so they are the
 * only values callers can change after parsing.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 评论：对游戏或攻略的点评，以及评论下的回复
 */
public class CommentInfo implements Parcelable {
    @SerializedName("id")
    private String commentId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("content")
    private String content;
    @SerializedName("target")
    private String target; // 评论的对象（游戏名或攻略标题）
    @SerializedName("time")
    private long time; // 秒
    @SerializedName("praisecount")
    private int praiseCount;
    @SerializedName("praisestate")
    private int praiseState; // 1 当前用户已赞
    @SerializedName("replycount")
    private int replyCount;
    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("userinfo")
    private UserInfo userInfo; // 评论者
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;

    public CommentInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: four strings, a long, three
     * ints, then three nested Parcelables. A new field must go at the same position on both sides,
     * or every later value is read from the wrong bytes.
     */
    protected CommentInfo(Parcel in) {
        commentId = in.readString();
        nickname = in.readString();
        content = in.readString();
        target = in.readString();
        time = in.readLong();
        praiseCount = in.readInt();
        praiseState = in.readInt();
        replyCount = in.readInt();
        // Each nested object is read with its own class's loader; a null written by
        // writeParcelable comes back as null here.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commentId);
        dest.writeString(nickname);
        dest.writeString(content);
        dest.writeString(target);
        dest.writeLong(time);
        dest.writeInt(praiseCount);
        dest.writeInt(praiseState);
        dest.writeInt(replyCount);
        dest.writeParcelable(appInfo, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(jumpInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name when unparceling; newArray only allocates an empty
     * array.
     */
    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel source) {
            return new CommentInfo(source);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };

    public String getCommentId() {
        return commentId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getTarget() {
        return target;
    }

    public long getTime() {
        return time;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Together with setPraiseState, lets a caller mirror a praise or unpraise on this object
     * without parsing it again.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
