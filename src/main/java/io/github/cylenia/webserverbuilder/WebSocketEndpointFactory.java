package io.github.cylenia.webserverbuilder;

/**
 * Creates new instances of a WebSocket endpoint.
 */
public interface WebSocketEndpointFactory {

    Class<?> getEndpointClass();

    /**
     * Should return a fresh instance of the class reported by getEndpointClass.
     */
    Object createNewEndpointInstanceForConnection();
}
