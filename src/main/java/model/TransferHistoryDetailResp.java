/*
 * Holds one transfer-history detail in a settable wrapper, so a loader can hand the result over as
 * a single object.
 */
package model;

import com.brivivia.android.common.entity.TransferHistoryDetailInfo;

/**
 * 转游记录详情应答
 */
public class TransferHistoryDetailResp {
    private TransferHistoryDetailInfo detailInfo;

    public TransferHistoryDetailInfo getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(TransferHistoryDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }
}
