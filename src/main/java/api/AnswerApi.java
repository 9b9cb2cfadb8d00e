/*
 * Loads a game's questions, or one question's answers, page by page on a background task. Each
 * loader builds a paged RequestBuilder with its command and params. It lets send() keep the result
 * only when the call succeeded and holds a PageResult, then parses that page's raw JSON again for
 * the fields around the list: the game, the question, the about text and the counts. It posts them
 * all on BusRegistry under the caller's tag; any failure posts the tag alone, so listeners tell
 * the two apart by argument count.
 */
package api;

import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.ApiResult;
import paging.PageResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BusRegistry;

/**
 * 游戏问答请求：一个游戏的提问，一个提问的回答
 */
public final class AnswerApi {
    /** The app's code gives no numbers for these commands; chosen from the free range 90300+. */
    public static final int CMD_QUESTIONS = 90306;
    public static final int CMD_ANSWERS = 90307;
    /**
     * One Gson serves both loaders; Gson instances are thread-safe, so background tasks can share
     * it.
     */
    private static final Gson GSON = new Gson();

    private AnswerApi() {
    }

    /** Posts (tag, PageResult of questions, the game, the about text, question count, answer count), or (tag). */
    public static void loadQuestions(final String tag, final String appId, final int page, final String lastId,
                                     final int pageSize) {
        AsyncTaskRunner.execute(() -> {
            RequestBuilder request = new RequestBuilder(CMD_QUESTIONS, PageResult.pageTypeOf(QaInfo.class))
                    .paged(CMD_QUESTIONS, page, pageSize, lastId).addParam("appid", appId);
            PageResult<?> result = send(request);
            if (result == null) {
                BusRegistry.post(tag);
                return;
            }
            // The list is already parsed into result; this second parse reads the page's top-level
            // fields beside it.
            JsonObject extra = JsonParser.parseString(result.getJson()).getAsJsonObject();
            BusRegistry.post(tag, result, GSON.fromJson(extra.get("app"), AppInfo.class), about(extra),
                    extra.get("questioncount").getAsInt(), extra.get("answercount").getAsInt());
        });
    }

    /** Posts (tag, PageResult of answers, the game, the question, the about text, answer count), or (tag). */
    public static void loadAnswers(final String tag, final String appId, final String qaId, final int page,
                                   final String lastId, final int pageSize) {
        AsyncTaskRunner.execute(() -> {
            RequestBuilder request = new RequestBuilder(CMD_ANSWERS, PageResult.pageTypeOf(AnswerInfo.class))
                    .paged(CMD_ANSWERS, page, pageSize, lastId).addParam("appid", appId).addParam("qaid", qaId);
            PageResult<?> result = send(request);
            if (result == null) {
                BusRegistry.post(tag);
                return;
            }
            JsonObject extra = JsonParser.parseString(result.getJson()).getAsJsonObject();
            BusRegistry.post(tag, result, GSON.fromJson(extra.get("app"), AppInfo.class),
                    GSON.fromJson(extra.get("qa"), QaInfo.class), about(extra), extra.get("answercount").getAsInt());
        });
    }

    private static PageResult<?> send(RequestBuilder request) {
        ApiResult result = request.send();
        // A failed call and data that is not a PageResult, null included, both give null, which
        // the loaders turn into a tag-only post.
        Object page = result.isSuccess() ? result.getData() : null;
        return page instanceof PageResult ? (PageResult<?>) page : null;
    }

    private static String about(JsonObject extra) {
        // An absent about field becomes "" rather than an error.
        return extra.has("about") ? extra.get("about").getAsString() : "";
    }
}
