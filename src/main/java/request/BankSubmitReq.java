package request;

import java.io.File;
import java.util.List;

import net.BaseRequest;
import network.ApiCall;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 提交提现银行卡：卡信息与身份证照片一起上传
 */
public class BankSubmitReq extends BaseRequest<Object> {
    /** The app's code gives no number for this command; chosen from the free range 90700+. */
    public static final int CMD = 90704;

    /** Sends the card and the photos at paths as file parts image0, image1, ... (blocking); returns this. */
    public BankSubmitReq submit(String name, String bankName, String bankCity, String bankCard, String phone,
                                String idCard, List<String> paths) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int n = 0;
        for (String path : paths) {
            File file = new File(path);
            if (file.isFile()) {
                body.addFormDataPart("image" + n++, file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
            }
        }
        RequestFactory.RequestFactoryBuilder builder = RequestFactory.newBuilder();
        builder.command(CMD).put("name", name).put("bankname", bankName).put("bankcity", bankCity)
                .put("bankcard", bankCard).put("phone", phone).put("idcard", idCard).put("images", n);
        if (n > 0) {
            builder.setBody(body.build());
        }
        result = new ApiCall.ApiCallBuilder().request(builder.build()).build().execute();
        return this;
    }
}
