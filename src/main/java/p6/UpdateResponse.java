package p6;

import com.brivivia.android.BuildConfig;

import net.BaseRequest;
import request.RequestBuilder;

/**
 * 版本更新检查
 */
public class UpdateResponse extends BaseRequest<String> {
    /** The app's code gives no number for this command; chosen from the free range 90001+. */
    public static final int CMD = 90003;

    /** Asks whether a version newer than this build exists (blocking). */
    public UpdateResponse fetch() {
        result = new RequestBuilder(CMD).addParam("versioncode", BuildConfig.VERSION_CODE).send();
        return this;
    }

    /** The UpdateInfo JSON of the newer version, or null when this build is the latest. */
    public String getJson() {
        return getData();
    }
}
