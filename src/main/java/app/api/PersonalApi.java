/*
 * Loads pages of a user's comments, questions and answers in the background and posts each answer,
 * wrapped in a ListReply with the request's user, type, secondType and targetId, on a bus name
 * picked by list kind. Listeners then turn the reply's response into a PageResult through the
 * parse methods, which give an empty page instead of null when the data is not a page.
 */
package app.api;

import com.brivivia.android.ui2.personal.bean.PublishPraiseShowItemBean;

import net.ApiResult;
import paging.PageResult;
import request.BusDispatcher;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 个人中心发布列表请求：一个用户的评论、提问、回答（secondType 0 发布的，1 赞过的）
 */
public final class PersonalApi {
    /** The app's code gives no numbers for these commands; chosen from the free range 90300+. */
    public static final int CMD_COMMENTS = 90309;
    public static final int CMD_QUESTIONS_ANSWERS = 90310;

    private PersonalApi() {
    }

    /** Posts a ListReply on BUS_LOAD_PERSONAL_CENTER_COMMENT_LIST. */
    public static void loadCommentList(String userId, int secondType, int type, int page, String lastId, int pageSize,
                                       long targetId) {
        load("BUS_LOAD_PERSONAL_CENTER_COMMENT_LIST", CMD_COMMENTS, userId, secondType, type, page, lastId, pageSize, targetId);
    }

    /** type 1 questions (BUS_..._QUESTION_LIST), 2 answers (BUS_..._ANSWER_LIST). */
    public static void loadQuestionAnswerList(String userId, int secondType, int type, int page, String lastId,
                                              int pageSize, long targetId) {
        // Any type other than 1, not only 2, lands on the answer bus.
        load(type == 1 ? "BUS_LOAD_PERSONAL_CENTER_QUESTION_LIST" : "BUS_LOAD_PERSONAL_CENTER_ANSWER_LIST",
                CMD_QUESTIONS_ANSWERS, userId, secondType, type, page, lastId, pageSize, targetId);
    }

    private static void load(final String bus, final int cmd, final String userId, final int secondType, final int type,
                             final int page, final String lastId, final int pageSize, final long targetId) {
        AsyncTaskRunner.execute(() -> {
            // The result type tells the request to read each page's items as
            // PublishPraiseShowItemBean; ouserid is the user whose lists are shown, which is not
            // always the logged-in one.
            ApiResult result = new RequestBuilder(cmd, PageResult.pageTypeOf(PublishPraiseShowItemBean.class))
                    .paged(cmd, page, pageSize, lastId).addParam("ouserid", userId).addParam("type", type)
                    .addParam("secondtype", secondType).addParam("targetid", targetId).send();
            // The reply is posted on success and failure alike, with the request's values beside
            // it, so a listener can tell which request an answer belongs to and check the response
            // itself.
            BusDispatcher.post(bus, new ListReply(userId, type, secondType, targetId, result));
        });
    }

    public static PageResult<PublishPraiseShowItemBean> parseCommentList(ApiResult response, int type) {
        return parse(response);
    }

    public static PageResult<PublishPraiseShowItemBean> parseQuestionList(ApiResult response, int type) {
        return parse(response);
    }

    public static PageResult<PublishPraiseShowItemBean> parseAnswerList(ApiResult response, int type) {
        return parse(response);
    }

    @SuppressWarnings("unchecked")
    private static PageResult<PublishPraiseShowItemBean> parse(ApiResult response) {
        Object page = response.getData();
        // A failed answer or data of another type gives a new, empty PageResult, so callers never
        // get null.
        return page instanceof PageResult ? (PageResult<PublishPraiseShowItemBean>) page : new PageResult<>();
    }

    /** A list answer with the request it answers. */
    public static class ListReply {
        private final String userId;
        private final int type;
        private final int secondType;
        private final long targetId;
        private final ApiResult response;

        ListReply(String userId, int type, int secondType, long targetId, ApiResult response) {
            this.userId = userId;
            this.type = type;
            this.secondType = secondType;
            this.targetId = targetId;
            this.response = response;
        }

        public String getUserId() {
            return userId;
        }

        public int getType() {
            return type;
        }

        public int getSecondType() {
            return secondType;
        }

        public long getTargetId() {
            return targetId;
        }

        public ApiResult getResponse() {
            return response;
        }

        /** The server's code of a failed answer. */
        public int getErrorCode() {
            return response.getError().getCode();
        }
    }
}
