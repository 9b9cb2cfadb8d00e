package app.mine;

import com.brivivia.sdk.common.base.BaseLoadPresenter;
import com.brivivia.sdk.common.entity.GameActivityInfo;

/**
 * 游戏活动Presenter
 */
public class GameActivityListPresenter extends BaseLoadPresenter<GameActivityListPresenter.GameActivityListView, GameActivityInfo> {

    public interface GameActivityListView extends BaseLoadPresenter.LoadView<GameActivityInfo> {
    }

    public GameActivityListPresenter(GameActivityListView listViewDelegate) {
        super(listViewDelegate);
    }

    /**
     * The base loader builds items of this class.
     */
    @Override
    public Class getItemClass() {
        return GameActivityInfo.class;
    }

    /**
     * Fixed request type 814 given to BaseLoadPresenter for this list.
     */
    @Override
    public int getRequestType() {
        return 814;
    }
}
