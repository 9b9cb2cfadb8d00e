/*
 * Carries, as a Serializable value, what a screen needs to open a group chat and jump to one
 * message: the group's id and name and the IM SDK message. Plain setters fill it before it is
 * passed on, and nothing here checks that groupId is set.
 */
package model;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/**
 * 打开群聊并定位到某条消息的参数
 */
public class GroupMsgSearchParams implements Serializable {
    private String groupId;
    private String groupName;
    private V2TIMMessage message;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /** The message to show; null opens the chat at its start. */
    public V2TIMMessage getMessage() {
        return message;
    }

    public void setMessage(V2TIMMessage message) {
        this.message = message;
    }
}
