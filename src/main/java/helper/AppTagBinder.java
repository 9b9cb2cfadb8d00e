package helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 游戏评分和名称后缀标签的显示
 */
public final class AppTagBinder {

    private AppTagBinder() {
    }

    /** Shows the game's score; a game without one hides the score row. */
    public static void bindScore(LinearLayout layout, TextView scoreView, AppInfo app) {
        String score = app.getScoreInfo() == null ? null : app.getScoreInfo().getScore();
        layout.setVisibility(TextUtils.isEmpty(score) ? View.GONE : View.VISIBLE);
        scoreView.setText(score);
    }

    /** Shows the game's class as its tag line; a game without one hides the tag layout. */
    public static void bind(View layout, TextView tagView, AppInfo app) {
        layout.setVisibility(TextUtils.isEmpty(app.getClassName()) ? View.GONE : View.VISIBLE);
        tagView.setText(app.getClassName());
    }

    /** Shows the suffix tag after the game's name; none hides it. */
    public static void bindSuffixTag(TextView tagView, String suffix) {
        tagView.setVisibility(TextUtils.isEmpty(suffix) ? View.GONE : View.VISIBLE);
        tagView.setText(suffix);
    }
}
