/*
 * Submits a report made of names, a link, a discount, contact details and images, and reports the
 * outcome to a SendReportView. sendReport starts the request through ReportLoader, and the result
 * comes back on a bus target registered in the constructor. The sending flag keeps only one
 * request in flight at a time.
 */
package app.presenter;

import java.util.List;

import app.api.ReportLoader;
import base.BaseReceiver;
import result.BusArgs;
import result.BusResult;
import util.BusRegistry;

/**
 * 发送举报 Presenter
 */

public class SendReportPresenter extends BaseReceiver<SendReportPresenter.SendReportView> {

    /**
     * Set by sendReport and cleared only when the bus result arrives; if no result ever arrives,
     * later reports are ignored.
     */
    public boolean sending = false;

    public SendReportPresenter(SendReportView view) {
        super(view);
        BusRegistry.register(this, "SendReportDL_TARGET_SEND_REPORT");
    }

    /**
     * 发送举报，正在发送时忽略
     */
    public void sendReport(String gameName, String platformName, String url, String discount,
                             String contact, List<String> images) {
        if (sending)
            return;
        sending = true;
        // The view switches to its sending state before the request starts.
        view.showSending();
        ReportLoader.submitReportAsync(gameName, platformName, url, discount, contact, images);
    }

    @Override
    public void onBusCall(String busTarget, Object... args) {
        super.onBusCall(busTarget, args);
        if ("SendReportDL_TARGET_SEND_REPORT".equals(busTarget)) {
            BusResult busResult = BusArgs.parse(args);
            if (busResult.isSuccess()) {
                view.onReportSuccess();
            } else {
                // On failure the server message is shown as a toast and the view is notified.
                showToast(busResult.getMessage());
                view.onReportFailure();
            }
            // Cleared after either result, so a retry after a failure is accepted.
            sending = false;
        }
    }

    /**
     * View接口定义
     */
    public interface SendReportView {

        void onReportSuccess();

        void onReportFailure();

        void showSending();
    }
}
