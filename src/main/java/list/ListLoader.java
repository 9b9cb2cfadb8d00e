package list;

import com.brivivia.sdk.common.base.list.BaseListPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用列表 Presenter：按命令号分页加载某类条目
 */
public class ListLoader<T> extends BaseListPresenter<BaseListPresenter.BaseListView<T>, T> {

    private final Class<T> itemClass;
    private final int cmd;
    private final boolean sdk;
    /** Extra parameters sent with every page request. */
    private final Map<String, Object> params = new HashMap<>();
    private int pageSize = 10;

    /** sdk selects the SDK (user-centre) command family. */
    public ListLoader(BaseListView<T> view, Class<T> itemClass, int cmd, boolean sdk) {
        super(view);
        this.itemClass = itemClass;
        this.cmd = cmd;
        this.sdk = sdk;
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        loader.ListLoader.loadListWithParams(tag, page, lastId, cmd, pageSize, itemClass, sdk, params);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Adds a parameter to every page request from now on. */
    public void addParam(String key, Object value) {
        params.put(key, value);
    }
}
