package launch;

/**
 * 启动相关标记
 */
public final class LaunchFlags {
    /** Set when a change needs the app to start again; a logout needs no restart. */
    public static boolean restartRequired;

    private LaunchFlags() {
    }
}
