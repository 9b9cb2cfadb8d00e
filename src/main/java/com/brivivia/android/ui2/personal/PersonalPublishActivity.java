/*
 * Shows one user's published comments, questions and answers in a ViewPager, with a tab indicator
 * whose badges show a count per list. getIntentData picks the user and falls back to the signed-in
 * user. createPresenter passes that id on, so the id has to be set before the presenter is made.
 * onCreate builds one fragment per title, keeps the pager and the indicator in step in both
 * directions, and starts every badge at zero; onCountLoaded then fills them in.
 */
package com.brivivia.android.ui2.personal;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui2.personal.presenter.PublishPraiseCountPresenter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import account.UserSession;

/**
 * 个人发布：评论、提问、回答三个页签，页签上显示各自的数量
 */
public class PersonalPublishActivity extends BaseTitleActivity<PublishPraiseCountPresenter>
        implements PublishPraiseCountPresenter.CountView {

    private static final String[] TITLES = {"评论", "提问", "回答"};

    private String userId;
    private SimpleViewPagerIndicator indicator;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void getIntentData() {
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
        if (TextUtils.isEmpty(userId)) {
            userId = UserSession.getUserId();
        }
    }

    @Override
    public PublishPraiseCountPresenter createPresenter() {
        return new PublishPraiseCountPresenter(this, userId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty intent id has already fallen back to the signed-in user, so that case also
        // shows 我的发布.
        setPageTitle(TextUtils.equals(userId, UserSession.getUserId()) ? "我的发布" : "TA的发布");
        ArrayList<Fragment> pages = new ArrayList<>();
        // The loop index becomes the list type, so the order of TITLES must stay comments,
        // questions, answers to match types 0, 1 and 2.
        for (int type = 0; type < TITLES.length; type++) {
            pages.add(PersonalPublishFragment.newInstance(userId, type));
        }
        ViewPager pager = findViewById(R.id.view_pager);
        // A limit equal to the page count keeps all three fragments attached once created, instead
        // of destroying the ones off screen.
        pager.setOffscreenPageLimit(TITLES.length);
        pager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), pages));
        indicator = findViewById(R.id.view_pager_indicator);
        // A fresh int array of length 3 gives each tab a starting badge count of 0.
        indicator.setTitlesAndCounts(TITLES, new int[TITLES.length]);
        indicator.setOnIndicatorItemClickListener(pager::setCurrentItem);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentTab(position);
            }
        });
    }

    /** secondType is the list type (0 comments, 1 questions, 2 answers). */
    @Override
    public void onCountLoaded(int type, int secondType, int num) {
        // The first argument is not used; secondType picks the tab whose badge changes.
        indicator.setBadgeCount(secondType, num);
    }
}
