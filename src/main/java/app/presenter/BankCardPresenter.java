/*
 * Loads the user's bank list and submits bank card details with images, each as one background
 * request whose result object is then applied to the view. Both flows first put the view into a
 * loading state, then either deliver data or take an error path. A USER_INFO_CHANGED broadcast
 * asks the view to reload the list, rather than the presenter fetching it itself.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.entity.BankInfo;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;
import java.util.List;

import base.BaseReceiver;
import request.BankListReq;
import request.BankSubmitReq;
import task.AsyncTaskRunner;

public class BankCardPresenter extends BaseReceiver<BankCardPresenter.BankCardView> {

    public interface BankCardView {
        void showLoading();

        void showLoadError();

        void showBankList(List<BankInfo> list);

        void showSubmitLoading();

        void showSubmitSuccess();

        void hideSubmitLoading();

        void reloadBankList();
    }

    public BankCardPresenter(BankCardView iView) {
        super(iView);
    }

    /**
     * 加载银行卡列表
     */
    public void loadBankList() {
        view.showLoading();
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<BankListReq>() {

            @Override
            public BankListReq doInBackground() {
                // Runs as the background work. Only the returned request object, with its success
                // flag and list, is passed on to onResult.
                return new BankListReq().request();
            }
        }, new AsyncTaskRunner.TaskCallback<BankListReq>() {
            @Override
            public void onResult(BankListReq result) {
                // A failed request shows the load error instead of an empty list.
                if (result.isSuccess()) {
                    view.showBankList(result.getBankList());
                } else {
                    view.showLoadError();
                }
            }
        });
    }

    /**
     * 提交图片信息
     *
     * @param name     姓名
     * @param bankName 开户行
     * @param bankCity 开户行地址
     * @param bankCard 银行卡号
     * @param phone    手机号
     * @param idCard   身份证号码
     * @param paths    图片地址
     */
    public void submitBankInfo(final String name, final String bankName, final String bankCity, final String bankCard, final String phone, final String idCard, final List<String> paths) {
        view.showSubmitLoading();
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<BankSubmitReq>() {
            @Override
            public BankSubmitReq doInBackground() {
                // The seven arguments are captured as final locals, so the background work uses
                // the values passed at call time.
                return new BankSubmitReq().submit(name, bankName, bankCity, bankCard, phone, idCard, paths);
            }
        }, new AsyncTaskRunner.TaskCallback<BankSubmitReq>() {

            @Override
            public void onResult(BankSubmitReq result) {
                // On success the view is only told that the submit worked. On failure the server
                // message is toasted first, and then the submit loading is hidden.
                if (result.isSuccess()) {
                    view.showSubmitSuccess();
                } else {
                    showToast(result.getMessage());
                    view.hideSubmitLoading();
                }
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The presenter does not refetch here; it leaves reloading to the view.
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)) {
            view.reloadBankList();
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        // super is called first so that any actions the base class adds stay in the list next to
        // USER_INFO_CHANGED.
        super.addActions(list);
        list.add(SDKActions.USER_INFO_CHANGED);
    }
}
