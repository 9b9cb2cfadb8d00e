/*
 * Gson-mapped favourites answer holding two lists, the collected games and the collected
 * strategies; a getter returns null when its key is absent from the JSON.
 */
package model;

import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 收藏：收藏的游戏和攻略
 */
public class CollectStrategyResult {
    @SerializedName("games")
    private List<AppInfo> games;
    @SerializedName("strategies")
    private List<StrategyAppInfo> strategies;

    public List<AppInfo> getGames() {
        return games;
    }

    public List<StrategyAppInfo> getStrategies() {
        return strategies;
    }
}
