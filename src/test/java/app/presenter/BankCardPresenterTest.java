/*
 * Drives BankCardPresenter through a view that records each callback as a tag in calls, and
 * showBankList also keeps the list it receives. A valid card sent with two photo files must report
 * submitting then submitted, and loadBankList must then return it as one masked card. A malformed
 * number must end on hidden, with the error text as the latest toast.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.common.entity.BankInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Withdraw bank cards: a card sent with its ID photos is kept by the server and listed back, masked. */
public class BankCardPresenterTest extends ServerTestBase {
    /**
     * Holds the tags in the order they arrive, so the assertions can compare whole sequences and
     * the last entry.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Stays null until showBankList runs, which is the condition the list wait checks.
     */
    private List<BankInfo> banks;

    private final BankCardPresenter.BankCardView view = new BankCardPresenter.BankCardView() {
        public void showLoading() { calls.add("loading"); }
        public void showLoadError() { calls.add("error"); }
        public void showBankList(List<BankInfo> list) { banks = list; calls.add("list"); }
        public void showSubmitLoading() { calls.add("submitting"); }
        public void showSubmitSuccess() { calls.add("submitted"); }
        public void hideSubmitLoading() { calls.add("hidden"); }
        public void reloadBankList() { calls.add("reload"); }
    };

    @Test
    public void submittedCardIsListedMaskedAndBadCardShowsTheServerMessage() throws Exception {
        // The card commands need a logged-in user: log in through the server's own command.
        server = AppHost.startServer(AppHost.seed("\"users\": [{\"userid\": \"9\", \"username\": \"u\", \"password\": \"p\"}]"));
        MineTests.login("u", "p");

        // Two small temp files serve as the front and back photos that the submit sends.
        File front = File.createTempFile("front", ".jpg");
        File back = File.createTempFile("back", ".jpg");
        Files.write(front.toPath(), new byte[]{1, 2, 3});
        Files.write(back.toPath(), new byte[]{4, 5, 6});
        BankCardPresenter presenter = new BankCardPresenter(view);
        presenter.submitBankInfo("张三", "招商银行", "深圳", "6225880112345678", "13800000009", "11010119900101123X",
                Arrays.asList(front.getPath(), back.getPath()));
        // The wait ends once a second callback arrives. The assertion then needs exactly
        // submitting and submitted, so no error or hide may come between them.
        MineTests.await(() -> calls.size() > 1);
        assertEquals(Arrays.asList("submitting", "submitted"), calls);
        presenter.loadBankList();
        MineTests.await(() -> banks != null);
        assertEquals(1, banks.size());
        // The number 6225880112345678 comes back as "**** 5678", so only its last four digits
        // remain.
        assertEquals("**** 5678", banks.get(0).bankCard);

        // The number 12ab is rejected. That failure path ends on hideSubmitLoading and shows the
        // rejection as a toast.
        presenter.submitBankInfo("张三", "招商银行", "深圳", "12ab", "13800000009", "11010119900101123X",
                Arrays.asList(front.getPath(), back.getPath()));
        // The callback count is unknown on failure, so the wait watches only for the last tag to
        // become hidden.
        MineTests.await(() -> "hidden".equals(calls.get(calls.size() - 1)));
        assertEquals("hidden", calls.get(calls.size() - 1));
        assertEquals("银行卡号格式不正确", ShadowToast.getTextOfLatestToast());
    }
}
