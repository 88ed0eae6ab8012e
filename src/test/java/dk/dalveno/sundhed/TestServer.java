/*
 * Starts the insurer server on first use and publishes its API and content URLs as system
 * properties. Every later call returns that same instance, so the properties are set once, before
 * anything reads them.
 */
package dk.dalveno.sundhed;

import stubs.insurer.InsurerServer;

/**
 * The stand-in insurer server, started once per test JVM on a free loopback port. The app reads
 * its base URLs once, so the settings point it here before any network class loads.
 */
public final class TestServer {
    private static InsurerServer server;

    /**
     * Synchronized so that two first callers cannot both see null and start two servers.
     */
    public static synchronized InsurerServer get() {
        if (server == null) {
            try {
                server = new InsurerServer().start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("sundhed.api.url", server.apiUrl());
            System.setProperty("sundhed.content.url", server.contentUrl());
        }
        return server;
    }

    private TestServer() {
    }
}
