package com.brivivia.android.ui2.welfare.loader;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import net.ApiResult;
import paging.PageResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BusRegistry;

/**
 * 648 / 会员礼包列表加载：一页游戏及页头（banner、标题图、规则）
 */
public final class Gift648VipDL {
    /** The 648 gift page (AppInfo rows) and the VIP gift page (GiftVipAppEntity rows). */
    public static final int CMD_GIFT_648 = 90400;
    public static final int CMD_GIFT_VIP = 90401;

    private Gift648VipDL() {
    }

    /** A page of a gift list with the header shown above it. */
    public static class Gift648VipResp<T> extends PageResult<T> {
        @SerializedName("bannerurl")
        private String bannerUrl;
        @SerializedName("titleimageurl")
        private String titleImageUrl;
        @SerializedName("rule")
        private String ruleText;
        @SerializedName("giftvipid")
        private String giftVipId; // 最新会员礼包ID

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getTitleImageUrl() {
            return titleImageUrl;
        }

        public String getRuleText() {
            return ruleText;
        }

        public String getGiftVipId() {
            return giftVipId;
        }
    }

    /** Posts (tag, Gift648VipResp) when the page arrives, (tag) alone when it does not. */
    public static void loadPage(String tag, int cmd, Class<?> item, int page, String lastId) {
        AsyncTaskRunner.execute(() -> {
            ApiResult result = new RequestBuilder(cmd, TypeToken.getParameterized(Gift648VipResp.class, item).getType())
                    .paged(cmd, page, 10, lastId).send();
            Object resp = result.isSuccess() ? result.getData() : null;
            if (resp instanceof Gift648VipResp) {
                BusRegistry.post(tag, resp);
            } else {
                BusRegistry.post(tag);
            }
        });
    }
}
