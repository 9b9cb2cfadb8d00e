/*
 * Backs a sort menu list: each string becomes a padded text row, coloured with the theme colour
 * when its position is the selected one and with the title colour otherwise.
 */
package w0;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivivia.android.R;

import java.util.List;

/**
 * 排序弹出菜单：选中项高亮
 */
public class SortPopupAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> items;
    /**
     * Starts at 0, so the first item is highlighted until another position is set.
     */
    private int selectedPosition;

    public SortPopupAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; padding, gravity, text and colour
        // are all set again, so nothing from its earlier item remains.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setText(getItem(position));
        view.setTextColor(context.getResources().getColor(position == selectedPosition ? R.color.ppx_theme : R.color.ppx_text_title, null));
        return view;
    }
}
