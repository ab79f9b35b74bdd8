// Stand-in for vivo push's VivoPushException (push SDK not served).
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
