package app.presenter;

import com.brivivia.sdk.common.user.UserInfo;

/**
 * 充值排行榜 Presenter：按服务器顺序分页加载，设置榜上是否显示我的名字
 */
public class RechargeRankingsPresenter extends RankingsPresenter<RechargeRankingsPresenter.RechargeRankingsView, UserInfo> {
    /** The recharge ranking; the page also carries my "namemode". */
    public static final int CMD_RANKINGS = 90508;
    /** Param mode: 1 shows my name on the ranking, 2 hides it. */
    public static final int CMD_NAME_MODE = 90510;

    public RechargeRankingsPresenter(RechargeRankingsView view) {
        super(view, CMD_RANKINGS, CMD_NAME_MODE, "namemode", UserInfo.class);
    }

    @Override
    protected void onModeLoaded(int mode) {
        view.onNameDisplayModeLoaded(mode);
    }

    @Override
    protected void onModeFailed() {
        view.onNameDisplayModeChangeFailed();
    }

    public void changeNameDisplayMode(int mode) {
        setMode(mode);
    }

    public interface RechargeRankingsView extends RankingsPresenter.RankingsView<UserInfo> {
        /** My name's mode on the ranking (1 shown, 2 hidden), loaded or just changed. */
        void onNameDisplayModeLoaded(int nameDisplayMode);

        void onNameDisplayModeChangeFailed();
    }
}
