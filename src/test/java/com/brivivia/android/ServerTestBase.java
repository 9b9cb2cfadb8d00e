package com.brivivia.android;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.brivivia.android.ui.activity.MainActivity;

import account.UserSession;
import server.StubServer;

/** A test against the stand-in server its test starts: the session ends and the server stops after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected StubServer server;

    /** Starts the server with this seed, logs the user in and opens the mine tab. */
    protected MainActivity openMine(String seed, String user, String password) throws Exception {
        server = AppHost.startServer(seed);
        MineTests.login(user, password);
        return MineTests.openMine();
    }

    @After
    public void stopServer() {
        // The session is static: the next test starts logged out.
        UserSession.logout();
        if (server != null) {
            server.stop();
        }
    }
}
