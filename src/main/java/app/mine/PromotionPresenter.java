/*
 * Loads the promotion pop-up for the view and refreshes it when a matching config notice arrives
 * on the bus. loadPromotion shows loading, then requests the pop-up in the background with a type
 * chosen by isPromotionEnabled. It reports either the pop-up or an empty state. onRelease clears
 * the view.
 */
package app.mine;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.ActivityPopup;
import com.brivivia.sdk.common.utils.ActivityUtils;

import base.BaseReceiver;
import util.BusRegistry;
import result.BusArgs;
import result.BusResult;
import request.UserInfoResult;
import account.UserSession;
import task.AsyncTaskRunner;

public class PromotionPresenter extends BaseReceiver<PromotionPresenter.PromotionView> {

   public PromotionPresenter(PromotionView view) {
      super(view);
      BusRegistry.register(this, "BUS_GET_PROMOTION_CONFIG");
   }

   public void loadPromotion() {
      if (view != null) {
         view.showPromotionLoading();
      }

      AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<UserInfoResult>() {
         @Override
         public UserInfoResult doInBackground() {
            // The type is picked when the background work runs, so it reflects the login state at
            // that moment: 10 when isPromotionEnabled is true, otherwise 9.
            int type = isPromotionEnabled() ? 10 : 9;
            return (new UserInfoResult()).requestPopup(type);
         }
      }, new AsyncTaskRunner.TaskCallback<UserInfoResult>() {
         @Override
         public void onResult(UserInfoResult result) {
            if (ActivityUtils.isActivityAlive(view)) {
               if (result != null && result.isSuccess()) {
                  view.showPromotion(result.getPopup());
               } else {
                  view.showPromotionEmpty();
               }
            }

         }
      });
   }

   @Override
   public void onBusCall(String action, Object... args) {
      super.onBusCall(action, args);
      if ("BUS_GET_PROMOTION_CONFIG".equals(action)) {
         BusResult busResult = BusArgs.parse(args);
         // The bus data is treated as a string and must be non-empty and equal to the session's
         // promotion config id; any other notice is ignored.
         if (busResult != null && busResult.isSuccess() && !TextUtils.isEmpty((CharSequence)busResult.getData()) && ((String)busResult.getData()).equals(UserSession.getPromotionConfigId()) && view != null) {
            view.refreshPromotion();
         }
      }

   }

   /** A released pop-up shows nothing of an answer still on its way (bus posts stop in BaseReceiver). */
   @Override
   public void onRelease() {
      super.onRelease();
      view = null;
   }

   public static boolean isPromotionEnabled() {
      // True only when promotion is supported, a user is logged in, and the login type is neither
      // 2 nor 4.
      return ActivityUtils.isPromotionSupported() && UserSession.isLogin() && UserSession.getLoginType() != 2 && UserSession.getLoginType() != 4;
   }

   public interface PromotionView {
      void showPromotionLoading();

      void showPromotionEmpty();

      void showPromotion(ActivityPopup popup);

      void refreshPromotion();
   }
}
