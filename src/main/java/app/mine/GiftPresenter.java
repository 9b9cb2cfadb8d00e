/*
 * Loads one gift package by id for a view: showLoading runs first, GiftRequest runs in the
 * background through AsyncTaskRunner, and the result goes either to showGift or to a toast
 * followed by onGiftError.
 */
package app.mine;

import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import base.BasePresenter;
import task.AsyncTaskRunner;
import request.GiftRequest;

public class GiftPresenter extends BasePresenter<GiftPresenter.GiftView>
{

    public GiftPresenter(GiftView view)
    {
        super(view);
    }


    /**
     * 加载礼包
     */
    public void loadGift(final String id)
    {
        view.showLoading();
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<GiftRequest>()
        {
            @Override
            public GiftRequest doInBackground()
            {
                return new GiftRequest().request(id);
            }
        }, new AsyncTaskRunner.TaskCallback<GiftRequest>()
        {
            @Override
            public void onResult(GiftRequest result)
            {
                // The view is called only while its activity is alive, so a closed screen gets no
                // callbacks.
                if (ActivityUtils.isActivityAlive(view))
                {
                    if (result.isSuccess())
                    {
                        view.showGift(result.getData());
                    }
                    else
                    {
                        showToast(result.getMessage());
                        view.onGiftError();
                    }
                }
            }
        });
    }

    public interface GiftView
    {
        void showLoading();

        void showGift(GiftInfo entity);

        void onGiftError();
    }
}
