/*
 * Builds the placeholder a message search shows when nothing matches: an empty-search icon above a
 * fixed centred text.
 */
package helper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * 群聊消息搜索的无结果视图
 */
public class SearchMsgHelper {

    public View createNoResultView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Only the top drawable is set, so the icon sits above the text.
        view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.app_ic_group_chat_search_empty, 0, 0);
        view.setText("没有找到相关消息");
        return view;
    }
}
