/*
 * Listens for the ACTION_SPEED_FLOAT_VIEW_SET_HALF broadcast, which addActions registers, and
 * calls the view's setHalf with a delay of 3000.
 */
package app.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import base.BaseReceiver;

public class SpeedFloatPresenter extends BaseReceiver<SpeedFloatPresenter.SpeedFloatView> {
   public SpeedFloatPresenter(SpeedFloatView view) {
      super(view);
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      super.onReceive(context, intent);
      // Nothing happens when the view is gone or the broadcast carries no action.
      if (view != null) {
         String action = intent.getAction();
         if (!TextUtils.isEmpty(action)) {
            if ("ACTION_SPEED_FLOAT_VIEW_SET_HALF".equals(action)) {
               view.setHalf(3000);
            }

         }
      }
   }

   @Override
   public void addActions(ArrayList<String> actions) {
      super.addActions(actions);
      // Must match the string that onReceive compares against.
      actions.add("ACTION_SPEED_FLOAT_VIEW_SET_HALF");
   }

   public interface SpeedFloatView {
      void setHalf(int delay);
   }
}
