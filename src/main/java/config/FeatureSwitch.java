package config;

/**
 * 功能开关
 */
public final class FeatureSwitch {

    /** Download from the original APK link (AppInfo.getDownloadUrl); off unless a build turns it on. */
    public static boolean originApkEnabled = false;

    private FeatureSwitch() {
    }

    public static boolean isOriginApkEnabled() {
        return originApkEnabled;
    }
}
