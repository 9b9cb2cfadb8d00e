/*
 * Game rows whose tip shows the launch time, either as a time today or as a month and day with a
 * time. Deciding whether the launch is today uses serverTime when it is set and the device clock
 * otherwise. setServerTime rebinds every row, so tips follow the new time.
 */
package com.brivivia.android.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 新游首发列表：游戏行的提示是首发时间（按服务器时间算今天或日期）
 */
public class NewUiGameListAdapter extends BaseGameInfoListAdapter {
    /** Server time in seconds, from the last page; 0 until one arrives (the device's time is used). */
    public long serverTime;

    public NewUiGameListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.app_item_game_hub);
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo item = getItem(position);
        // Items without an open time keep whatever tip the base binding set.
        if (item.getOpenTime() > 0) {
            holder.tvTip.setText(launchText(item.getOpenTime()));
        }
    }

    /** "今日 10:00 首发" on the server's day, else "05-20 10:00 首发". */
    public String launchText(long openTime) {
        long now = serverTime > 0 ? serverTime : System.currentTimeMillis() / 1000;
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Both times are in seconds and are turned into milliseconds. The days are compared as
        // yyyyMMdd strings in the device's default time zone, so only the calendar day counts, not
        // a 24-hour gap.
        boolean today = day.format(new Date(now * 1000)).equals(day.format(new Date(openTime * 1000)));
        String when = new SimpleDateFormat(today ? "HH:mm" : "MM-dd HH:mm", Locale.CHINA).format(new Date(openTime * 1000));
        return (today ? "今日 " : "") + when + " 首发";
    }
}
