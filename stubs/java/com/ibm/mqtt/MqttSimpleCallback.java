// Stand-in for IBM WMQTT's MqttSimpleCallback (legacy MQTT client not served): connection loss and arriving
// publications.
package com.ibm.mqtt;

public interface MqttSimpleCallback {
    void connectionLost() throws Exception;

    void publishArrived(String topicName, byte[] payload, int qos, boolean retained) throws Exception;
}
