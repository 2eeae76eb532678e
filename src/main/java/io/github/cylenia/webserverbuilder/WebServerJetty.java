package io.github.cylenia.webserverbuilder;

import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.server.Server;

/**
 * Wraps around a web server.
 */
public class WebServerJetty {

    private final Server server;
    private final ServletContextHandler contextHandler;

    WebServerJetty(final Server server) {
        // Option 0 builds the context without session or security handlers; the constructor does
        // not add it to the server.
        this.contextHandler = new ServletContextHandler(0);
        this.server = server;
    }

    public Server getServer() {
        return server;
    }

    public ServletContextHandler getContextHandler() {
        return contextHandler;
    }
}
