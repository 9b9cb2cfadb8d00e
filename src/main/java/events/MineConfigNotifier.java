package events;

import util.BusRegistry;

/**
 * “我的”页配置加载完成通知
 */
public final class MineConfigNotifier {

    /** Bus name posted (no arguments) once the mine page has shown a newly loaded config. */
    public static final String BUS_MINE_CONFIG_LOADED = "BUS_MINE_CONFIG_LOADED";

    private MineConfigNotifier() {
    }

    public static void notifyLoaded() {
        BusRegistry.post(BUS_MINE_CONFIG_LOADED);
    }
}
