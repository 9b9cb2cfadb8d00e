/*
 * Answers which pay channels role purchases may offer: Alipay always, WeChat Pay only while the
 * global switch is 1.
 */
package pay;

import config.AppConfig;

/**
 * 角色购买可用的支付渠道：支付宝常开，微信支付由全局配置 wechatPaySwitch 打开
 */
public final class PayConfig {

    private PayConfig() {
    }

    public static boolean isAlipayEnabled() {
        return true;
    }

    public static boolean isWechatPayEnabled() {
        return AppConfig.wechatPaySwitch == 1;
    }
}
