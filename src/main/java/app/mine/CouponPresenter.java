/*
 * Loads pages of coupons of one type and lets the view use a coupon or react to sharing and login
 * broadcasts. useCoupon runs the use request on AsyncTaskRunner and reports the outcome to the
 * view. onReceive handles the three actions that addActions registers, and it refreshes the list
 * after a login or a share-task feedback.
 */
package app.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import java.util.ArrayList;

import api.CouponApi;
import request.CouponUseRequest;
import task.AsyncTaskRunner;

/**
 * 代金券Presenter
 */
public class CouponPresenter extends BaseListPresenter<CouponPresenter.CouponView, CouponInfo> {

    public interface CouponView extends BaseListPresenter.BaseListView<CouponInfo> {
        void onCouponShared(String id);

        void showLoading();

        void showCouponUsed(CouponInfo couponInfo);

        void showUseFailed();
    }

    /**
     * Coupon type given at construction; every page request sends it.
     */
    public int type;

    public CouponPresenter(CouponView viewDelegate, int type) {
        super(viewDelegate);
        this.type = type;
    }

    /**
     * 使用代金券
     */
    public void useCoupon(final CouponInfo coupon) {
        view.showLoading();

        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<CouponUseRequest>() {
            @Override
            public CouponUseRequest doInBackground() {
                return new CouponUseRequest().submit(coupon.getCouponId());
            }
        }, new AsyncTaskRunner.TaskCallback<CouponUseRequest>() {
            @Override
            public void onResult(CouponUseRequest result) {
                // When the view is a Fragment whose activity is no longer alive, the result is
                // dropped; a view that is not a Fragment is not checked.
                if (view != null && view instanceof Fragment) {
                    if (!ActivityUtils.isActivityAlive((Fragment)view)) {
                        return;
                    }
                }

                if (result.isSuccess()) {
                    // The view gets back the same coupon object it asked to use, not one taken
                    // from the response.
                    view.showCouponUsed(coupon);
                } else {
                    view.showUseFailed();
                }
            }
        });
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (TextUtils.equals(intent.getAction(), SDKActions.SHARE_COUPON_SUCCESS)) {
            // 分享代金券成功
            if (view != null) {
                // getStringExtra gives null when the broadcast has no couponId extra, and that
                // null is passed on.
                String couponId = intent.getStringExtra("couponId");
                view.onCouponShared(couponId);
            }
        } else if (TextUtils.equals(intent.getAction(), SDKActions.LOGIN_SUCCESS)
                || TextUtils.equals(intent.getAction(), SDKActions.SHARE_COUPON_TASK_FEEDBACK_SUCCESS)) {
            // 重新加载数据
            refresh();
        }
    }

    /**
     * These additions must stay in step with onReceive, which handles exactly these three actions
     * beyond those of the base class.
     */
    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);

        actions.add(SDKActions.SHARE_COUPON_SUCCESS);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.SHARE_COUPON_TASK_FEEDBACK_SUCCESS);
    }

    @Override
    public void loadPage(String uid, int page, String token) {
        // Passes the stored type with the page and a fixed count of 10.
        CouponApi.loadCoupons(uid, type, page, token, 10);
    }
}
