// Stand-in for IBM WMQTT's MqttClient (legacy MQTT client not served). It carries no MQTT transport: connecting
// fails with MqttException and, never connected, publishing fails with MqttNotConnectedException, as with an
// unreachable broker.
package com.ibm.mqtt;

public class MqttClient implements IMqttClient {
    private final String uri;
    private MqttSimpleCallback callback;

    private MqttClient(String uri) {
        this.uri = uri;
    }

    /** uri is "tcp://host@port"; persistence is not used. */
    public static IMqttClient createMqttClient(String uri, Object persistence) throws MqttException {
        if (uri == null || !uri.startsWith("tcp://")) {
            throw new MqttException("unsupported uri: " + uri);
        }
        return new MqttClient(uri);
    }

    @Override
    public void registerSimpleHandler(MqttSimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void connect(String clientId, boolean cleanStart, short keepAlive, String willTopic, int willQoS,
                        String willMessage, boolean willRetain) throws MqttException {
        throw new MqttException("no MQTT transport available for " + uri);
    }

    @Override
    public void publish(String topic, byte[] message, int qos, boolean retained) throws MqttException {
        if (topic == null || message == null) {
            throw new IllegalArgumentException("topic and message are required");
        }
        throw new MqttNotConnectedException("not connected to " + uri);
    }

    @Override
    public void disconnect() {
    }
}
