/*
 * Mutable holder of a recycle or redeem outcome; mode and state stay 0 until set.
 */
package bean;

/**
 * 回收或赎回小号的结果：所在标签（1 回收，2 赎回）和状态
 */
public class RecycleResult {
    private int mode;
    private int state;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
