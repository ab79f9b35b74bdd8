/*
 * Extends a request description with an executor, a stored result string, an extra callback and a
 * step counter from INIT to ERROR. runRequest is the only method that moves the step, and it sets
 * DOING just before the executor runs. Success or error must be recorded through setStep, with the
 * result stored through setResult.
 */
package com.netease.sdk.offline.pretask;

import com.netease.sdk.request.RequestTask;

import request.RequestExecutor;

public class PreRequestTask extends RequestTask {
    public static final int REQUEST_STEP_INIT        = 0;
    public static final int REQUEST_STEP_DOING       = 1;
    public static final int REQUEST_STEP_SUCCESS     = 2;
    public static final int REQUEST_STEP_ERROR       = 3;
    private String mResult;
    private RequestExecutor                   request;
    /**
     * Kept apart from the callback inherited from RequestTask; both use the StringCallback type
     * declared there.
     */
    private StringCallback       mSynCallback;
    /**
     * Starts at REQUEST_STEP_INIT and holds one of the four REQUEST_STEP values only if callers
     * pass those to setStep.
     */
    private int mStep = REQUEST_STEP_INIT;

    public RequestExecutor getRequest() {
        return request;
    }

    public String getResult() {
        return mResult;
    }

    public int getStep() {
        return mStep;
    }

    public StringCallback getSynCallback() {
        return mSynCallback;
    }

    /**
     * With no executor set this does nothing and the step stays where it was, so callers must call
     * setRequest first.
     */
    public void runRequest(){
        if(request != null){
            mStep = REQUEST_STEP_DOING;
            request.execute();
        }
    }

    public void setRequest(RequestExecutor request) {
        this.request = request;
    }

    public void setResult(String result) {
        mResult = result;
    }

    public void setStep(int step) {
        mStep = step;
    }

    public void setSynCallback(StringCallback synCallback) {
        mSynCallback = synCallback;
    }
}
