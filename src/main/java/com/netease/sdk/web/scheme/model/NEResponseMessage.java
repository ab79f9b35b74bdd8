package com.netease.sdk.web.scheme.model;

import com.netease.sdk.idInterface.IPatchBean;

/**
 * A message from native to the page: method name, parameters and, when a reply is wanted, the
 * callback id the page answers under.
 */
public class NEResponseMessage implements IPatchBean {

    private String name;
    private String callbackId;
    private Object params;

    public void setName(String name) {
        this.name = name;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    /**
     * The page's reply: data on success, else errorMsg. E types the page's extra payload.
     */
    public static class ResultBean<D, E> implements IPatchBean {

        private D data;
        private String errorMsg;

        public D getData() {
            return data;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
