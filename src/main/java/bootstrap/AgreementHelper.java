/*
 * Forwards a typed report and its value to Analytics under "report".
 */
package bootstrap;

import analytics.Analytics;

/**
 * 行为上报：按类型记录（20 安装完成）
 */
public final class AgreementHelper {

    private AgreementHelper() {
    }

    public static void report(int type, String value) {
        Analytics.record("report", type, value);
    }
}
