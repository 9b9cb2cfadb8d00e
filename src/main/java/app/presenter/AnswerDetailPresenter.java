/*
 * Loads pages of question-and-answer entries that match a keyword, and passes extra values carried
 * by each page result to the view. The base list presenter drives paging through loadPage, and its
 * refresh and load-more results come back in onBusCall. There this class reads an app, a name and
 * two status codes from the bus arguments. Login-success and question-submitted broadcasts both
 * trigger refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

import api.AnswerApi;

public class AnswerDetailPresenter extends BaseListPresenter<AnswerDetailPresenter.AnswerDetailView, QaInfo> {

    public interface AnswerDetailView extends BaseListPresenter.BaseListView<QaInfo> {
        void onAnswerLoaded(AppInfo appInfo, String appName, int status1, int status2);
    }

    /**
     * Search keyword read on every page request. setKeyword only reassigns it, so a new value
     * takes effect on the next load and does not reload by itself.
     */
    public String keyword;

    public AnswerDetailPresenter(AnswerDetailView iView, String keyword) {
        super(iView);
        this.keyword = keyword;
    }

    @Override
    public void addActions(ArrayList<String> list) {
        list.add(SDKActions.LOGIN_SUCCESS);
        list.add(Actions.SUBMIT_QA_SUCCESS);
    }

    @Override
    public void loadPage(String logTag, int page, String callBackKey) {
        // The page size is fixed at 10, and the current keyword is read at call time.
        AnswerApi.loadQuestions(logTag, keyword, page, callBackKey, 10);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A fresh login or a newly submitted question can both change what the list should show,
        // so either one reloads it.
        if (TextUtils.equals(intent.getAction(), SDKActions.LOGIN_SUCCESS) || TextUtils.equals(intent.getAction(), Actions.SUBMIT_QA_SUCCESS)) {
            refresh();
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if (refreshKey.equals(action) || loadMoreKey.equals(action)) {
            AppInfo appInfo = null;
            // Index 1 must hold an AppInfo and index 2 a String. If either is missing or of
            // another type, the method returns and the view gets no onAnswerLoaded call.
            if (args != null && args.length > 1) {
                if (args[1] instanceof AppInfo) {
                    appInfo = (AppInfo) args[1];
                }
            }
            if (appInfo == null) {
                return;
            }

            String appName = null;
            if (args != null && args.length > 2) {
                if (args[2] instanceof String) {
                    appName = (String) args[2];
                }
            }
            if (appName == null) {
                return;
            }

            // The two status codes are optional and default to 0. For example, args of length 4
            // gives status1 from index 3 and status2 = 0.
            int status1 = 0;
            int status2 = 0;
            if (args != null && args.length > 3) {
                if (args[3] instanceof Integer) {
                    status1 = (int) args[3];
                }
            }
            if (args != null && args.length > 4) {
                if (args[4] instanceof Integer) {
                    status2 = (int) args[4];
                }
            }
            view.onAnswerLoaded(appInfo, appName, status1, status2);
        }
    }

    /**
     * 修改关键词
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
