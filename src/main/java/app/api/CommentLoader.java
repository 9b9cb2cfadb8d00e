package app.api;

import com.brivivia.android.common.entity.CommentInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.ApiResult;
import paging.PageResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BusRegistry;

/**
 * 评论请求：一条评论和它的回复，回复评论
 */
public final class CommentLoader {
    /** The app's code gives no numbers for these commands; chosen from the free range 90300+. */
    public static final int CMD_THREAD = 90304;
    public static final int CMD_REPLY = 90305;

    private CommentLoader() {
    }

    /** Loads a page of the comment's replies; posts (tag, PageResult, the comment itself) or (tag) on failure. */
    public static void loadComments(final String tag, final String commentId, final int page, final String lastId,
                                    final int pageSize) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult result = new RequestBuilder(CMD_THREAD, PageResult.pageTypeOf(CommentInfo.class))
                        .paged(CMD_THREAD, page, pageSize, lastId).addParam("id", commentId).send();
                Object replies = result.isSuccess() ? result.getData() : null;
                if (!(replies instanceof PageResult)) {
                    BusRegistry.post(tag);
                    return;
                }
                JsonElement comment = JsonParser.parseString(((PageResult<?>) replies).getJson()).getAsJsonObject().get("comment");
                BusRegistry.post(tag, replies, new Gson().fromJson(comment, CommentInfo.class));
            }
        });
    }

    /** Replies to the comment (blocking). */
    public static ApiResult reply(String commentId, String content) {
        return new RequestBuilder(CMD_REPLY).addParam("id", commentId).addParam("content", content).send();
    }
}
