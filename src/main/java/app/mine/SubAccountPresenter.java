/*
 * Queries the sub-accounts of a user name: showLoading runs first, the request runs in the
 * background through AsyncTaskRunner, then showSubAccount receives the data on success, or the
 * message is toasted and showError is called.
 */
package app.mine;

import com.brivivia.sdk.common.entity.SubAccountInfo;

import base.BasePresenter;
import task.AsyncTaskRunner;
import request.SubAccountRequest;
import util.ToastUtils;

/**
 * 子账号
 */
public class SubAccountPresenter extends BasePresenter<SubAccountPresenter.SubAccountView>
{

    public SubAccountPresenter(SubAccountView view)
    {
        super(view);
    }

    /**
     * 查询子账号
     */
    public void querySubAccount(final String userName)
    {
        view.showLoading();
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<SubAccountRequest>()
        {
            @Override
            public SubAccountRequest doInBackground()
            {
                return new SubAccountRequest().request(userName);
            }
        }, new AsyncTaskRunner.TaskCallback<SubAccountRequest>()
        {
            @Override
            public void onResult(SubAccountRequest result)
            {
                // Success needs a non-null result whose isSuccess is true; anything else takes the
                // error branch.
                if (result != null && result.isSuccess())
                {
                    view.showSubAccount(result.getData());
                }
                else
                {
                    ToastUtils.show("" + result.getMessage());
                    view.showError();
                }
            }
        });

    }


    public interface SubAccountView
    {
        void showLoading();

        void showError();

        void showSubAccount(SubAccountInfo info);
    }
}
