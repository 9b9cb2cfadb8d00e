package app.sdk.util;

import android.text.TextUtils;

/**
 * 文本中链接文字的位置
 */
public final class LinkSpanHelper {

    private LinkSpanHelper() {
    }

    /** {start, end} of the first occurrence of part in text, or null when it is not there. */
    public static int[] findRange(String text, String part) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(part)) {
            return null;
        }
        int start = text.indexOf(part);
        return start < 0 ? null : new int[]{start, start + part.length()};
    }
}
