/*
 * Runs a worker repeatedly on a timer built on AlarmManager. onStart registers a receiver for an
 * action unique to this package and process and then triggers after the initial delay. Each alarm
 * broadcast submits the worker to a single background thread. onTriggerEnd schedules the next run
 * after period. onCancel clears the running flag, unregisters the receiver and cancels any pending
 * alarm.
 */
package com.netease.android.extension.timingschedule.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.timingschedule.AbstractTimingSchedule;
import com.netease.android.extension.usage.NLazy;
import com.netease.android.extension.util.ELog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *
 * 描 述：基于 Alarm 的计时器
 *
 */
public class AlarmTimingSchedule extends AbstractTimingSchedule {

    private static final String TAG = AlarmTimingSchedule.class.getSimpleName();

    private static final String DEFAULT_ACTION_SUFFIX = "ACTION_ALARM_TIMING_SCHEDULE";

    /**
     * With the fixed action, this constant request code makes every getPendingIntent call target
     * the same broadcast, so one cancel clears any earlier alarm.
     */
    private static final int REQUEST_CODE = 0;
    private long delay;
    private long period;

    private NLazy<SimpleDateFormat> dateFormat = new NLazy<>(false, new NFunc0R<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat call() {
            // Only used to format alarm times for debug logging.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault());
        }
    });
    private BroadcastReceiver broadcastReceiver;
    private String action;
    private Context applicationContext;
    private AlarmManager alarmManager;
    private ExecutorService executorService;

    public AlarmTimingSchedule(Context context, long delay, long period) {
        this(context, delay, period, DEFAULT_ACTION_SUFFIX);
    }

    public AlarmTimingSchedule(Context context, long delay, long period, String actionSuffix) {
        this.delay = delay;
        this.period = period;

        this.applicationContext = context.getApplicationContext();
        // With package "com.a", the default suffix and pid 123, this gives
        // "com.a.ACTION_ALARM_TIMING_SCHEDULE-PID_123", so each process only receives its own
        // alarms.
        this.action = applicationContext.getPackageName() + "." + actionSuffix + "-PID_" + android.os.Process.myPid();
        this.alarmManager = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
        // A single thread runs worker callbacks one after another, never in parallel.
        this.executorService = Executors.newSingleThreadExecutor();
    }

    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(action);
        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent before creating a new
        // one.
        return PendingIntent.getBroadcast(applicationContext, REQUEST_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private void cancelAlarm(PendingIntent alarmIntent) {
        try {
            alarmManager.cancel(alarmIntent);
        } catch (Throwable e) {
            ELog.e("[" + TAG + "]cancelAlarm, error: ", e);
        }

    }

    private void setAlarm(PendingIntent alarmIntent, long triggerAtMillis) {

        if (ELog.showLog()) {
            ELog.i("setAlarm: " + dateFormat.get().format(new Date(triggerAtMillis)));
        }
        // Clears any pending alarm first, so at most one alarm is scheduled at a time.
        cancelAlarm(alarmIntent);

        try {
            // Exact wall-clock time that wakes the device; a failure is only logged, leaving no
            // alarm set.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarmIntent);
        } catch (Throwable e) {
            ELog.e("[" + TAG + "]setAlarm, error: ", e);
        }
    }

    @Override
    protected void triggerDirectly() {
        // Cancels any pending alarm so the worker is not run a second time when that alarm fires.
        cancelAlarm(getPendingIntent());
        executeTrigger();
    }

    @Override
    protected void triggerDelay(long delay) {
        // Delay is relative to now: a delay of 5000 at time T sets the alarm for T + 5000.
        setAlarm(getPendingIntent(), System.currentTimeMillis() + delay);
    }

    @Override
    public void onStart() {
        // Stops a second call from registering another receiver.
        if (isRunning) {
            return;
        }

        isRunning = true;
        // 采用 Broadcast 来处理消息
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Ignores any broadcast whose action differs from this instance's action.
                if (TextUtils.equals(intent.getAction(), action)) {
                    executeTrigger();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        applicationContext.registerReceiver(broadcastReceiver, filter);

        /**
         * 开始第一个计时：延迟 delay ms
         */
        trigger(delay);
    }

    private void executeTrigger() {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // Does nothing while no worker has been set.
                if (scheduleWorker != null) {
                    scheduleWorker.onTriggerInThread();
                }
            }
        });
    }

    @Override
    public void onTriggerEnd() {
        // The next run is timed from the end of the current one, so runs are period ms apart plus
        // the worker's run time.
        trigger(period);
    }

    @Override
    public void onCancel() {
        isRunning = false;
        if (broadcastReceiver != null) {
            applicationContext.unregisterReceiver(broadcastReceiver);
        }
        // Cancels any pending alarm so it cannot fire after cancellation.
        cancelAlarm(getPendingIntent());
    }

}
