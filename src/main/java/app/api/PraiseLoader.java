package app.api;

import task.AsyncTaskRunner;
import request.BusDispatcher;
import network.ApiCall;
import network.ApiRequest;
import net.ApiResult;
import request.RequestFactory;

public class PraiseLoader {

    /**
     * Holds one praise call's outcome. It defaults to not praised.
     */
    public static class PraiseResult {
        public String message;
        public boolean praised;

        /**
         * Defaults used until the setters run.
         */
        public PraiseResult() {
            this.praised = false;
            this.message = "";
        }

        /**
         * Static accessors used by the check methods below.
         */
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

        public void setMessage(String str) {
            this.message = str;
        }

        public void setPraised(boolean z) {
            this.praised = z;
        }
    }

    /**
     * Blocks the calling thread. On success the id is posted, otherwise the server message is
     * posted as the error.
     */
    public static void checkPraiseComment(String str) {
        PraiseResult queryPraiseComment = queryPraiseComment(str);
        if (PraiseResult.praisedOf(queryPraiseComment)) {
            BusDispatcher.post("PraiseDL_BUS_TARGET_PRAISE_COMMENT", str);
        } else {
            BusDispatcher.postFailure("PraiseDL_BUS_TARGET_PRAISE_COMMENT", PraiseResult.messageOf(queryPraiseComment));
        }
    }

    public static void checkPraiseCommentAsync(final String str) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                PraiseLoader.checkPraiseComment(str);
            }
        });
    }

    /**
     * Strategy praise uses type 1 of command 10909.
     */
    public static void checkPraiseStrategy(String str) {
        PraiseResult queryPraiseStatus = queryPraiseStatus(1, str);
        if (PraiseResult.praisedOf(queryPraiseStatus)) {
            BusDispatcher.post("PraiseDL_BUS_TARGET_PRAISE_STRATEGY", str);
        } else {
            BusDispatcher.postFailure("PraiseDL_BUS_TARGET_PRAISE_STRATEGY", PraiseResult.messageOf(queryPraiseStatus));
        }
    }

    public static void checkPraiseStrategyAsync(final String str) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                PraiseLoader.checkPraiseStrategy(str);
            }
        });
    }

    /**
     * Uses command 10917. The flag is sent as type 1 when true and 0 when false.
     */
    public static PraiseResult queryPraiseByFlag(String str, boolean z) {
        ApiRequest build = RequestFactory.newBuilder().request().command(10917).put("id", str).put("type", z ? 1 : 0).build();
        ApiResult execute = new ApiCall.ApiCallBuilder().request(build).build().execute();
        PraiseResult praiseResult = new PraiseResult();
        // praised mirrors only the call's success flag. No response body is parsed.
        praiseResult.setPraised(execute.isSuccess());
        praiseResult.setMessage(execute.getMessage());
        return praiseResult;
    }

    public static PraiseResult queryPraiseBySource(String str) {
        // Source praise uses type 3 of command 10909.
        return queryPraiseStatus(3, str);
    }

    public static PraiseResult queryPraiseComment(String str) {
        // Comment praise uses type 2 of command 10909.
        return queryPraiseStatus(2, str);
    }

    /**
     * Callers pass type 1 for strategy, 2 for comment and 3 for source. The id is sent unchanged.
     */
    public static PraiseResult queryPraiseStatus(int i, String str) {
        ApiRequest build = RequestFactory.newBuilder().request().command(10909).put("id", str).put("type", i).build();
        ApiResult execute = new ApiCall.ApiCallBuilder().request(build).build().execute();
        PraiseResult praiseResult = new PraiseResult();
        praiseResult.setPraised(execute.isSuccess());
        praiseResult.setMessage(execute.getMessage());
        return praiseResult;
    }
}
