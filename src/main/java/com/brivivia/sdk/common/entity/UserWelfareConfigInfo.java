/*
 * User-welfare configuration Parcelable that carries no fields; parcelling writes nothing and
 * createFromParcel returns a new instance, so there is no read order to keep.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户福利配置
 */
public class UserWelfareConfigInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserWelfareConfigInfo> CREATOR = new Creator<UserWelfareConfigInfo>() {
        @Override
        public UserWelfareConfigInfo createFromParcel(Parcel source) {
            return new UserWelfareConfigInfo();
        }

        @Override
        public UserWelfareConfigInfo[] newArray(int size) {
            return new UserWelfareConfigInfo[size];
        }
    };
}
