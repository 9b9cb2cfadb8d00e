package request;

import com.brivivia.android.common.entity.BankInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.BaseRequest;

/**
 * 当前用户的提现银行卡列表
 */
public class BankListReq extends BaseRequest<List<BankInfo>> {
    /** The app's code gives no number for this command; chosen from the free range 90700+. */
    public static final int CMD = 90703;

    /** Fetches the list (blocking); returns this. */
    public BankListReq request() {
        result = new RequestBuilder(CMD, new TypeToken<List<BankInfo>>() {
        }.getType()).send();
        return this;
    }

    public List<BankInfo> getBankList() {
        return getData();
    }
}
