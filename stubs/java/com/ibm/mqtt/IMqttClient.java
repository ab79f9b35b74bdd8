// Stand-in for IBM WMQTT's IMqttClient (legacy MQTT client not served): the client the push service drives.
package com.ibm.mqtt;

public interface IMqttClient {
    void registerSimpleHandler(MqttSimpleCallback callback);

    boolean isConnected();

    void connect(String clientId, boolean cleanStart, short keepAlive, String willTopic, int willQoS,
                 String willMessage, boolean willRetain) throws MqttException;

    void publish(String topic, byte[] message, int qos, boolean retained) throws MqttException;

    void disconnect() throws MqttPersistenceException;
}
