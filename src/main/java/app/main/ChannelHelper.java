/*
 * Answers channel questions by comparing the fixed literal "YOUYO", lowercased to "youyo", against
 * one channel name per predicate. As a result, isYouyoChannel and isYouyoOrKhy return true and
 * every other single-channel predicate returns false. The group predicates are built up from the
 * single predicates: isGroupB is contained in isGroupA. The feature switches at the end read those
 * groups. isGeneralChannel is the only check that also looks at runtime state, namely the package
 * name of the running application.
 */
package app.main;

import android.text.TextUtils;

import com.brivivia.android.ThisApplication;

import java.util.Locale;

/**
 * @desc 渠道控制帮助类
 */

public class ChannelHelper {

    /**
     * 判断是否是主渠道
     */
    public static boolean isGeneralChannel() {
        // The variant check runs first, so a variant package is never treated as the general
        // channel, whatever the channel literal is.
        if (isVariantPackage()) {
            return false;
        }
        // These five channels are excluded from the general channel. With the literal "youyo" none
        // of them match, so a non-variant package reaches the final true.
        if (isLingdianyizheChannel() || isBtgoHeziAltChannel() || isZhekoushidaiChannel() || isZhangyuChannel() || isBtgoHeziChannel()) {
            return false;
        }
        return true;
    }

    public static boolean isVariantPackage() {
        // If the application instance does not exist yet or its package name is empty, the method
        // returns false instead of calling contains on missing data.
        if (ThisApplication.getInstance() != null && !TextUtils.isEmpty(ThisApplication.getInstance().getPackageName())) {
            // This is a substring match, so ".variant" anywhere in the package name counts, not
            // only as a suffix.
            return ThisApplication.getInstance().getPackageName().contains(".variant");
        }
        return false;
    }

    public static boolean isGroupA() {
        // Group A is group B plus the zhong group, the quduo alias and khy. With "youyo" each of
        // these parts is false, so the result is false.
        return isGroupB() || isZhongGroup() || isQuduoAlias() || isKhyChannel();
    }
    public static boolean isGroupB() {
        return isQuwanChannel() || isYingheChannel() || isYiqiwanChannel() || isSuquChannel() || isLingdianyizheChannel() || isBtgoHeziAltChannel() || isZhekoushidaiChannel()
                ||isBtgoHeziChannel();
    }

    public static boolean isQuwanChannel() {
        // Lowercasing with Locale.ROOT makes the comparison independent of the device locale. Two
        // names map to this channel.
        return "YOUYO".toLowerCase(Locale.ROOT).equals("quwan") ||
                "YOUYO".toLowerCase(Locale.ROOT).equals("quwan15");
    }

    public static boolean isBtgoChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("btgo");
    }

    public static boolean isKhyChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("khy");
    }

    public static boolean isQuduoChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("quduo");
    }

    public static boolean isQuduoAlias() {
        // This delegates to isQuduoChannel, so both return the same result.
        return isQuduoChannel();
    }

    public static boolean isSuquChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("suqu");
    }
    public static boolean isBtgoHeziChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("btgohezi");
    }
    public static boolean isBtgoHeziAltChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("bthezi");
    }

    public static boolean isChannelDisabled() {
        // This is a constant; it returns false regardless of channel or package.
        return false;
    }

    public static boolean isLingdianyizheChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("lingdianyizhe");
    }

    public static boolean isYiqiwanChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("yiqiwan");
    }

    public static boolean isYingheChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("yinghe");
    }

    public static boolean isZhekoushidaiChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("zhekoushidai");
    }

    public static boolean isYouyoChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("youyo");
    }

    public static boolean isYouyoOrKhy() {
        // Evaluates to true here, because "youyo" matches isYouyoChannel.
        return isYouyoChannel() || isKhyChannel();
    }

    public static boolean isZhangyuChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("zhangyu");
    }

    public static boolean isZhongzhongChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("zhongzhong");
    }

    public static boolean isZhongGroup() {
        // Combines four channel names; all of them are false for "youyo".
        return isZhongzhongChannel() || isDuoyuChannel() || isZhongwanChannel() || isLingdianChannel();
    }
    public static boolean isDuoyuChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("duoyu");
    }
    public static boolean isLingdianChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("lingdian");
    }
    public static boolean isZhongwanChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("zhongwan");
    }

    public static boolean isCoreChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("core");
    }

    public static boolean isPartnerChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("partner");
    }

    public static boolean isCustomChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("custom");
    }

    public static boolean isLiteChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("lite");
    }

    public static boolean isBasicChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("basic");
    }

    public static boolean isMailiangChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("mailiang");
    }

    public static boolean isStreamerVersion() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("streamer");
    }

    public static boolean isStoreChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("store");
    }

    public static boolean isMarketChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("market");
    }

    public static boolean isOemChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("oem");
    }

    public static boolean isAuditChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("audit");
    }

    public static boolean isOwnChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("own");
    }

    public static boolean isAliasChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("alias");
    }

    public static boolean isAffiliateChannel() {
        return "YOUYO".toLowerCase(Locale.ROOT).equals("affiliate");
    }

    /**
     * 我的页是否显示更多入口：只有 A 组渠道显示
     */
    public static boolean isEntryEnabled() {
        // Follows isGroupA. With the current literal isGroupA is false, so the entry stays hidden.
        return isGroupA();
    }

    /**
     * 福利币是否进入福利币页面（否则弹说明）：youyo 与 khy 渠道
     */
    public static boolean isWelfarePageEnabled() {
        // Returns true for the current literal, through the isYouyoChannel branch.
        return isYouyoOrKhy();
    }

}
