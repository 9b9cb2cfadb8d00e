/*
 * Feeds the personal page with user info, a second user info result for the page body, the
 * entrance message status and a list of mine messages. refresh starts all four loads at once.
 * Three of them run on AsyncTaskRunner, and the message list comes back on the bus under
 * BUS_GET_MINE_MSG. refresh runs on every onResume and on the GET_MINE_INFO broadcast. The async
 * results are shown only while the view's activity is alive, but the bus messages need only a
 * non-null view.
 */
package app.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.MineMsgInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import api.MineMsgApi;
import base.BaseReceiver;
import util.BusRegistry;
import request.EntranceData;
import request.UserInfoResult;
import account.UserSession;
import task.AsyncTaskRunner;

import java.util.ArrayList;
import java.util.List;

public class MinePresenter extends BaseReceiver<MinePresenter.MineView> {
   public MinePresenter(MineView view) {
      super(view);
      BusRegistry.register(this, "BUS_GET_MINE_MSG");
   }

   /**
    * The four loads are independent, so their results can reach the view in any order.
    */
   public void refresh() {
      loadUserInfo();
      loadMineInfo();
      loadMsgStatus();
      requestMineMsg();
   }

   public void loadUserInfo() {
      AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<UserInfoResult>() {
         @Override
         public UserInfoResult doInBackground() {
            return (new UserInfoResult()).fetch();
         }
      }, new AsyncTaskRunner.TaskCallback<UserInfoResult>() {
         @Override
         public void onResult(UserInfoResult result) {
            // Only non-null data replaces the session's user info, and the session is updated even
            // when the view is no longer alive.
            UserInfo userInfo = result.getData();
            if (userInfo != null) {
               UserSession.setUserInfo(userInfo);
               if (ActivityUtils.isActivityAlive(MinePresenter.this.view)) {
                  MinePresenter.this.view.showUserInfo();
               }
            }

         }
      });
   }

   public void loadMsgStatus() {
      AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<EntranceData>() {
         @Override
         public EntranceData doInBackground() {
            return (new EntranceData()).requestEntrance();
         }
      }, new AsyncTaskRunner.TaskCallback<EntranceData>() {
         @Override
         public void onResult(EntranceData result) {
            // A null or failed entrance result is dropped without telling the view.
            if (result != null && result.isSuccess() && ActivityUtils.isActivityAlive(MinePresenter.this.view)) {
               MinePresenter.this.view.showMsgStatus(result);
            }

         }
      });
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      super.onReceive(context, intent);
      // A user info change redraws the user info at once and reloads only the page body, rather
      // than running the full refresh.
      if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)) {
         view.showUserInfo();
         loadMineInfo();
      } else if (TextUtils.equals(intent.getAction(), Actions.GET_MINE_INFO)) {
         refresh();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      refresh();
   }

   public void loadMineInfo() {
      // The loading indicator is dismissed before the fetch starts, and the result is passed on
      // whether or not it succeeded.
      view.dismissLoading();
      AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<UserInfoResult>() {
         @Override
         public UserInfoResult doInBackground() {
            return (new UserInfoResult()).fetch();
         }
      }, new AsyncTaskRunner.TaskCallback<UserInfoResult>() {
         @Override
         public void onResult(UserInfoResult result) {
            if (ActivityUtils.isActivityAlive(view)) {
               view.showMineInfo(result);
            }

         }
      });
   }

   @Override
   public void onBusCall(String action, Object... args) {
      super.onBusCall(action, args);
      if ("BUS_GET_MINE_MSG".equals(action) && args != null && args.length > 0) {
         Object arg = args[0];
         if (arg instanceof List) {
            // Any exception thrown while the view shows the list is caught and printed, so it does
            // not escape the bus call.
            try {
               List msgs = (List)arg;
               if (view != null) {
                  view.showMineMsgs(msgs);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }

   @Override
   public void addActions(ArrayList<String> actions) {
      super.addActions(actions);
      actions.add(SDKActions.USER_INFO_CHANGED);
      actions.add(Actions.GET_MINE_INFO);
   }

   public final void requestMineMsg() {
      MineMsgApi.request("BUS_GET_MINE_MSG");
   }

   public interface MineView {
      void showUserInfo();

      void showMineInfo(UserInfoResult result);

      void showMineMsgs(List<MineMsgInfo> msgs);

      void showMsgStatus(EntranceData data);

      void dismissLoading();
   }
}
