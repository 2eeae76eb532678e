/*
 * Starts a Jetty server on port 18080 with this class as both endpoint and factory at "/ws", opens
 * one JDK WebSocket client connection, stops the server and checks the path the modifier recorded.
 */
package io.github.cylenia.webserverbuilder;

import jakarta.websocket.Endpoint;
import jakarta.websocket.EndpointConfig;
import jakarta.websocket.Session;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;

public class WebServerJettyTest extends Endpoint implements WebSocketEndpointFactory {

    /**
     * Written by the handshake modifier on the test instance, not on per-connection instances.
     */
    private String path;

    public void onOpen(final Session session, final EndpointConfig config) {
    }

    public Class<?> getEndpointClass() {
        return Endpoint.class;
    }

    public Object createNewEndpointInstanceForConnection() {
        return new WebServerJettyTest();
    }

    public void testEndpointThroughFactoryAndModifier() throws Exception {
        final WebServerJetty webServer = new WebServerJetty(18080)
                .addWebSocketEndpoint("/ws", this, (sec, request, response) -> path = sec.getPath());
        webServer.getServer().start();
        HttpClient.newHttpClient().newWebSocketBuilder()
                .buildAsync(URI.create("ws://localhost:18080/ws"), new WebSocket.Listener() { }).join();
        webServer.getServer().stop();
        // Checked only when the JVM runs with assertions enabled.
        assert "/ws".equals(path);
    }
}
