/*
 * Fetches three lists of user-centre entrances in one blocking SDK command, parses them into
 * Entrances, and exposes each list through its own getter.
 */
package request;

import com.brivivia.sdk.common.entity.ServerEntranceInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.BaseRequest;

/**
 * 个人中心入口请求：区服入口、应用入口和游戏盒入口
 */
public class EntranceData extends BaseRequest<EntranceData.Entrances> {
    /** The app's code gives no number for this command; chosen from the free range 90300+. */
    public static final int CMD = 90300;

    /** Gets the user centre's entrance lists (blocking). */
    public EntranceData requestEntrance() {
        // submit rather than send, so the command goes through the base (SDK) request builder
        // instead of the app one.
        result = new RequestBuilder(CMD, Entrances.class).submit();
        return this;
    }

    /**
     * Each getter returns null when there is no data, and also when the server left out that list.
     */
    public List<ServerEntranceInfo> getServerEntrances() {
        return getData() == null ? null : getData().serverEntrances;
    }

    public List<ServerEntranceInfo> getAppEntrances() {
        return getData() == null ? null : getData().appEntrances;
    }

    public List<ServerEntranceInfo> getGameBoxEntrances() {
        return getData() == null ? null : getData().gameBoxEntrances;
    }

    /** 入口列表 */
    public static class Entrances {
        /**
         * Gson maps each JSON key to its field by SerializedName, and a missing key leaves that
         * field null.
         */
        @SerializedName("serverlist")
        List<ServerEntranceInfo> serverEntrances;
        @SerializedName("applist")
        List<ServerEntranceInfo> appEntrances;
        @SerializedName("gameboxlist")
        List<ServerEntranceInfo> gameBoxEntrances;
    }
}
