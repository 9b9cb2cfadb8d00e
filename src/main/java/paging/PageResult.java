package paging;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 分页结果：{list, page, total, hasmore, lastid, servertime, ...}
 */
public class PageResult<T> {
    @SerializedName("list")
    private List<T> list;
    @SerializedName("page")
    private int page;
    @SerializedName("total")
    private int total;
    @SerializedName("hasmore")
    private int hasMore;
    @SerializedName("servertime")
    private long serverTime;
    @SerializedName("extrainfo")
    private String extraInfo; // 列表附带的说明，如转游提示
    /** Data beside the list, as JSON text (e.g. the coupons shown above the coupon zone). */
    @SerializedName("extra")
    private String extra;
    /** The page's raw JSON, for fields beside the list (set when the page is parsed). */
    private transient String json;

    /** The Type of PageResult<item>, to register a paged command's result. */
    public static Type pageTypeOf(Class<?> item) {
        return TypeToken.getParameterized(PageResult.class, item).getType();
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getCurrentPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /** 1 when a further page exists. */
    public int getHasMore() {
        return hasMore;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public long getServerTime() {
        return serverTime;
    }

    public String getExtra() {
        return extra;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
