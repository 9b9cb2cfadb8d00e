/*
 * Holds the monitoring debug mode as an int; the class offers only a setter for it.
 */
package monitoring;

/**
 * 监控配置
 */
public class MonitorConfig {
    private int debugMode;

    public void setDebugMode(int debugMode) {
        this.debugMode = debugMode;
    }
}
