package io.github.cylenia.webserverbuilder;

import jakarta.websocket.HandshakeResponse;
import jakarta.websocket.server.HandshakeRequest;
import jakarta.websocket.server.ServerEndpointConfig;

/**
 * Modify the handshake in order to modify the WebSocket setup.
 *
 */
@FunctionalInterface
public interface WebSocketHandshakeModifier {

    /**
     * Parameters mirror ServerEndpointConfig.Configurator.modifyHandshake, so response headers can
     * be changed during the opening handshake.
     */
    void modifyHandshake(ServerEndpointConfig sec, HandshakeRequest request, HandshakeResponse response);

}
