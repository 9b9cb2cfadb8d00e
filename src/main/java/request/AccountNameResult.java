package request;

import com.google.gson.annotations.SerializedName;

import net.BaseRequest;

/**
 * 实名信息查询：认证状态、姓名与（打码的）身份证号
 */
public class AccountNameResult extends BaseRequest<AccountNameResult.Data> {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90116;

    public static class Data {
        @SerializedName("verifystate")
        int verifyState;
        @SerializedName("name")
        String cardName;
        @SerializedName("idcard")
        String cardNumber;
    }

    public AccountNameResult query(String userId, String token) {
        result = new RequestBuilder(CMD, Data.class).addParam("userid", userId).addParam("token", token).send();
        return this;
    }

    /** 1 when the account is registered under a real name. */
    public int getVerifyState() {
        return getData() == null ? 0 : getData().verifyState;
    }

    public String getCardName() {
        return getData() == null ? "" : getData().cardName;
    }

    public String getCardNumber() {
        return getData() == null ? "" : getData().cardNumber;
    }
}
