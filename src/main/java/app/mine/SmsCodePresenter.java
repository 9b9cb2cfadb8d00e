/*
 * Sends an SMS code and runs a 60-step countdown on the message queue, while the send result
 * arrives separately on the bus under BUS_SEND_SMS_RESULT.
 */
package app.mine;

import android.os.Message;

import api.SmsApi;
import base.BaseReceiver;
import util.BusRegistry;
import result.BusArgs;
import result.BusResult;

public class SmsCodePresenter extends BaseReceiver<SmsCodePresenter.SmsCodeView> {

   private static final int ACTION_COMPUTE_COUNTDOWN = 34;
   /**
    * Ticks counted since the countdown started; a count of 60 or more ends it.
    */
   public int countdown;

   public SmsCodePresenter(SmsCodeView view) {
      super(view);
      BusRegistry.register(this, "BUS_SEND_SMS_RESULT");
   }

   public void sendSms(String first, String second, String third, int type) {
      SmsApi.sendSms(first, second, third, type);
      // The countdown starts right after the send call, without waiting for the bus result.
      startCountdown();
   }

   public final void startCountdown() {
      countdown = 0;
      sendMessage(ACTION_COMPUTE_COUNTDOWN);
   }

   @Override
   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == ACTION_COMPUTE_COUNTDOWN) {
         // Each tick adds one before the check. The first tick shows 59, tick 59 shows 1 and
         // schedules one more, and tick 60 ends the countdown without re-posting.
         ++countdown;
         if (countdown < 60) {
            int remaining = 60 - countdown;
            view.showCountdown(remaining);
            sendMessageDelayed(ACTION_COMPUTE_COUNTDOWN, 1000L);
         } else {
            view.onCountdownFinished();
         }
      }

   }

   @Override
   public void onBusCall(String action, Object... args) {
      super.onBusCall(action, args);
      if ("BUS_SEND_SMS_RESULT".equals(action)) {
         BusResult busResult = BusArgs.parse(args);
         if (busResult.isSuccess()) {
            view.showSmsSent();
         } else {
            view.showSmsError(busResult.getMessage());
         }
      }

   }

   public void resetCountdown() {
      // Setting 60 makes the next pending tick reach 61 and finish the countdown.
      countdown = 60;
   }

   public interface SmsCodeView {
      void showCountdown(int seconds);

      void onCountdownFinished();

      void showSmsSent();

      void showSmsError(String msg);
   }
}
