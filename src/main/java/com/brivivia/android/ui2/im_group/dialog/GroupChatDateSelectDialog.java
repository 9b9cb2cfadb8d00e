package com.brivivia.android.ui2.im_group.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 群聊按日期查找：在给定范围内选一天
 */
public class GroupChatDateSelectDialog extends Dialog {

    /** Receives the picked day as yyyy-MM-dd. */
    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    /** The format of the range and of showWithDate. */
    private final SimpleDateFormat rangeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public final DatePicker datePicker;
    public final TextView confirmView;

    /** start and end (yyyy-MM-dd HH:mm) bound the days that can be picked. */
    public GroupChatDateSelectDialog(Activity activity, OnDateSelectedListener listener, String start, String end) {
        super(activity, R.style.AppDialog);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(activity);
        datePicker.setMinDate(parse(start));
        datePicker.setMaxDate(parse(end));
        root.addView(datePicker);
        confirmView = new TextView(activity);
        confirmView.setText("确定");
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setMinHeight((int) (48 * activity.getResources().getDisplayMetrics().density));
        confirmView.setOnClickListener(v -> {
            dismiss();
            listener.onDateSelected(String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(),
                    datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
        });
        root.addView(confirmView);
        setContentView(root);
    }

    /** Shows the dialog on the day of date (yyyy-MM-dd HH:mm). */
    public void showWithDate(String date) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(parse(date));
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        show();
    }

    /** Milliseconds; the current time for text that does not parse. */
    private long parse(String date) {
        try {
            return rangeFormat.parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }
}
