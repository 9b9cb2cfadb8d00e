/*
 * Decides whether the current user counts as a new install. This requires both the channel check
 * from ChannelHelper.isMailiangChannel and a first install time within AppConfig.installDays days.
 * recordFirstInstallTime stores that time once, in milliseconds, and also hands it to SdkSettings.
 * isNewInstall caches its first computed result in the static fields, but a stored
 * restore-original-style flag makes it return false on every call.
 */
package app.main;

import config.AppConfig;

import log.Logger;

import app.sdk.util.SdkSettings;

public class NewInstallHelper {
    public static boolean sIsNewInstallUser;
    public static boolean sNewInstallInited;

    public static boolean isNewInstall() {
        if (AppPreferences.getInstance().isRestoreOriginalStyle()) {
            return false;
        }
        // After the first computation the cached result is returned; computeNewInstall is what
        // sets this flag.
        if (sNewInstallInited) {
            Logger.log("MailiangHelper", "sNewInstallInited=" + sNewInstallInited + ",sIsNewInstallUser=" + sIsNewInstallUser);
            return sIsNewInstallUser;
        }
        sIsNewInstallUser = computeNewInstall();
        Logger.log("MailiangHelper", "sNewInstallInited=" + sNewInstallInited + ",sIsNewInstallUser=" + sIsNewInstallUser);
        return sIsNewInstallUser;
    }

    public static boolean computeNewInstall() {
        sNewInstallInited = true;
        boolean isNewInstall = isWithinInstallWindow();
        Logger.log("MailiangHelper", "isNewInstall=" + isNewInstall + ",isMailiang=" + isMailiangChannel());
        return isMailiangChannel() && isNewInstall;
    }

    public static boolean isWithinInstallWindow() {
        Logger.log("MailiangHelper", "AppGlobalConfig.sInstallDays=" + AppConfig.installDays);
        // An install window of 0 days turns new-install status off.
        if (AppConfig.installDays == 0) {
            return false;
        }
        long firstInstallTime = AppPreferences.getInstance().getFirstInstallDate();

        // With no stored install time (0), the user counts as within the window.
        if (firstInstallTime > 0) {
            long intervalDay = daysSince(firstInstallTime);
            Logger.log("MailiangHelper", "intervalDay=" + intervalDay + "AppGlobalConfig.sInstallDays=" +
                    AppConfig.installDays + "\u8d85\u65f6\u95f4?=" + (intervalDay - AppConfig.installDays > 0));
            // Whole elapsed days must not exceed installDays. With 7, an install 7 days and 23
            // hours ago gives 7 and passes; 8 days fails.
            if (intervalDay - AppConfig.installDays > 0) {
                return false;
            }
        }

        return true;
    }

    public static void recordFirstInstallTime() {
        long firstInstallTime = AppPreferences.getInstance().getFirstInstallDate();

        // The stored value, which may be 0, reaches SdkSettings before the early return, so it is
        // passed on every call.
        SdkSettings.getInstance().initFirstInstallDate(firstInstallTime);
        Logger.log("MailiangHelper", "firstInstallTime=" + firstInstallTime);

        if (firstInstallTime > 0) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        SdkSettings.getInstance().setFirstInstallDate(currentTime);
        AppPreferences.getInstance().setFirstInstallDate(currentTime);
    }

    public static long daysSince(long initialTime) {
        return (System.currentTimeMillis() - initialTime) / (1000 * 60 * 60 * 24);
    }

    public static boolean isMailiangChannel() {
        return ChannelHelper.isMailiangChannel();
    }
}
