/*
 * Abstract IntentService base that names its worker thread after this class; subclasses implement
 * onHandleIntent.
 */
package com.netease.push.newpush.service;

import android.app.IntentService;

@Deprecated
public abstract class NTESPushIntentService extends IntentService {

	public static final String threadName = NTESPushIntentService.class
			.getSimpleName();

	public NTESPushIntentService() {
		super(threadName);
	}

}
