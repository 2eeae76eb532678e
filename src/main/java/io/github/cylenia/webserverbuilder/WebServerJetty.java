/*
 * Hosts Jakarta WebSocket endpoints on an embedded Jetty server through one servlet context
 * without sessions. The port constructor builds the server and mounts the context as its handler.
 * Each addWebSocketEndpoint call registers an endpoint whose instances come from a factory and
 * whose handshakes go to a modifier.
 */
package io.github.cylenia.webserverbuilder;

import jakarta.websocket.HandshakeResponse;
import jakarta.websocket.server.HandshakeRequest;
import jakarta.websocket.server.ServerEndpointConfig;
import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.websocket.jakarta.server.config.JakartaWebSocketServletContainerInitializer;
import org.eclipse.jetty.server.Server;

/**
 * Wraps around a web server.
 */
public class WebServerJetty {

    private final Server server;
    private final ServletContextHandler contextHandler;

    /**
     * This constructor leaves the context unattached to the given server, unlike the port
     * constructor.
     */
    WebServerJetty(final Server server) {
        // No session or security handlers; the constructor does not add the context to the server.
        this.contextHandler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        this.server = server;
    }

    public WebServerJetty(final int port) {
        this(new Server(port));
        server.setHandler(contextHandler);
    }

    public WebServerJetty addWebSocketEndpoint(final String path, final WebSocketEndpointFactory factory,
            final WebSocketHandshakeModifier modifier) {
        final ServerEndpointConfig.Configurator configurator = new ServerEndpointConfig.Configurator() {
            // The container calls this for each connection, so each connection gets a new
            // factory-built object; cast throws ClassCastException if that object is not of the
            // requested class.
            public <T> T getEndpointInstance(final Class<T> endpointClass) {
                return endpointClass.cast(factory.createNewEndpointInstanceForConnection());
            }

            public void modifyHandshake(final ServerEndpointConfig sec, final HandshakeRequest request,
                    final HandshakeResponse response) {
                modifier.modifyHandshake(sec, request, response);
            }
        };
        // The lambda runs when the context starts, so endpoints must be added before the server
        // starts.
        JakartaWebSocketServletContainerInitializer.configure(contextHandler, (context, container) -> container
                .addEndpoint(ServerEndpointConfig.Builder.create(factory.getEndpointClass(), path)
                        .configurator(configurator).build()));
        // Returns this so calls can be chained.
        return this;
    }

    public Server getServer() {
        return server;
    }

    public ServletContextHandler getContextHandler() {
        return contextHandler;
    }
}
