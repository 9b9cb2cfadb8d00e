/*
 * Download manager list: one row per DownloadFile, showing its game's name and icon, progress,
 * size, speed and one action button. The button's label and whether it is enabled follow the
 * task's state, and taps hand the file to DownloadListPresenter.onActionClick. Each row's view
 * carries the task key as its tag.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.presenter.DownloadListPresenter;
import appcache.PackageCacheHelper;
import download.DownloadUtils;
import util.FileUtils;

/**
 * 下载管理列表：游戏、进度、大小、速度和操作按钮；行以任务 key 为 tag
 */
public class DownloadListAdapter extends BaseRecyclerAdapter<DownloadFile, DownloadListAdapter.ViewHolder> {

    /**
     * Receives every action-button tap from the rows.
     */
    public final DownloadListPresenter presenter;

    public DownloadListAdapter(DownloadListPresenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DownloadFile file = getItem(position);
        AppInfo app = file.getAppInfo();
        // Waiting and downloading both count as running: the progress bar shows and the action
        // button is disabled; only downloading also shows the speed.
        boolean running = file.getState() == DownloadFile.STATE_WAITING || file.getState() == DownloadFile.STATE_DOWNLOADING;
        // The tag is the task key, so a row view can be matched to its download task.
        holder.itemView.setTag(file.getKey());
        holder.tvName.setText(app.getAppName());
        Glide.with(holder.ivIcon).load(app.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
        holder.progressBar.setVisibility(running ? View.VISIBLE : View.GONE);
        holder.progressBar.setProgress(file.getStatis().getProgress());
        holder.tvFileSize.setText(DownloadUtils.getSizeText(file));
        holder.tvSpeed.setVisibility(file.getState() == DownloadFile.STATE_DOWNLOADING ? View.VISIBLE : View.GONE);
        holder.tvSpeed.setText(DownloadUtils.getSpeedText(file));
        holder.tvAction.setText(actionText(file));
        // Disabled while running, so the listener set next acts only on paused, failed or finished
        // tasks.
        holder.tvAction.setEnabled(!running);
        holder.tvAction.setOnClickListener(v -> presenter.onActionClick(file));
    }

    /** What the button does now (FileListPresenter.onActionClick follows the same order). */
    private static String actionText(DownloadFile file) {
        switch (file.getState()) {
            case DownloadFile.STATE_WAITING:
                return "等待中";
            case DownloadFile.STATE_DOWNLOADING:
                return "下载中";
            case DownloadFile.STATE_PAUSED:
                return "继续";
            case DownloadFile.STATE_FAILED:
                return "重试";
            default:
                // Any other state is treated as finished: an installed package gives open, a file
                // still on disk gives install, and a missing file gives download again.
                if (PackageCacheHelper.isInstalled(file.getAppInfo().getPackageName())) {
                    return "打开";
                }
                return FileUtils.exists(file.getFilePath()) ? "安装" : "重新下载";
        }
    }

    /**
     * Holds the row's views, looked up once from app_item_download.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvName;
        public final ProgressBar progressBar;
        public final TextView tvFileSize;
        public final TextView tvSpeed;
        public final TextView tvAction;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_app_icon);
            tvName = itemView.findViewById(R.id.tv_game_name);
            progressBar = itemView.findViewById(R.id.app_downloading_progressbar);
            tvFileSize = itemView.findViewById(R.id.app_tv_file_size);
            tvSpeed = itemView.findViewById(R.id.app_tv_speed);
            tvAction = itemView.findViewById(R.id.tv_action);
        }
    }
}
