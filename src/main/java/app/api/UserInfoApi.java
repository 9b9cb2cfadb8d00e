/*
 * Updates the user's profile fields on the server and copies accepted changes into the locally
 * held UserInfo. Each updateX method calls updateUserInfo with its own event name and placeholder
 * values for the other fields. buildUpdateInfoRequest leaves those placeholders out of the
 * request, so only the one changed field is sent.
 */
package app.api;

import request.BusDispatcher;

import android.text.TextUtils;

import com.brivivia.sdk.common.user.UserInfo;

import task.AsyncTaskRunner;

import net.ApiResult;

import account.UserSession;

import request.RequestBuilder;

public class UserInfoApi {

    public static ApiResult buildUpdateInfoRequest(int sex, String nickname, String province, String city, String birthdate) {
        RequestBuilder builder = new RequestBuilder(115);
        // -1 marks no change of sex and an empty string marks no change for a text field; for
        // example, updateArea with a province and a city sends only those two params.
        if (sex != -1) {
            builder.addParam("sex", sex);
        }
        if (!TextUtils.isEmpty(nickname)) {
            builder.addParam("nickname", nickname);
        }
        if (!TextUtils.isEmpty(province)) {
            builder.addParam("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            builder.addParam("city", city);
        }
        if (!TextUtils.isEmpty(birthdate)) {
            builder.addParam("birth", birthdate);
        }
        return builder.submit();
    }

    public static ApiResult requestUpdateInfo(int sex, String nickname, String province, String city, String birthdate) {
        return buildUpdateInfoRequest(sex, nickname, province, city, birthdate);
    }

    public static void updateUserInfo(final String cmd, final int sex, final String nickname, final String province, final String city, final String birthdate) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult result = requestUpdateInfo(sex, nickname, province, city, birthdate);
                if (result.isSuccess()) {
                    // The local copy changes only after the server accepts the update and only
                    // when a session user exists; the success event is posted in either case.
                    UserInfo userInfo = UserSession.getUserInfo();
                    if (null != userInfo) {
                        // Only sex, area and birth updates are copied locally; a nickname update
                        // leaves the local UserInfo unchanged.
                        if ("BUS_UPDATE_SEX".equals(cmd)) {
                            userInfo.setSex(sex);
                        }
                        if ("BUS_UPDATE_AREA".equals(cmd)) {
                            userInfo.setProvince(province);
                            userInfo.setCity(city);
                        }
                        if ("BUS_UPDATE_BIRTH".equals(cmd)) {
                            userInfo.setBirthdate(birthdate);
                        }
                    }
                    BusDispatcher.postSuccess(cmd);
                } else {
                    BusDispatcher.postFailure(cmd, result.getMessage());
                }
            }
        });
    }

    public static void updateArea(String province, String city) {
        updateUserInfo("BUS_UPDATE_AREA", -1, "", province, city, "");
    }

    public static void updateBirth(String birthdate) {
        updateUserInfo("BUS_UPDATE_BIRTH", -1, "", "", "", birthdate);
    }

    public static void updateNickname(String nickname) {
        updateUserInfo("BUS_UPDATE_NICKNAME", -1, nickname, "", "", "");
    }

    public static void updateSex(int sex) {
        updateUserInfo("BUS_UPDATE_SEX", sex, "", "", "", "");
    }
}
