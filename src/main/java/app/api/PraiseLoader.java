/*
 * Sends praise requests for strategies, comments and other sources and reports the results through
 * BusDispatcher. Each query builds one call, runs it, and turns the outcome into a PraiseResult.
 * Its praised flag is simply the call's success, and its message is the server message.
 * queryPraiseStatus sends command 10909 with a numeric type chosen per target, while
 * queryPraiseByFlag sends 10917 with a type of 1 or 0. The check* methods post the id on success
 * and the message on failure, and the *Async variants run them on AsyncTaskRunner.
 */
package app.api;

import task.AsyncTaskRunner;
import request.BusDispatcher;
import network.ApiCall;
import network.ApiRequest;
import net.ApiResult;
import request.RequestFactory;

public class PraiseLoader {

    /**
     * Carries the success flag and message of one praise call. The fields are public but are also
     * reachable through the accessors and the static helpers.
     */
    public static class PraiseResult {
        public String message;
        public boolean praised;

        /**
         * The defaults mean not praised with an empty message until the call result is copied in.
         */
        public PraiseResult() {
            this.praised = false;
            this.message = "";
        }

        public static boolean praisedOf(PraiseResult result) {
            return result.praised;
        }

        public static String messageOf(PraiseResult result) {
            return result.message;
        }

        public String getMessage() {
            return this.message;
        }

        public boolean isPraised() {
            return this.praised;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }
    }

    public static void checkPraiseComment(String commentId) {
        PraiseResult result = queryPraiseComment(commentId);
        // Posts the comment id when the call succeeded, otherwise the server message as a failure.
        if (PraiseResult.praisedOf(result)) {
            BusDispatcher.post("PraiseDL_BUS_TARGET_PRAISE_COMMENT", commentId);
        } else {
            BusDispatcher.postFailure("PraiseDL_BUS_TARGET_PRAISE_COMMENT", PraiseResult.messageOf(result));
        }
    }

    public static void checkPraiseCommentAsync(final String commentId) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                PraiseLoader.checkPraiseComment(commentId);
            }
        });
    }

    public static void checkPraiseStrategy(String strategyId) {
        // Strategies use type 1, comments use 2, and queryPraiseBySource uses 3.
        PraiseResult result = queryPraiseStatus(1, strategyId);
        if (PraiseResult.praisedOf(result)) {
            BusDispatcher.post("PraiseDL_BUS_TARGET_PRAISE_STRATEGY", strategyId);
        } else {
            BusDispatcher.postFailure("PraiseDL_BUS_TARGET_PRAISE_STRATEGY", PraiseResult.messageOf(result));
        }
    }

    public static void checkPraiseStrategyAsync(final String strategyId) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                PraiseLoader.checkPraiseStrategy(strategyId);
            }
        });
    }

    public static PraiseResult queryPraiseByFlag(String id, boolean isPraise) {
        // isPraise true sends type 1, and false sends type 0.
        ApiRequest build = RequestFactory.newBuilder().request().command(10917).put("id", id).put("type", isPraise ? 1 : 0).build();
        ApiResult execute = new ApiCall.ApiCallBuilder().request(build).build().execute();
        PraiseResult praiseResult = new PraiseResult();
        // praised reflects only whether the call succeeded. No response body is decoded, because
        // no response type is registered.
        praiseResult.setPraised(execute.isSuccess());
        praiseResult.setMessage(execute.getMessage());
        return praiseResult;
    }

    public static PraiseResult queryPraiseBySource(String id) {
        return queryPraiseStatus(3, id);
    }

    public static PraiseResult queryPraiseComment(String commentId) {
        return queryPraiseStatus(2, commentId);
    }

    public static PraiseResult queryPraiseStatus(int type, String id) {
        ApiRequest build = RequestFactory.newBuilder().request().command(10909).put("id", id).put("type", type).build();
        ApiResult execute = new ApiCall.ApiCallBuilder().request(build).build().execute();
        PraiseResult praiseResult = new PraiseResult();
        praiseResult.setPraised(execute.isSuccess());
        praiseResult.setMessage(execute.getMessage());
        return praiseResult;
    }
}
