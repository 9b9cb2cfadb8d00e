/*
 * Loads a user's head image, cropped to a circle, and an optional frame over it, into the two
 * image views of an IndividuationUserImageView through Glide.
 */
package helper;

import android.text.TextUtils;

import com.brivivia.android.R;
import com.brivivia.android.ui2.individuation.widget.IndividuationUserImageView;
import com.bumptech.glide.Glide;

/**
 * 加载用户头像和头像框
 */
public final class AvatarLoader {

    private AvatarLoader() {
    }

    /** The head image (the default head when empty) and, when given, its frame. */
    public static void loadAvatar(IndividuationUserImageView view, String avatarUrl, String frameUrl) {
        Glide.with(view).load(avatarUrl).placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default).circleCrop().into(view.headView);
        // An empty frame URL clears the frame view, so a view that is shown again does not keep an
        // earlier frame.
        if (TextUtils.isEmpty(frameUrl)) {
            view.frameView.setImageDrawable(null);
        } else {
            Glide.with(view).load(frameUrl).into(view.frameView);
        }
    }
}
