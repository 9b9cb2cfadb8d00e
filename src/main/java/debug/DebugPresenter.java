package debug;

import base.BaseReceiver;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BusRegistry;
import util.ToastUtils;

/**
 * Debug 页解锁：输入的调试码交由服务器校验
 */
public class DebugPresenter extends BaseReceiver<DebugPresenter.DebugView> {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90108;

    public interface DebugView {
        void onAgreed();
    }

    public DebugPresenter(DebugView view) {
        super(view);
        BusRegistry.register(this, "Debug");
    }

    /** "Debug" carries the code the user typed; a code the server accepts unlocks the page. */
    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if ("Debug".equals(name) && args.length > 0) {
            String code = String.valueOf(args[0]);
            AsyncTaskRunner.execute(() -> {
                ApiResult result = new RequestBuilder(CMD).addParam("code", code).send();
                post(() -> {
                    if (result.isSuccess()) {
                        view.onAgreed();
                    } else {
                        ToastUtils.show(result.getMessage());
                    }
                });
            });
        }
    }
}
