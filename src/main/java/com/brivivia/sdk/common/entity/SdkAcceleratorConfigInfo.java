package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 加速配置
 */
public class SdkAcceleratorConfigInfo {
    /** The game's speed multiple; 1 is normal speed. */
    @SerializedName("speed")
    private float speed = 1;
    /** The multiples the user may pick. */
    @SerializedName("speeds")
    private List<Float> speeds;

    public float getSpeed() {
        return speed;
    }

    public List<Float> getSpeeds() {
        return speeds;
    }
}
