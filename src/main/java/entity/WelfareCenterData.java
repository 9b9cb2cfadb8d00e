package entity;

import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.google.gson.annotations.SerializedName;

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
}
