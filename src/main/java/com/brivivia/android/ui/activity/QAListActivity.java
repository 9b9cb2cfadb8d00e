/*
 * Shows the question list for one app, whose id comes from the launching intent, with a header of
 * app details above the rows. The header provider inflates that header and writes its views into
 * the activity's public fields, which onAnswerLoaded later fills from the presenter's result along
 * with the about text and the counts. Row taps open the detail page when a question has answers
 * and the ask or answer page when it has none. The app row, the question entry, the underlined
 * link and the title action open the game page, login or the ask flow, or the about dialog.
 */
package com.brivivia.android.ui.activity;

import dialog.CommonDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui.adapter.QAListAdapter;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.bumptech.glide.Glide;

import app.AppJumper;

import com.brivivia.sdk.common.utils.DensityUtils;
import helper.AppTagBinder;

import account.UserSession;

import java.lang.ref.SoftReference;

import list.BaseHeaderListAdapter;

import app.presenter.AnswerDetailPresenter;

import widget.LoadingStateView;

/**
 * 问答列表
 */
public class QAListActivity
		extends BaseListActivity<AnswerDetailPresenter, QaInfo>
		implements AnswerDetailPresenter.AnswerDetailView, View.OnClickListener {
	/**
	 * Intent extra key that getIntentData and onNewIntent read the app id from.
	 */
	public static String EXTRA_APP_ID = "KEY_APP_ID";

	public String appId;

	@BindView(R.id.tv_about_qa)
	public TextView mTvAboutQa;

	public LinearLayout layoutAppInfo;
	public ImageView appIconView;
	public TextView gameNameView;
	public BigMagicButton magicButton;
	public TextView askCountView;
	public TextView suffixTagView;

	public AppInfo appInfo;
	public String aboutText;

	@Override
	public int getLayoutId() {
		return R.layout.app_activity_qa_list;
	}

	@Nullable
	@Override
	public BaseRecyclerAdapter<QaInfo, ?> createAdapter() {
		return new QAListAdapter(this);
	}

	@Override
	public void onItemClick(int pos, QaInfo qaInfo) {
		// A question with at least one answer opens its detail page, while one with no answers
		// goes straight to the ask or answer page, so answerCount 0 takes the else branch.
		if (qaInfo.getAnswerCount() > 0) {
			AppJumper.toQaDetail(appId, qaInfo.getQaId());
		} else {
			AppJumper.toAskOrAnswer(appId, qaInfo.getQaId());
		}
	}

	@Override
	public ListHelper.ListViewAdapter createListViewAdapter() {
		return new QAListHeaderProvider(this);
	}

	@Override
	public AnswerDetailPresenter createPresenter() {
		// The presenter gets appId only when it is built, so getIntentData must already have
		// filled it in; later changes go through setKeyword in onNewIntent.
		return new AnswerDetailPresenter(this, appId);
	}

	/**
	 * 显示关于弹窗
	 */
	public final void showAboutDialog() {
		// aboutText stays null until onAnswerLoaded delivers it, so a tap before the first load,
		// or a tap when the text is empty, opens nothing.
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
		}
	}

	@Override
	public void initView() {
		super.initView();
		mTvAboutQa.setText(android.text.Html.fromHtml("<u>关于问答</u>"));
	}

	@Override
	public void onAnswerLoaded(AppInfo appInfo, String aboutText, int questionCount, int answerCount) {
		// Both fields are stored before the liveness check, so later clicks and the about dialog
		// use the newest data even when the views are skipped.
		this.appInfo = appInfo;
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
		// These header views exist only after createHeaderView has run with a live activity; the
		// base header fallback leaves them null.
		gameNameView.setText(appInfo.getAppName());
		AppTagBinder.bindSuffixTag(suffixTagView, appInfo.getGameSuffixLabel());
		// The app is attached as the button's tag before refreshState is called.
		magicButton.setTag(appInfo);
		magicButton.refreshState();
		// 问题数/回答数
		askCountView
				.setText(String.format("共 %d 条问题，收到 %d 个回答",
						Integer.valueOf(questionCount), Integer.valueOf(answerCount)));
	}

	@Override
	@OnClick({R.id.layout_question, R.id.tv_about_qa})
	public void onClick(View v) {
		switch (v.getId()) {
			// The app row is not in the @OnClick list; it reaches this method because
			// createHeaderView registers the activity as its click listener.
			case R.id.layout_app_info:
				if (appInfo != null) {
					AppJumper.jumpToGameDetail(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
				}
				break;

			case R.id.layout_question:
				// Asking needs a session, so a logged-out user is sent to login instead; unlike a
				// row tap, no question id is passed here.
				if (!UserSession.isLogin()) {
					AppJumper.jumpToLogin();
				} else {
					AppJumper.toAskOrAnswer(appId, null);
				}
				break;
			case R.id.tv_about_qa:
				showAboutDialog();
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPageTitle("玩家问答区");
		// The title action opens the same about dialog as the underlined link.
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
		}
		// Reloads the list for the new app id; if the new intent has no extra, appId becomes null
		// before it is passed on.
		presenter.setKeyword(appId);
		presenter.refresh();
	}

	/**
	 * 玩家问答区ListView 头部类
	 */
	public static class QAListHeaderProvider extends BaseHeaderListAdapter<QaInfo> {
		/**
		 * The provider holds the owning activity through a soft reference, and each factory method
		 * falls back to the base view once that reference is cleared.
		 */
		public final SoftReference<QAListActivity> activityRef;

		public QAListHeaderProvider(QAListActivity activity) {
			// Reads recyclerView and listCallback from the activity, so those base fields must
			// already be set when the provider is built.
			super(activity.recyclerView, activity.listCallback);
			setEmptyText("有疑问赶紧来提问~");
			setNoMoreText("本APP是有底线的");
			activityRef = new SoftReference<>(activity);
		}

		@Override
		public View createEmptyView() {
			QAListActivity activity = activityRef.get();
			if (activity == null) {
				return super.createEmptyView();
			}
			// Builds a 400dp-tall empty state on the list, using the message from getEmptyMessage.
			return LoadingStateView.ViewBuilder.create(1)
					.setTargetView(activity.recyclerView)
					.setHeight(DensityUtils.dp2px(400f))
					.setMessage(getEmptyMessage())
					.build();
		}

		@Override
		public View createHeaderView() {
			QAListActivity activity = activityRef.get();
			if (activity == null) {
				return super.createHeaderView();
			}
			View headerView = View.inflate(activity, R.layout.app_view_header_qa_list, null);
			// Each view found here is written into the activity's fields, which onAnswerLoaded and
			// onClick use later.
			activity.layoutAppInfo = (LinearLayout) headerView.findViewById(R.id.layout_app_info);
			activity.appIconView = (ImageView) headerView.findViewById(R.id.iv_app_icon);
			activity.gameNameView = (TextView) headerView.findViewById(R.id.tv_game_name);
			activity.magicButton = (BigMagicButton) headerView.findViewById(R.id.btn_magic);
			activity.askCountView = (TextView) headerView.findViewById(R.id.tv_ask_count);
			activity.suffixTagView = (TextView) headerView.findViewById(R.id.tv_suffix_tag);
			// Sends app row taps to the activity's onClick under the layout_app_info id.
			activity.layoutAppInfo.setOnClickListener(activity);
			return headerView;
		}
	}
}
