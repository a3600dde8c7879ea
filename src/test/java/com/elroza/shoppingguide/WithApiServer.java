package com.elroza.shoppingguide;

import com.elroza.shoppingguide.server.ApiServer;

import org.junit.After;
import org.junit.Before;

/** Tests that run the app against the stand-in API server: started before each test, stopped after. */
public abstract class WithApiServer {

    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
