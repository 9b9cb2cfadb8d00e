/*
 * Shows one group notice passed through the intent, and finishes at once when none was passed.
 * bindNotice fills the pin icon, title, HTML body, publish time and an optional jump button. A
 * long press on the body copies its rendered text.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import app.main.AppRouter;

import com.brivivia.android.databinding.AppActivityGroupNoticeDetailBinding;
import com.brivivia.android.ui2.im_group.adapter.GroupNoticeListAdapter;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import presenter.GroupNoticeDetailContract;

import java.util.Date;

import util.ToastUtils;

/**
 * 群公告详情
 */
public class GroupNoticeDetailActivity extends BaseGroupActivity<GroupNoticeDetailContract> {

    public AppActivityGroupNoticeDetailBinding binding;

    public String groupId;
    public GroupNoticeInfo noticeInfo;

    @Override
    public View createContentView() {
        binding = AppActivityGroupNoticeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        noticeInfo = getIntent().getParcelableExtra("INTENT_GROUP_NOTICE_INFO");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindNotice();
    }

    public final void bindNotice() {
        if (noticeInfo == null) {
            finish();
            return;
        }
        // Only a topFlag of 1 shows the pin icon; any other value hides it.
        binding.ivTop.setVisibility(noticeInfo.getTopFlag() == 1 ? View.VISIBLE : View.GONE);
        binding.tvTitle.setText(noticeInfo.getTitle());
        String contentStr = noticeInfo.getContent();
        // A null body becomes empty text so that Html.fromHtml always gets a string.
        if (contentStr == null) {
            contentStr = "";
        }
        // API 24 and later use the overload that takes flags, in compact mode. Older versions use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvContent.setText(Html.fromHtml(contentStr, Html.FROM_HTML_MODE_COMPACT, null, null));
        } else {
            binding.tvContent.setText(Html.fromHtml(contentStr));
        }
        // publishTime is in seconds and is scaled to milliseconds, e.g. 90 becomes 90000. It is
        // then formatted with the list adapter's shared formatter, so the list and the detail show
        // the same format.
        binding.tvTime.setText(GroupNoticeListAdapter.dateFormat.format(new Date(noticeInfo.getPublishTime() * 1000L)));

        // Blank button text falls back to a default label. The button itself is shown only when
        // jump info exists.
        if (!TextUtils.isEmpty(noticeInfo.getButtonText())) {
            binding.tvJump.setText(noticeInfo.getButtonText());
        } else {
            binding.tvJump.setText("点击前往");
        }
        if (noticeInfo.getJumpInfo() != null) {
            binding.tvJump.setVisibility(View.VISIBLE);
            binding.tvJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLinkClicked(view);
                }
            });
        } else {
            binding.tvJump.setVisibility(View.GONE);
        }

        binding.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return onContentLongClick(view);
            }
        });
    }

    private void onLinkClicked(View view) {
        if (noticeInfo == null) {
            return;
        }
        // Checked again at click time before the jump info is routed.
        if (noticeInfo.getJumpInfo() != null) {
            AppRouter.openJump(noticeInfo.getJumpInfo());
        }
    }

    private boolean onContentLongClick(View view) {
        // Copies the rendered text, so the HTML markup from the notice is not included.
        String content = binding.tvContent.getText().toString();
        ActivityUtils.copyToClipboard(content);
        ToastUtils.show("复制成功");
        // Returning false reports the long press as not consumed.
        return false;
    }

    @Override
    public GroupNoticeDetailContract createPresenter() {
        return new GroupNoticeDetailContract(this);
    }
}
