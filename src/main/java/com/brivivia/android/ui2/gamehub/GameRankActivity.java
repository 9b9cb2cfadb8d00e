/*
 * Shows one game ranking list: the rank type comes from the launching intent, and it picks the
 * page title and the sort order that a GameRankListFragment in fl_game_list is created with.
 */
package com.brivivia.android.ui2.gamehub;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.GameRankListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.main.ChannelHelper;

import base.BasePresenter;

public class GameRankActivity extends BaseTitleActivity {
    /**
     * Defaults to 1 when the intent has no "key_rank_type" extra; onCreate replaces it before
     * anything reads it.
     */
    public int rankType = 1;
    /**
     * Derived from rankType in onCreate as 1→1, 2→4, 3→2; any other rank type keeps 1 and leaves
     * the page title unset.
     */
    public int sortType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_game_rank;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public final void readRankTypeFromIntent() {
        Intent intent = getIntent();
        rankType = intent.getIntExtra("key_rank_type", 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the branch below, otherwise the default rank type 1 would always be
        // used.
        readRankTypeFromIntent();

        if (rankType == 1) {
            // For rank type 1 the title differs only by ChannelHelper.isStreamerVersion(); the
            // sort type is the same either way.
            if (ChannelHelper.isStreamerVersion()) {
                setPageTitle("主播热播榜");
            } else {
                setPageTitle("畅销榜");
            }
            sortType = 1;
        } else if (rankType == 2) {
            setPageTitle("新游榜");
            sortType = 4;
        } else if (rankType == 3) {
            setPageTitle("下载榜");
            sortType = 2;
        }

        // After recreation the fragment manager restores the fragment that was already added, so
        // adding again would stack a second list.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_game_list, GameRankListFragment.newInstance(sortType, getPageName(), getPageSource()));
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
