/*
 * Shows a list of games inside the shared dialog layout, one inflated row per game. Tapping a row
 * closes the dialog and opens that game's detail page with the card's source label. The confirm
 * button has no action, so it only closes the dialog.
 */
package dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import app.main.AppRouter;

/**
 * 游戏列表弹窗：点按游戏打开详情
 */
public class AppListDialog extends CommonDialog {

    public AppListDialog(Activity activity, List<AppInfo> apps) {
        super(activity, null);
        setDialogTitle("省钱卡可用游戏");
        setConfirm("知道了", null);
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (AppInfo app : apps) {
            View row = LayoutInflater.from(activity).inflate(R.layout.app_item_welfare_entrance, rows, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(app.getAppName());
            row.setOnClickListener(v -> {
                dismiss();
                AppRouter.openAppDetail(app.getAppId(), app.getAppName(), "省钱卡");
            });
            rows.addView(row);
        }
        ((LinearLayout) messageView.getParent()).addView(rows, ((LinearLayout) messageView.getParent()).indexOfChild(messageView));
    }
}
