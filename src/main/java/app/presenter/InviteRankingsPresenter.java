package app.presenter;

import com.brivivia.android.common.entity.InviteRankInfo;

import java.util.Collections;
import java.util.List;

/**
 * 邀请排行榜 Presenter：按服务器顺序分页加载，本地可改排序，设置榜上是否显示我的名字
 */
public class InviteRankingsPresenter extends RankingsPresenter<InviteRankingsPresenter.InviteRankingsView, InviteRankInfo> {
    /** The ranking by gold coins earned; the page also carries my "showname" mode. */
    public static final int CMD_RANKINGS = 90507;
    /** Param mode: 1 shows my name on the ranking, 2 hides it. */
    public static final int CMD_SHOW_NAME = 90509;

    /** The order the page shows: 0 by gold coins (the server's order), 1 by invited count. */
    public int sortMode;

    public InviteRankingsPresenter(InviteRankingsView view) {
        super(view, CMD_RANKINGS, CMD_SHOW_NAME, "showname", InviteRankInfo.class);
    }

    @Override
    protected void onModeLoaded(int mode) {
        view.onShowNameSuccess(mode);
    }

    @Override
    protected void onModeFailed() {
        view.onShowNameFailed();
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public void sortByGoCoin(List<InviteRankInfo> list) {
        Collections.sort(list, (a, b) -> Long.compare(b.getGoCoin(), a.getGoCoin()));
    }

    public void sortByCount(List<InviteRankInfo> list) {
        Collections.sort(list, (a, b) -> Integer.compare(b.getCount(), a.getCount()));
    }

    public void setShowNameMode(int mode) {
        setMode(mode);
    }

    public interface InviteRankingsView extends RankingsPresenter.RankingsView<InviteRankInfo> {
        /** The mode of my name on the ranking is now this one (1 shown, 2 hidden). */
        void onShowNameSuccess(int mode);

        void onShowNameFailed();
    }
}
