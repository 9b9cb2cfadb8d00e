/*
 * Shows one question of an app, identified by app and question ids from the launching intent, with
 * its answers listed under a header. The header provider inflates that header and stores its views
 * in the activity's public fields. onAnswerSubmitted then fills those views with the app, the
 * asker, the question text and the answer count, and keeps the about text for the dialog. Taps on
 * the app row, the asker's avatar and the answer entry open the game page, the user's homepage, or
 * login or the answer flow.
 */
package com.brivivia.android.ui.activity;

import dialog.CommonDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui.adapter.MyQaListAdapter;
import com.brivivia.android.ui.adapter.QADetailListAdapter;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import app.AppJumper;

import helper.AppTagBinder;

import account.UserSession;

import java.lang.ref.SoftReference;

import list.BaseHeaderListAdapter;

import app.presenter.AnswerListPresenter;

/**
 * 问答详情
 */
public class QaDetailActivity
		extends BaseListActivity<AnswerListPresenter, AnswerInfo>
		implements AnswerListPresenter.AnswerListView, View.OnClickListener {
	/**
	 * Intent extra key for the app id, read by getIntentData and onNewIntent.
	 */
	public static String EXTRA_APP_ID = "KEY_APP_ID";
	/**
	 * Intent extra key for the question id, read in the same two places.
	 */
	public static String EXTRA_QA_ID = "KEY_QA_ID";

	public String appId;
	public String qaId;

	public RelativeLayout userInfoLayout;
	public LinearLayout appInfoLayout;
	public ImageView appIconView;
	public TextView gameNameView;
	public BigMagicButton magicButton;
	public RoundedImageView userHeadView;
	public TextView usernameView;
	public TextView askTextView;
	public TextView answerCountView;
	public View bottomView;
	public TextView suffixTagView;

	public AppInfo appInfo;
	public QaInfo qaInfo;
	public String aboutText;

	@Override
	public int getLayoutId() {
		return R.layout.app_activity_qa_detail;
	}

	@Nullable
	@Override
	public BaseRecyclerAdapter<AnswerInfo, ?> createAdapter() {
		return new QADetailListAdapter();
	}

	/**
	 * Answer rows have no tap action.
	 */
	@Override
	public void onItemClick(int pos, AnswerInfo qaInfo) {
	}

	@Override
	public ListHelper.ListViewAdapter createListViewAdapter() {
		return new QaDetailHeaderProvider(this);
	}

	@Override
	public AnswerListPresenter createPresenter() {
		// Both ids must already be set by getIntentData, because the presenter gets them only here
		// or later through the setters in onNewIntent.
		return new AnswerListPresenter(this, appId, qaId);
	}

	/**
	 * 显示关于弹窗
	 */
	public final void showAboutDialog() {
		// Does nothing until onAnswerSubmitted has stored an about text that is not empty.
		if (!TextUtils.isEmpty(aboutText)) {
			CommonDialog dialog = new CommonDialog(this, aboutText);
			dialog.setDialogTitle("关于问答");
			dialog.messageView.setText(aboutText);
			dialog.cancelView.setVisibility(View.GONE);
			dialog.setConfirm("知道了", null);
			dialog.show();
		}
	}

	@Override
	public void getIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			appId = intent.getStringExtra(EXTRA_APP_ID);
			qaId = intent.getStringExtra(EXTRA_QA_ID);
		}
	}

	@Override
	public void onAnswerSubmitted(AppInfo appInfo, QaInfo qaInfo, String aboutText, int answerCount) {
		// These are stored before the liveness check, so the click handlers and the about dialog
		// use the newest data.
		this.appInfo = appInfo;
		this.qaInfo = qaInfo;
		this.aboutText = aboutText;

		// 上下文无效就不更新UI
		if (!ActivityUtils.isActivityAlive(this)) {
			return;
		}

		// 应用信息
		Glide.with(this).load(appInfo.getIcon())
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
				.placeholder(R.drawable.app_img_default_icon)
				.centerCrop()
				.into(appIconView);
		// These header views are set only when createHeaderView ran with a live activity; the
		// fallback leaves them null.
		gameNameView.setText(appInfo.getAppName());
		magicButton.setTag(appInfo);
		magicButton.refreshState();

		// A null question leaves the user block, the question text, the count, the bottom view and
		// the suffix tag as they were, and only the app section is refreshed.
		if (qaInfo != null) {
			UserInfo userInfo = qaInfo.getUserInfo();
			// 用户信息
			if (userInfo != null) {
				// Reuses the list adapter's user-info holder and bind method over the header's
				// user layout, so the asker is shown the same way as in that list.
				MyQaListAdapter.UserInfoHoler userInfoHoler = new MyQaListAdapter.UserInfoHoler(userInfoLayout);
				MyQaListAdapter.bindUserInfo(qaInfo.getUserInfo(), userInfoHoler);
			}
			// 提问
			askTextView.setText(qaInfo.getQuestion());
			// An asker with vipLevel above 0 gets the highlight colour and anyone else gets the
			// title colour; with no user info the colour is left unchanged.
			if (userInfo != null) {
				if (userInfo.getVipLevel() > 0) {
					askTextView.setTextColor(getResources().getColor(R.color.ppx_text_highlight));
				} else {
					askTextView.setTextColor(getResources().getColor(R.color.ppx_text_title));
				}
			}
			// 回答
			answerCountView.setText(String.format("共%d位大神回答了此问题",
					Integer.valueOf(qaInfo.getAnswerCount())));
			// The bottom view shows only while the question has no answers; for example,
			// answerCount 2 hides it.
			bottomView.setVisibility(qaInfo.getAnswerCount() > 0 ? View.GONE : View.VISIBLE);
			// 标签
			AppTagBinder.bindSuffixTag(suffixTagView, appInfo.getGameSuffixLabel());
		}
	}

	@Override
	@OnClick(R.id.layout_answer)
	public void onClick(View v) {
		// The app row and the avatar are not in the @OnClick list; they arrive here because
		// createHeaderView registers the activity as their listener.
		switch (v.getId()) {
			case R.id.layout_app_info:
				if (appInfo != null) {
					AppJumper.jumpToGameDetail(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
				}
				break;

			case R.id.layout_answer:
				// Answering needs login, and once logged in nothing happens until the question has
				// loaded, because the id comes from qaInfo rather than from the intent.
				if (!UserSession.isLogin()) {
					AppJumper.jumpToLogin();
				} else {
					if (qaInfo != null) {
						AppJumper.toAskOrAnswer(appId, qaInfo.getQaId());
					}
				}
				break;

			case R.id.iv_user_head:
				// Both the loaded question and its user info are needed to know whose homepage to
				// open.
				if (qaInfo != null && qaInfo.getUserInfo() != null) {
					AppJumper.toUserHomepage(qaInfo.getUserInfo().getUserId());
				}
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPageTitle("问题详情");
		// The title action opens the same about dialog.
		addTitleAction(R.id.iv_title_question, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//关于问答
				showAboutDialog();
			}
		});
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			appId = intent.getStringExtra(EXTRA_APP_ID);
			qaId = intent.getStringExtra(EXTRA_QA_ID);
		}
		// Both ids are pushed to the presenter before refresh, so the reload targets the new
		// question; missing extras make them null.
		presenter.setKeyword(appId);
		presenter.setCategory(qaId);
		presenter.refresh();
	}

	/**
	 * 问题详情列表头部类
	 */
	public static class QaDetailHeaderProvider extends BaseHeaderListAdapter<AnswerInfo> {
		/**
		 * The provider holds the owning activity through a soft reference, so once that reference
		 * is cleared the header falls back to the base view.
		 */
		public final SoftReference<QaDetailActivity> activityRef;

		public QaDetailHeaderProvider(QaDetailActivity activity) {
			// Reads recyclerView and listCallback from the activity, so those base fields must
			// already be set.
			super(activity.recyclerView, activity.listCallback);
			setNoMoreText("本APP是有底线的");
			activityRef = new SoftReference<>(activity);
		}

		@Override
		public View createHeaderView() {
			QaDetailActivity activity = activityRef.get();
			if (activity == null) {
				// Without the activity, the base header is returned and the activity's view fields
				// stay null.
				return super.createHeaderView();
			}

			View headerView = View.inflate(activity, R.layout.app_view_header_qa_detail, null);
			// Each view is stored in the activity's fields, which onAnswerSubmitted and onClick
			// depend on.
			activity.userInfoLayout = (RelativeLayout) headerView.findViewById(R.id.layout_user_info);
			activity.appInfoLayout = (LinearLayout) headerView.findViewById(R.id.layout_app_info);
			activity.appIconView = (ImageView) headerView.findViewById(R.id.iv_app_icon);
			activity.gameNameView = (TextView) headerView.findViewById(R.id.tv_game_name);
			activity.magicButton = (BigMagicButton) headerView.findViewById(R.id.btn_magic);
			activity.userHeadView = (RoundedImageView) headerView.findViewById(R.id.iv_user_head);
			activity.usernameView = (TextView) headerView.findViewById(R.id.tv_username);
			activity.askTextView = (TextView) headerView.findViewById(R.id.tv_ask);
			activity.answerCountView = (TextView) headerView.findViewById(R.id.tv_answer);
			activity.bottomView = headerView.findViewById(R.id.view_bottom);
			activity.suffixTagView = (TextView) headerView.findViewById(R.id.tv_suffix_tag);

			// Registers the app row and the avatar with the activity's onClick.
			activity.appInfoLayout.setOnClickListener(activity);
			activity.userHeadView.setOnClickListener(activity);

			return headerView;
		}
	}
}
