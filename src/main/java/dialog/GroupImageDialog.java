/*
 * Shows a group's QR code as a square image in a dialog that closes when the image is tapped. A
 * string starting with "http" is loaded by Glide, with a default icon as placeholder. Any other
 * string is decoded into a bitmap on the spot.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.utils.DensityUtils;
import com.bumptech.glide.Glide;

import app.sdk.util.BitmapUtils;

/**
 * 群二维码弹窗：点按关闭
 */
public class GroupImageDialog extends Dialog {

    public GroupImageDialog(Activity activity, String url) {
        super(activity, R.style.AppDialog);
        ImageView image = new ImageView(activity);
        image.setId(R.id.iv_group_qr);
        // Both width and height use this pixel size, converted from 240 dp.
        int size = DensityUtils.dp2px(240);
        setContentView(image, new ViewGroup.LayoutParams(size, size));
        image.setOnClickListener(v -> dismiss());
        if (url.startsWith("http")) {
            Glide.with(activity).load(url).placeholder(R.drawable.app_img_default_icon).into(image);
        } else {
            // The code may also come inline, as Base64 or a data URI.
            image.setImageBitmap(BitmapUtils.decodeBase64OrDataUri(url));
        }
    }
}
