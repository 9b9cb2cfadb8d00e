package constant;

/**
 * 页面标签：页面请求结果在总线上投递所用的名称
 */
public final class ActivityTags {
    public static final String SETTING = "ActivityTags_SETTING";

    private ActivityTags() {
    }
}
