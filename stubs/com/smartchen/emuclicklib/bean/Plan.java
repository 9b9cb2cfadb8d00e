/*
 * Stand-in for the smartchen emuclicklib Plan (an auto-click plan), which is not served: only the members the
 * app calls, read from the plan's JSON.
 */
package com.smartchen.emuclicklib.bean;

public class Plan {
    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
