/*
 * Lists download tasks. Data loads through the base class's listCallback and is reloaded on every
 * onResume and by refreshData. On a file change the presenter's callbacks redraw the whole list;
 * for progress events with the value 3 they patch the progress bar, size and speed of one visible
 * row, found by the file key used as its view tag, without rebinding the list.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import list.BaseHeaderListAdapter;
import app.presenter.DownloadListPresenter;

import download.DownloadUtils;

import com.brivivia.android.R;
import com.brivivia.android.common.base.BaseAppListActivity;
import com.brivivia.android.ui.adapter.DownloadListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.base.list.ListHelper;

public class DownloadManagerActivity extends BaseAppListActivity<DownloadListPresenter, DownloadFile>
        implements DownloadListPresenter.DownloadListView {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("我的下载");
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新下载列表
        if (presenter != null) {
            // Runs on every resume, including the first, so changes made elsewhere appear; it is
            // skipped while the presenter is null.
            listCallback.loadData();
        }
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<DownloadFile, ?> createAdapter() {
        return new DownloadListAdapter(presenter);
    }

    @Override
    public void onItemClick(int position, DownloadFile data) {

    }

    @Override
    public void onFileChanged(DownloadFile file, int position) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDownloadProgress(DownloadFile df, int progress) {

        // Only progress value 3 updates the row; every other value is ignored here.
        if (progress == 3) {
            String tag = df.getKey();
            // Relies on rows being tagged with df.getKey(); a row that is not on screen returns
            // null and is skipped.
            View view = recyclerView.findViewWithTag(tag);
            if (view != null) {

                ProgressBar progressBar = view.findViewById(R.id.app_downloading_progressbar);
                TextView tvFileSize = view.findViewById(R.id.app_tv_file_size);
                TextView tvSpeed = view.findViewById(R.id.app_tv_speed);

                progressBar.setProgress(df.getStatis().getProgress());
                tvFileSize.setText(DownloadUtils.getSizeText(df));
                tvSpeed.setVisibility(View.VISIBLE);
                tvSpeed.setText(DownloadUtils.getSpeedText(df));
            }
        }
    }

    @Override
    public DownloadListPresenter createPresenter() {
        return new DownloadListPresenter(this);
    }

    public void refreshData() {
        if (presenter != null) {
            listCallback.loadData();
        }
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new EmptyListHelper(this);
    }

    /**
     * Supplies only the empty-state text for the list.
     */
    public static class EmptyListHelper extends BaseHeaderListAdapter<DownloadFile> {

        public EmptyListHelper(DownloadManagerActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            setEmptyText("暂无下载内容");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
