package download;

import android.text.TextUtils;

import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.AppInstallReceiver;
import paging.PageResult;

/**
 * 下载文件列表 Presenter：随下载进度、状态和应用安装卸载更新列表，处理条目按钮
 */
public abstract class FileListPresenter<V extends FileListPresenter.FileListView<T>, T extends DownloadFile>
        extends BaseListPresenter<V, T> implements AppInstallReceiver.InstallListener {

    /** The download and install events of the listed files. */
    public final AppInstallReceiver installReceiver;
    /** The files of the last page shown, the same objects the list shows. */
    public List<T> files = new ArrayList<>();

    public FileListPresenter(V view) {
        super(view);
        installReceiver = new AppInstallReceiver(this);
    }

    /** The row's button: open the installed game, install the package, or go on with or repeat the download. */
    public void onActionClick(T file) {
        BaseMagicButton.handleDownload(file.getKey(), file.getAppInfo().getPackageName(), false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBusCall(String name, Object... args) {
        if (args != null && args.length > 0 && args[0] instanceof PageResult && name.equals(refreshKey)) {
            files = ((PageResult<T>) args[0]).getList();
        }
        super.onBusCall(name, args);
    }

    /** AppInstallReceiver reports here every step of a download, the last one included. */
    @Override
    public void onDownloadCompleted(String key) {
        int position = indexOf(key);
        if (position >= 0) {
            view.onDownloadProgress(files.get(position), files.get(position).getState());
        }
    }

    @Override
    public void onDownloadFailed(String key) {
        int position = indexOf(key);
        if (position >= 0) {
            view.onFileChanged(files.get(position), position);
        }
    }

    /** A task that is not listed (new, or a new download of a listed game) reloads the list. */
    @Override
    public void updateDownloadItem(DownloadFile file) {
        int position = indexOf(file.getKey());
        if (position < 0 || files.get(position) != file) {
            refresh();
        } else {
            view.onFileChanged(files.get(position), position);
        }
    }

    @Override
    public void onAppInstalled(String packageName) {
        onPackageChanged(packageName);
    }

    @Override
    public void onAppRemoved(String packageName) {
        onPackageChanged(packageName);
    }

    /** The list keeps no user data. */
    @Override
    public void saveUserInfo(String userInfoStr) {
    }

    @Override
    public void onRelease() {
        super.onRelease();
        installReceiver.onRelease();
    }

    private void onPackageChanged(String packageName) {
        for (int i = 0; i < files.size(); i++) {
            if (TextUtils.equals(packageName, files.get(i).getAppInfo().getPackageName())) {
                view.onFileChanged(files.get(i), i);
            }
        }
    }

    private int indexOf(String key) {
        for (int i = 0; i < files.size(); i++) {
            if (TextUtils.equals(key, files.get(i).getKey())) {
                return i;
            }
        }
        return -1;
    }

    /** 下载文件列表页面 */
    public interface FileListView<T> extends BaseListPresenter.BaseListView<T> {
        /** The file's state or its game's install state changed; position in the list. */
        void onFileChanged(T file, int position);

        /** Bytes of the file arrived; state is its state (3 while downloading). */
        void onDownloadProgress(T file, int state);
    }
}
