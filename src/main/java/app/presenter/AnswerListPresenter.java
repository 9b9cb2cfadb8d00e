/*
 * Loads pages of answers filtered by keyword and category. On each refresh or load-more result it
 * passes an app, a question, some text and a score from the bus arguments to the view. The base
 * list presenter drives paging through loadPage, and login or question-submitted broadcasts
 * trigger refresh. Keyword and category are plain fields read on each page request, so the setters
 * take effect on the next load.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

import api.AnswerApi;

public class AnswerListPresenter extends BaseListPresenter<AnswerListPresenter.AnswerListView, AnswerInfo> {

    public interface AnswerListView extends BaseListPresenter.BaseListView<AnswerInfo> {
        void onAnswerSubmitted(AppInfo appInfo, QaInfo qaInfo, String content, int score);
    }

    /**
     * Search keyword sent with each page request.
     */
    public String keyword;

    /**
     * Category filter sent alongside the keyword with each page request.
     */
    public String category;

    public AnswerListPresenter(AnswerListView iView, String keyword, String category) {
        super(iView);
        this.keyword = keyword;
        this.category = category;
    }

    @Override
    public void addActions(ArrayList<String> list) {
        list.add(SDKActions.LOGIN_SUCCESS);
        list.add(Actions.SUBMIT_QA_SUCCESS);
    }

    @Override
    public void loadPage(String logTag, int page, String callBackKey) {
        // The page size is fixed at 10, and keyword and category are read at call time.
        AnswerApi.loadAnswers(logTag, keyword, category, page, callBackKey, 10);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(intent.getAction(), SDKActions.LOGIN_SUCCESS) || TextUtils.equals(intent.getAction(), Actions.SUBMIT_QA_SUCCESS)) {
            refresh();
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if (refreshKey.equals(action) || loadMoreKey.equals(action)) {
            if (args != null) {
                // a missing argument keeps the value read for the previous position
                Object arg = args.length > 1 ? args[1] : null;
                // Without an AppInfo at index 1 nothing reaches the view. The later values fall
                // back to null, empty text and 0.
                AppInfo appInfo = arg instanceof AppInfo ? (AppInfo) arg : null;
                if (appInfo == null) {
                    return;
                }
                if (args.length > 2) {
                    arg = args[2];
                }
                // arg is only replaced when the index exists. Args of length 3 holding an AppInfo
                // and then a QaInfo leave arg as that QaInfo for positions 3 and 4, so content
                // becomes "" and score 0. With length 2, arg stays the AppInfo and qaInfo is null.
                QaInfo qaInfo = arg instanceof QaInfo ? (QaInfo) arg : null;
                if (args.length > 3) {
                    arg = args[3];
                }
                String content = arg instanceof String ? (String) arg : "";
                if (args.length > 4) {
                    arg = args[4];
                }
                int score = arg instanceof Integer ? (Integer) arg : 0;
                view.onAnswerSubmitted(appInfo, qaInfo, content, score);
            }
        }
    }

    /**
     * 修改关键词
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 修改分类
     */
    public void setCategory(String category) {
        this.category = category;
    }
}
