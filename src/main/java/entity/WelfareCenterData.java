/*
 * Gson model of the whole welfare center page. It holds rolling banners, the VIP card, three
 * groups of items (main, bottom and extra), the games with 648 gifts, the games with VIP gifts,
 * and the latest VIP gift id. Each getter returns its field exactly as parsed. A card or list the
 * reply leaves out is null, and callers get the model's own list objects.
 */
package entity;

import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利中心数据
 */
public class WelfareCenterData {
    @SerializedName("bannerlist")
    private List<RollMsgInfo> bannerList;
    @SerializedName("vipcard")
    private WelfareCenterCard vipCard;
    @SerializedName("mainitems")
    private List<WelfareCenterItem> mainItems;
    @SerializedName("bottomitems")
    private List<WelfareCenterItem> bottomItems;
    @SerializedName("extraitems")
    private List<WelfareCenterItem> extraItems;
    @SerializedName("gift648list")
    private ArrayList<AppInfo> gift648List; // 648礼包游戏
    @SerializedName("giftviplist")
    private ArrayList<GiftVipAppEntity> giftVipList; // 会员礼包游戏
    @SerializedName("lastvipgiftid")
    private String lastVipGiftId; // 最近一个会员礼包ID

    public List<RollMsgInfo> getBannerList() {
        return bannerList;
    }

    public WelfareCenterCard getVipCard() {
        return vipCard;
    }

    public List<WelfareCenterItem> getMainItems() {
        return mainItems;
    }

    public List<WelfareCenterItem> getBottomItems() {
        return bottomItems;
    }

    public List<WelfareCenterItem> getExtraItems() {
        return extraItems;
    }

    public ArrayList<AppInfo> getGift648List() {
        return gift648List;
    }

    public ArrayList<GiftVipAppEntity> getGiftVipList() {
        return giftVipList;
    }

    public String getLastVipGiftId() {
        return lastVipGiftId;
    }
}
