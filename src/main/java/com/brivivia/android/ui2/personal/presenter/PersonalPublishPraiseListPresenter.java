/*
 * Loads one tab of a user's published comments, questions or answers and turns bus replies into
 * view callbacks. loadPage sends the request through PersonalApi with the stored userId, type,
 * secondType and targetId, and the reply later arrives on one of three bus actions. onBusCall
 * drops any reply that doesn't match all four values, parses the page according to the action,
 * posts the total as a count event and hands the page to the view. It also relays the
 * praise-comment bus result to the view, as success with the id or as failure.
 */
package com.brivivia.android.ui2.personal.presenter;

import result.BusArgs;
import request.BusDispatcher;
import result.BusResult;

import android.os.Parcel;
import android.os.Parcelable;

import app.api.PersonalApi;

import com.brivivia.android.ui2.personal.bean.PublishPraiseShowItemBean;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.google.gson.annotations.SerializedName;

import util.BusRegistry;

import paging.PageResult;

import net.ApiResult;

/**
 * 我发布的评论/提问/回答
 */
public class PersonalPublishPraiseListPresenter extends BaseListPresenter<PersonalPublishPraiseListPresenter.PublishPraiseListView, PublishPraiseShowItemBean> {

    //查询用户的ID
    public String userId;

    /**
     * The constructor crosses these: its type argument goes into secondType and its secondType
     * argument into type. loadPage and the reply filter both use the stored fields.
     */
    public int secondType;
    public int type;

    //查询的ID
    public long targetId;

    public PersonalPublishPraiseListPresenter(PublishPraiseListView listView, String userId, int type, int secondType, long targetId) {
        super(listView);
        this.userId = userId;
        this.secondType = type;
        this.type = secondType;
        this.targetId = targetId;
        // 注册Bus

        BusRegistry.register(this, "BUS_LOAD_PERSONAL_CENTER_COMMENT_LIST");
        // All three list actions are registered on every instance, so each reply reaches every
        // live presenter and has to be filtered in onBusCall.
        BusRegistry.register(this, "BUS_LOAD_PERSONAL_CENTER_QUESTION_LIST");
        BusRegistry.register(this, "BUS_LOAD_PERSONAL_CENTER_ANSWER_LIST");
        //点赞评论成功
        BusRegistry.register(this, "PraiseDL_BUS_TARGET_PRAISE_COMMENT");
    }


    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        // A reply is accepted only if its user, target, type and secondType all equal this
        // instance's values; any mismatch returns without touching the view.
        if (action.equals("BUS_LOAD_PERSONAL_CENTER_COMMENT_LIST") || action.equals("BUS_LOAD_PERSONAL_CENTER_QUESTION_LIST") || action.equals("BUS_LOAD_PERSONAL_CENTER_ANSWER_LIST")) {
            BusResult result = BusArgs.parse(args);
            PersonalApi.ListReply reply = (PersonalApi.ListReply) result.getData();
            if (reply == null) {
                return;
            }
            if (!reply.getUserId().equals(userId)) {
                return;
            }
            if (this.targetId != reply.getTargetId()) {
                return;
            }

            //类型不匹配直接返回
            if (reply.getType() != type || reply.getSecondType() != this.secondType) {
                return;
            }
            // A missing response is reported to the view with the reply's error code, and so is a
            // non-success response below.
            ApiResult pageResult = reply.getResponse();
            if (pageResult == null) {
                onError(reply.getErrorCode());
                return;
            }

            if (pageResult.isSuccess()) {
                PageResult<PublishPraiseShowItemBean> resultPageResult = null;
                // The parser is chosen by the action, not by this.type. If no parser ran, the
                // count info keeps its defaults (num 0, empty userId) and is still posted, so
                // count listeners that compare userIds skip it.
                PublishPraiseCountInfo publishPraiseCountInfo = new PublishPraiseCountInfo();
                if (action.equals("BUS_LOAD_PERSONAL_CENTER_COMMENT_LIST")) {
                    resultPageResult = PersonalApi.parseCommentList(reply.getResponse(), this.type);
                } else if (action.equals("BUS_LOAD_PERSONAL_CENTER_QUESTION_LIST")) {
                    resultPageResult = PersonalApi.parseQuestionList(reply.getResponse(), this.type);
                } else if (action.equals("BUS_LOAD_PERSONAL_CENTER_ANSWER_LIST")) {
                    resultPageResult = PersonalApi.parseAnswerList(reply.getResponse(), this.type);
                }
                if (resultPageResult != null) {
                    publishPraiseCountInfo.setNum(resultPageResult.getTotal());
                    // These swap the fields back, so the count event's type carries the
                    // constructor's type argument and its secondType carries the secondType
                    // argument.
                    publishPraiseCountInfo.setSecondType(type);
                    publishPraiseCountInfo.setType(secondType);
                    publishPraiseCountInfo.setUserId(userId);
                }
                //通知对应的个数
                BusDispatcher.post("BUS_LOAD_PERSONAL_CENTER_LIST_COUNT",
                        publishPraiseCountInfo);
                // noMore is true when hasMore equals 0.
                this.view.onListLoaded(resultPageResult, resultPageResult.getHasMore() == 0);
            } else {
                onError(reply.getErrorCode());
            }
        } else if ("PraiseDL_BUS_TARGET_PRAISE_COMMENT".equals(action)) {
            // 点赞结果
            BusResult result = BusArgs.parse(args);
            // On success the bus data is cast to the praised comment id; a failure passes no id to
            // the view.
            if (result.isSuccess()) {
                String praiseCommentId = (String) result.getData();
                view.onPraiseSuccess(praiseCommentId);
            } else {
                view.onPraiseFailed();
            }
        }
    }


    @Override
    public void loadPage(String bindTag, int page, String cursorId) {
        // type 0 loads comments and type 1 or 2 loads questions and answers, ten per page; any
        // other value sends no request.
        if (this.type == 0) {
            PersonalApi.loadCommentList(userId, this.secondType, this.type, page, cursorId, 10, this.targetId);
        } else if (this.type == 2 || this.type == 1) {
            PersonalApi.loadQuestionAnswerList(this.userId, this.secondType, this.type, page, cursorId, 10, this.targetId);
        }
    }


    public final void onError(int error) {
        this.view.onListLoadFailed(error);
    }

    public static class PublishPraiseCountInfo implements Parcelable {
        @SerializedName("type")
        private int type = 0;
        @SerializedName("secondType")
        private int secondType = 0;
        //数量
        @SerializedName("num")
        private int num = 0;
        //用户id
        @SerializedName("userId")
        private String userId = "";

        public PublishPraiseCountInfo() {

        }

        public static final Parcelable.Creator<PublishPraiseCountInfo> CREATOR = new Parcelable.Creator<PublishPraiseCountInfo>() {
            @Override
            public PublishPraiseCountInfo createFromParcel(Parcel in) {
                return new PublishPraiseCountInfo(in);
            }

            @Override
            public PublishPraiseCountInfo[] newArray(int size) {
                return new PublishPraiseCountInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (type, secondType, num, userId) must match the read order in the
            // Parcel constructor, or the fields would receive each other's values.
            dest.writeInt(this.type);
            dest.writeInt(this.secondType);
            dest.writeInt(this.num);
            dest.writeString(this.userId);
        }

        public PublishPraiseCountInfo(Parcel in) {
            this.type = in.readInt();
            this.secondType = in.readInt();
            this.num = in.readInt();
            this.userId = in.readString();
        }

        public int getNum() {
            return num;
        }

        public int getSecondType() {
            return secondType;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSecondType(int secondType) {
            this.secondType = secondType;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * The presenter calls this view with list results and failures from the load replies, and with
     * praise success or failure from the praise bus action.
     */
    public interface PublishPraiseListView extends BaseListPresenter.BaseListView<PublishPraiseShowItemBean> {
        void onPraiseFailed();

        void onPraiseSuccess(String praiseCommentId);

        void onListLoaded(PageResult<PublishPraiseShowItemBean> result, boolean noMore);

        void onListLoadFailed(int errorCode);
    }
}
