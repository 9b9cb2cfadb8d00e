/*
 * Lists the user's questions or answers in the shared title, content and time row, chosen by the
 * type given at construction. It also offers bindUserInfo and UserInfoHoler, which fill a head
 * image and a nickname in any layout holding those two view ids.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.bumptech.glide.Glide;

/**
 * 问答列表：提问（类型 1）显示游戏和回答数，回答（类型 2）显示所答的提问和回答
 */
public class MyQaListAdapter extends MineRowAdapter<QaInfo> {
    public static final int TYPE_QUESTION = 1;

    private final int type;

    public MyQaListAdapter(int type) {
        this.type = type;
    }

    @Override
    public String[] texts(QaInfo item) {
        // Any type other than TYPE_QUESTION takes the answer branch. For example, a question with
        // app name X and 3 answers reads "X · 3个回答".
        if (type == TYPE_QUESTION) {
            return new String[]{item.getQuestion(), item.getAppName() + " · " + item.getAnswerCount() + "个回答"};
        }
        return new String[]{item.getContent(), "回答了：" + item.getQuestion()};
    }

    @Override
    public long time(QaInfo item) {
        return item.getTime();
    }

    /** Shows a user's head image and nickname in a layout holding iv_user_head and tv_username. */
    public static void bindUserInfo(UserInfo userInfo, UserInfoHoler holder) {
        holder.usernameView.setText(userInfo.getNickName());
        // The default head shows until the image loads.
        Glide.with(holder.headView).load(userInfo.getUserHeadUrl()).placeholder(R.drawable.app_ic_head_default)
                .into(holder.headView);
    }

    /** The user views of a layout. */
    public static class UserInfoHoler {
        public final ImageView headView;
        public final TextView usernameView;

        /**
         * The views are looked up once, so one holder can be kept per layout and rebound with
         * different users.
         */
        public UserInfoHoler(View layout) {
            headView = layout.findViewById(R.id.iv_user_head);
            usernameView = layout.findViewById(R.id.tv_username);
        }
    }
}
