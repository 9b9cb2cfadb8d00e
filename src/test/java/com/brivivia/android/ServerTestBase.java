package com.brivivia.android;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.UserSession;
import server.StubServer;

/** A test against the stand-in server its test starts: the session ends and the server stops after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected StubServer server;

    @After
    public void stopServer() {
        // The session is static: the next test starts logged out.
        UserSession.logout();
        if (server != null) {
            server.stop();
        }
    }
}
