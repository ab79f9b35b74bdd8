package com.netease.loginapi.http;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.comms.AsyncCommsBuilder;

/**
 * Contracts of an asynchronous request made through URSHttp.
 */
public class AsyncHttpComms {
    /**
     * raw is the reply as text (or JSON object), data what the ResponseReader made of it; status is the HTTP
     * status, -1 when no reply came.
     */
    public interface AsyncCommsCallback {
        void onSuccess(Object data, AsyncCommsBuilder request, int status, Object raw);

        void onError(URSException e, AsyncCommsBuilder request, int status, Object raw);
    }

    /**
     * Turns the raw reply into the data handed to onSuccess; an exception makes the request fail.
     */
    public interface ResponseReader {
        Object read(Object raw) throws Exception;
    }
}
