// Stand-in for IBM WMQTT's MqttPersistenceException (legacy MQTT client not served).
package com.ibm.mqtt;

public class MqttPersistenceException extends MqttException {
    public MqttPersistenceException(String message) {
        super(message);
    }
}
