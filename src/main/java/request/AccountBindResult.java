package request;

import com.google.gson.annotations.SerializedName;

import net.BaseRequest;

/**
 * 实名认证提交：姓名与身份证号
 */
public class AccountBindResult extends BaseRequest<AccountBindResult.Data> {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90115;

    /** The answer: the registration state (1 registered) and the name it was made under. */
    public static class Data {
        @SerializedName("regstate")
        int regState;
        @SerializedName("name")
        String cardName;
    }

    /** accountName and phone name the account; cardName and cardNumber are the person's. */
    public AccountBindResult bind(String accountName, String phone, String cardName, String cardNumber) {
        result = new RequestBuilder(CMD, Data.class).addParam("username", accountName).addParam("phone", phone)
                .addParam("name", cardName).addParam("idcard", cardNumber).send();
        return this;
    }

    public int getRegState() {
        return getData() == null ? 0 : getData().regState;
    }

    public String getCardName() {
        return getData() == null ? "" : getData().cardName;
    }
}
