/*
 * Shows a channel gift code below its description, and offers one confirm button that copies the
 * code to the clipboard and confirms the copy with a toast.
 */
package x0;

import android.app.Activity;
import android.view.View;

import com.brivivia.sdk.common.utils.ActivityUtils;

import dialog.CommonDialog;
import util.ToastUtils;

/**
 * 渠道礼包弹窗，展示并复制礼包码
 */
public class ChannelGiftDialog extends CommonDialog {

    public ChannelGiftDialog(Activity activity, String giftCode, String description) {
        super(activity, description + "\n礼包码：" + giftCode);
        setDialogTitle("渠道专属礼包");
        setAutoDismiss(true);
        closeView.setVisibility(View.VISIBLE);
        setConfirm("复制礼包码", () -> {
            ActivityUtils.copyToClipboard(giftCode);
            ToastUtils.show("礼包码已复制");
        });
    }
}
