/*
 * Wraps Alipay's synchronous result map, keeping only resultStatus and result; a missing key
 * leaves that field null.
 */
package payresult;

import java.util.Map;

/**
 * 支付宝同步返回结果：resultStatus（9000 成功，6001 取消…）和 result
 */
public class AlipayResult {
    private final String resultStatus;
    private final String result;

    public AlipayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
