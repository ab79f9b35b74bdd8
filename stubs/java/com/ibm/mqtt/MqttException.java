// Stand-in for IBM WMQTT's MqttException (legacy MQTT client not served).
package com.ibm.mqtt;

public class MqttException extends Exception {
    public MqttException(String message) {
        super(message);
    }
}
