package app.api;

import android.text.TextUtils;

import com.brivivia.android.common.entity.RecycleAltAccountInfo;

import bean.RecycleResult;
import task.AsyncTaskRunner;
import request.BusDispatcher;
import request.RequestBuilder;
import util.BusRegistry;
import net.ApiResult;
import paging.PageResult;

public class RecycleRedeemLoader {

    /**
     * i is the page, str2 is passed to paged(), i2 is the state and i3 selects the command (1
     * gives 12113).
     */
    public static void recycleAltAccountAsync(final String str, final int i, final String str2, final int i2, final int i3) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = requestRecycle(i2, i3, i, str2);
                if (apiResult != null && apiResult.isSuccess()) {
                    PageResult pageResult = (PageResult) apiResult.getData();
                    if (pageResult != null) {
                        // Posts the page and its list. A failed call or a missing page posts only
                        // the tag.
                        BusRegistry.post(str, pageResult, pageResult.getList());
                    } else {
                        BusRegistry.post(str);
                    }
                } else {
                    BusRegistry.post(str);
                }
            }
        });
    }

    /**
     * i and i2 are not sent to the server. They are echoed back in RecycleResult so the subscriber
     * knows which mode and state this outcome belongs to.
     */
    public static void redeemAltAccountAsync(final int i, final int i2, final int i3, final int i4, final String str, final String str2, final String str3, final String str4) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = requestRedeem(i3, i4, str, str2, str3, str4);
                RecycleResult recycleResult = new RecycleResult();
                recycleResult.setMode(i);
                recycleResult.setState(i2);
                BusDispatcher.postOutcome("RECYCLE_OR_REDEMPTION_ALT", apiResult.isSuccess(), apiResult.getMessage(), recycleResult);
            }
        });
    }

    public static ApiResult buildRecycleRequest(int i, int i2, int i3, String str) {
        int i4;
        // Selector 1 uses command 12113 and any other value uses 19101. Pages hold 10 items.
        if (i2 == 1) {
            i4 = 12113;
        } else {
            i4 = 19101;
        }
        return new RequestBuilder(i4, PageResult.pageTypeOf(RecycleAltAccountInfo.class)).paged(i4, i3, 10, str).addParam("state", i).send();
    }

    public static ApiResult buildRedeemRequest(int i, int i2, String str, String str2, String str3, String str4) {
        // Same selector as recycling: 1 gives 12114, anything else gives 19102.
        int i5 = i2 == 1 ? 12114 : 19102;
        RequestBuilder put = new RequestBuilder(i5).addParam("state", i).addParam("dataid", str).addParam("altid", str2).addParam("coin", str3);
        // smscode is sent only when non-empty.
        if (!TextUtils.isEmpty(str4)) {
            put.addParam("smscode", str4);
        }
        return put.send();
    }

    public static ApiResult requestRecycle(int i, int i2, int i3, String str) {
        return buildRecycleRequest(i, i2, i3, str);
    }

    public static ApiResult requestRedeem(int i, int i2, String str, String str2, String str3, String str4) {
        return buildRedeemRequest(i, i2, str, str2, str3, str4);
    }
}
