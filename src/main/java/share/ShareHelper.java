/*
 * Builds a plain-text ACTION_SEND intent from a ShareInfo and opens the system chooser with the
 * title as its heading.
 */
package share;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.sdk.common.entity.ShareInfo;

/**
 * 分享：用系统分享面板发出标题、描述和链接
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static void share(Activity activity, ShareInfo info) {
        if (activity == null) {
            return;
        }
        // The text joins title, description and link with single spaces; "A", "B" and "C" give "A
        // B C".
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, info.getTitle())
                .putExtra(Intent.EXTRA_TEXT, info.getTitle() + " " + info.getDesc() + " " + info.getUrl());
        activity.startActivity(Intent.createChooser(send, info.getTitle()));
    }
}
