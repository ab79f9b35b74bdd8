// Stand-in for IBM WMQTT's MqttNotConnectedException (legacy MQTT client not served): the client is not connected.
package com.ibm.mqtt;

public class MqttNotConnectedException extends MqttException {
    public MqttNotConnectedException(String message) {
        super(message);
    }
}
