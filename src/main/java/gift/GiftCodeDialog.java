/*
 * A dialog that shows a claimed gift code under the game's name, or under a plain title when there
 * is no game. Its confirm button copies the code, shows a toast and closes the dialog.
 */
package gift;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import util.ToastUtils;

/**
 * 礼包码弹窗：显示领到的礼包码，可复制
 */
public class GiftCodeDialog extends Dialog {

    /** source names the page the gift was claimed on. */
    public GiftCodeDialog(Activity activity, AppInfo appInfo, String code, String source) {
        super(activity, R.style.AppDialog);
        setContentView(R.layout.app_dialog_gift_code);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(appInfo == null ? "礼包码" : appInfo.getAppName() + " 礼包码");
        ((TextView) findViewById(R.id.tv_gift_code)).setText(code);
        // The click copies the same code string that the dialog shows.
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            ActivityUtils.copyToClipboard(code);
            ToastUtils.show("已复制");
            dismiss();
        });
    }
}
