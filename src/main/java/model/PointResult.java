/*
 * Gson-mapped amount that can be withdrawn for a sale price; isShowError is true only when
 * showerror is exactly 1.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * 出售价格对应的可提现金额
 */
public class PointResult {
    @SerializedName("point")
    private int point;
    @SerializedName("showerror")
    private int showError; // 1 价格不合规，提示原因

    public int getPoint() {
        return point;
    }

    public boolean isShowError() {
        return showError == 1;
    }
}
