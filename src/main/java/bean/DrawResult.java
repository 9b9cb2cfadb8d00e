/*
 * Gson fills the result of a draw request from the JSON keys named in the annotations; only
 * getters are offered, so it stays read-only after parsing.
 */
package bean;

import com.google.gson.annotations.SerializedName;

/**
 * 抽奖结果（命令 10302）
 */
public class DrawResult {
    @SerializedName("draw")
    private int draw; // 抽中的奖品在转盘上的位置
    @SerializedName("totalgold")
    private int totalGold; // 抽奖后的积分
    @SerializedName("tips")
    private String tips; // 中奖说明

    public int getDraw() {
        return draw;
    }

    public int getTotalGold() {
        return totalGold;
    }

    public String getTips() {
        return tips;
    }
}
