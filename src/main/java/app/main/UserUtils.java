package app.main;

import preference.GamePreferenceStore;

/**
 * 当前用户在本机的状态
 */
public final class UserUtils {

    private UserUtils() {
    }

    /** Whether the logged-in user has kept game preferences on this device. */
    public static boolean hasPreferences() {
        return GamePreferenceStore.hasPreferences();
    }
}
