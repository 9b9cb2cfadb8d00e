package env;

/**
 * 运行环境开关
 */
public final class EnvironmentUtils {

    /** Forces the anti-addiction control on (SdkGlobalConfig.getControlFlag); off in a normal build. */
    public static boolean forceControl = false;

    private EnvironmentUtils() {
    }

    public static boolean isForceControl() {
        return forceControl;
    }
}
