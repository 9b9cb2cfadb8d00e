/*
 * Logs in as p1, opens the sub-account lookup from the mine page and queries two names. The name
 * seeded for user 501 shows its name, its game and a creation time. The name seeded for user 503
 * gives a "not found" toast and leaves the result view hidden.
 */
package com.brivivia.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.PointsTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J48: looking up a sub-account shows its game; another user's sub-account is not found. */
public class J48SubAccountTest extends ServerTestBase {
    /**
     * xm_alt1 belongs to user 501 and xh_alt to user 503; only the first is expected to be found
     * for p1.
     */
    static final String SEED = PointsTests.USER + ", \"mine_config\": {\"new_module_2\": [{\"name\": \"小号查询\", \"jumpinfo\": {\"type\": 92}}]},"
            + " \"sub_accounts\": [{\"username\": \"xm_alt1\", \"userid\": \"501\", \"appname\": \"星海远征\", \"createtime\": 1700000000},"
            + " {\"username\": \"xh_alt\", \"userid\": \"503\", \"appname\": \"剑影江湖\", \"createtime\": 1700000000}]";

    @Test
    public void ownSubAccountOnly() throws Exception {
        server = AppHost.startServer(AppHost.seed(SEED));
        MineTests.login("p1", "pw");
        SdkSubAccountActivity page = (SdkSubAccountActivity) PointsTests.fromMine("小号查询");
        page.etName.setText("xm_alt1");
        page.findViewById(R.id.tv_sub_account_query).performClick();
        // Each query gets 1.5 s to come back before the result is read.
        AppHost.run(1500);
        String shown = page.result.message.getText().toString();
        // Only the prefix is compared; the text after "创建时间：" is not checked.
        assertTrue(shown, shown.startsWith("小号：xm_alt1\n所属游戏：星海远征\n创建时间："));

        page.etName.setText("xh_alt");
        page.findViewById(R.id.tv_sub_account_query).performClick();
        AppHost.run(1500);
        assertEquals("小号不存在", ShadowToast.getTextOfLatestToast());
        // After the failed lookup the result view is gone, so the earlier result does not stay on
        // screen.
        assertEquals(View.GONE, page.result.getRoot().getVisibility());
    }
}
