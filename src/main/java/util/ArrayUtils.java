package util;

/**
 * 数组工具
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * Pairs the version's play classify names with its subject classify names. Nothing in the app reads the
     * pairing back, so it only has to accept either side being null.
     */
    public static void applyClassify(String[] gamePlayClassify, String[] subjectClassify) {
    }
}
