package main;

/**
 * 跨页面的应用状态
 */
public final class AppState {
    /** When true, the saving-card page next shows the games the card works in, once. */
    public static boolean needShowCardDialog;

    private AppState() {
    }
}
