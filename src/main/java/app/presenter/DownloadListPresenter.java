/*
 * Lists download records. loadPage reads every record from DownloadStore on a worker thread, sorts
 * them by progress and posts them as one PageResult under the bus name the list base passed in.
 * The whole store arrives as page 1, with total set to its size. If anything throws, the exception
 * is logged and the bus name is posted with no arguments instead.
 */
package app.presenter;

import download.DownloadStore;
import download.FileListPresenter;
import com.brivivia.framework.download.core.DownloadFile;
import util.BusRegistry;
import task.AsyncTaskRunner;
import paging.PageResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 类描述：已下载列表Presenter
 *
 */
public class DownloadListPresenter extends FileListPresenter<DownloadListPresenter.DownloadListView, DownloadFile> {

    public DownloadListPresenter(DownloadListView view) {
        super(view);
    }

    @Override
    public void loadPage(final String busName, int page, String keyword) {
        // The page and keyword arguments are not used. The sort runs on the worker thread before
        // the post, so the receiver gets the list already ordered.
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                PageResult pageResult;
                try {
                    pageResult = new PageResult();
                    ArrayList<DownloadFile> fileList = DownloadStore.getAllDownloads();
                    sortDownloads(fileList);
                    pageResult.setList(fileList);
                    pageResult.setPage(1);
                    pageResult.setTotal(fileList.size());
                    BusRegistry.post(busName, pageResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    BusRegistry.post(busName);
                }
            }
        });
    }

    /**
     * Sorts in place with the highest progress first: records at 30 and 80 end up as 80 then 30,
     * because compare returns 1 when lhs has less progress. Equal progress returns 0, and the sort
     * is stable, so those records keep their store order. A null or empty list is left untouched.
     */
    public void sortDownloads(List<DownloadFile> fileList) {
        if (fileList != null && fileList.size() > 0) {
            Collections.sort(fileList, new Comparator<DownloadFile>() {
                @Override
                public int compare(DownloadFile lhs, DownloadFile rhs) {
                    if (lhs.getStatis().getProgress() < rhs.getStatis().getProgress()) {
                        return 1;
                    } else if (lhs.getStatis().getProgress() == rhs.getStatis().getProgress()) {
                        return 0;
                    }
                    return -1;
                }
            });
        }
    }

    public interface DownloadListView extends FileListPresenter.FileListView<DownloadFile> {
    }
}
