/*
 * Shows saved accounts as a vertical list of rows in a popup. Each row has a name that selects the
 * account and a × that deletes it. setAccounts rebuilds all rows, and clicks go to the listener
 * given through setOnAccountsOperateListener, read at click time so a listener set later still
 * reaches existing rows.
 */
package app.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页的已保存账号下拉：选中填入账号，点 × 删除
 */
public class AccountPopupWindow extends PopupWindow {

    /**
     * Both callbacks receive the row's index and account; neither changes the rows here.
     */
    public interface OnAccountsOperateListener {
        void onAccountDeleted(int position, UserInfo userInfo);

        void onAccountSelected(int position, UserInfo userInfo);
    }

    private final Activity activity;
    private final LinearLayout list;
    private OnAccountsOperateListener listener;

    /** type: 1 on the phone login page, 0 on the account page; both list the accounts by name. */
    public AccountPopupWindow(Activity activity, int type) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touch and focus lets a touch outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnAccountsOperateListener(OnAccountsOperateListener listener) {
        this.listener = listener;
    }

    /** One row per account; the list is copied, so the caller's later edits do not reach the rows. */
    public void setAccounts(List<UserInfo> accounts) {
        // Old rows are removed first, so a second call replaces rather than appends; an empty list
        // leaves the popup with no rows.
        list.removeAllViews();
        List<UserInfo> items = new ArrayList<>(accounts);
        int padding = DensityUtils.dp2px(12);
        for (int i = 0; i < items.size(); i++) {
            // position is the index in this copy, fixed when the row is built. After a delete, the
            // positions stay as they were until setAccounts is called again.
            final int position = i;
            final UserInfo user = items.get(i);
            LinearLayout row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView name = new TextView(activity);
            name.setPadding(padding, padding, padding, padding);
            name.setText(user.getUserName());
            name.setOnClickListener(v -> {
                // Clicks made before any listener is set do nothing.
                if (listener != null) {
                    listener.onAccountSelected(position, user);
                }
            });
            // Width 0 with weight 1 gives the name all the space left over, which keeps × at the
            // row's right end at its natural width.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView delete = new TextView(activity);
            delete.setPadding(padding, padding, padding, padding);
            delete.setText("×");
            delete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAccountDeleted(position, user);
                }
            });
            row.addView(delete);
            list.addView(row);
        }
    }
}
