/*
 * Shows the sub-entries of one welfare center item as a vertical list, with the page titled after
 * that item. getIntentData reads the item and an entrance type from the launching intent. onCreate
 * closes the page if no item is present after super.onCreate, and otherwise binds the item's
 * sub-items to the adapter. Each row click goes to onEntranceItemClick, which reports it and hands
 * the item's jump info to AppJumper.
 */
package com.brivivia.android.ui2.welfare;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.databinding.AppActivityWelfareDetailListBinding;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterEntranceItemAdapter;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import app.AppJumper;

import stat.StatReporter;

import core.CacheHelper;

/**
 * 福利详情列表
 */
public class AppWelfareDetailListActivity extends BaseTitleActivity {

  public WelfareCenterItem welfareItem;
  /**
   * Read from the "INTENT_TYPE" extra and 0 when the extra is absent.
   */
  public int entranceType;
  public AppActivityWelfareDetailListBinding binding;

  @Override
  public BaseListPresenter createPresenter() {
    // The list comes entirely from the item carried in the intent, so no presenter is created and
    // nothing is loaded remotely.
    return null;
  }

  @Override
  public View createContentView() {
    binding = AppActivityWelfareDetailListBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void getIntentData() {
    welfareItem = getIntent().getParcelableExtra("INTENT_INFO");
    entranceType = getIntent().getIntExtra("INTENT_TYPE", 0);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Finishing and returning skips all setup, because every step below dereferences welfareItem.
    if (welfareItem == null) {
      finish();
      return;
    }
    setPageTitle(welfareItem.getTitle());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CacheHelper.getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.recyclerView.setLayoutManager(linearLayoutManager);
    WelfareCenterEntranceItemAdapter adapter = new WelfareCenterEntranceItemAdapter();
    binding.recyclerView.setAdapter(adapter);
    // The adapter shows exactly the sub-items of the passed item; the clicked row's item is what
    // onEntranceItemClick receives.
    adapter.setItems(welfareItem.getSubItems());
    adapter.setItemClickListener(
        (position, item) -> {
          onEntranceItemClick(position, item);
        });
  }

  private void onEntranceItemClick(int position, WelfareCenterItem item) {
    // Items without jump info are ignored, and no click statistic is sent for them.
    if (item == null || item.getJumpInfo() == null) {
      return;
    }
    StatReporter.reportEntranceClick("福利中心", getPageName(), item.getTitle());
    AppJumper.handleJump(item.getJumpInfo());
  }

}
