package api;

import com.brivivia.sdk.common.entity.MessageInfo;

import java.util.Collections;

import loader.ListLoader;

/**
 * 消息列表请求
 */
public final class MessageApi {
    /** The app's code gives no number for this command; chosen from the free range 90300+. */
    public static final int CMD = 90302;
    /** System messages. */
    public static final int MESSAGE_TYPE = 1;

    private MessageApi() {
    }

    /** Loads a page of the user's messages of the type; the PageResult is posted under tag. */
    public static void loadMessages(String tag, int type, int page, String lastId, int pageSize) {
        ListLoader.loadListWithParams(tag, page, lastId, CMD, pageSize, MessageInfo.class, true,
                Collections.singletonMap("type", type));
    }
}
