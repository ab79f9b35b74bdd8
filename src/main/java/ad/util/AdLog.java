/*
 * Sends SDK log messages to Android logcat and queues them so a background thread can append them
 * to a file, rotating the file by size. Each level method checks logLevel before writing to
 * logcat, and writeToFile checks fileLevel before queuing; callers and the writer thread share the
 * unbounded deque. start() points the paths at AdConfig's log directory, sets the size cap and
 * launches a new writer, so lines queued earlier wait in the deque until then. The writer exits on
 * interrupt, on an unexpected exception, or after writing the exact end-marker line.
 */
package ad.util;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.LinkedBlockingDeque;

import adconfig.AdConfig;
import app.ad.cache.AdCacheDirs;

public class AdLog {
	// levels: 0 = error, 1 = warn, 2 = info, 3 = debug
	public static int logLevel = 4;
	/**
	 * Messages whose level is above this value skip the file but still reach logcat; at 3, debug
	 * lines are written too.
	 */
	public static int fileLevel = 3;

	/**
	 * Initial location only; start() replaces both paths with ones under AdConfig.getLogPath().
	 */
	private static String logFilePath = AdCacheDirs.getLogCacheDir()
			+ "ad_log.txt";
	private static String oldLogFilePath = AdConfig.getLogPath()
			+ "ad_log_old.txt";

	/**
	 * Default cap of 1,048,576 bytes; start() overwrites it from AdConfig.
	 */
	private static long maxFileSize = 1024 * 1024;
	/**
	 * A no-argument LinkedBlockingDeque has capacity Integer.MAX_VALUE, so offer at the tail
	 * succeeds without blocking and takeFirst keeps FIFO order.
	 */
	private static LinkedBlockingDeque<String> logQueue = new LinkedBlockingDeque<String>();
	/**
	 * Kept so a later start() can interrupt the previous writer.
	 */
	private static Thread logThread = null;

	private static Runnable logWriterTask = new Runnable() {
		public void run() {
			String msg;
			while (true) {
				try {
					msg = logQueue.takeFirst();
					// Rotation is checked before every write, so the file can exceed the cap by at
					// most one message.
					checkRotation();

					try {
						// Opened in append mode and closed for each message, so no handle is held
						// between lines; a failed write drops only that message.
						FileOutputStream fos = new FileOutputStream(
								logFilePath, true);
						fos.write(msg.getBytes("utf-8"));
						fos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (InterruptedException ie) {
					Log.i("AD_SDK ", "Log InterruptedException  ");
					ie.printStackTrace();
					break;
				} catch (Exception e) {
					Log.i("AD_SDK ", "Log Exception  ");
					e.printStackTrace();
					break;
				}
				// The whole log is complete
				if (msg.equals("The end of the log.\r\n"))
					break;
			}

		}
	};

	static void checkRotation() {
		// check if need rotate the log file
		rotateLogFile();
	}

	/**
	 * Keeps one older generation only; the renameTo result is not checked, so if the rename fails,
	 * writing continues on the same file.
	 */
	private static void rotateLogFile() {
		try {
			File file = new File(logFilePath);

			// move the current log file to the old log file once it is too large
			if (file.exists() && file.length() >= maxFileSize) {
				file.renameTo(new File(oldLogFilePath));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * With an empty tag the logcat tag is "AD_SDK " and the file line starts with a space.
	 */
	public static void debug(String msg) {
		debug("", msg);
	}

	public static void debug(String tag, String msg) {
		if (logLevel >= 3) {
			Log.d("AD_SDK " + tag, msg);
			writeToFile(tag + " " + msg, 3);
		}
	}

	public static void error(String msg) {
		error("", msg);
	}

	/**
	 * Builds the message, the throwable's toString and one line per stack frame, each indented
	 * with three tabs and ending in CRLF; frames of causes are not included. Queued at level 0.
	 */
	public static void logException(String msg, Throwable throwable) {
		if (logLevel >= 0) {

			Log.e("AD_SDK ", msg, throwable);
			StackTraceElement[] allStackElements = throwable.getStackTrace();
			String errmsg = msg + "\r\n";
			errmsg += "\t\t\t" + throwable.toString() + "\r\n";
			for (StackTraceElement stackelement : allStackElements) {
				errmsg += "\t\t\t" + stackelement.toString() + "\r\n";
			}

			writeToFile(errmsg, 0);
		}
	}

	public static void error(String tag, String msg) {
		if (logLevel >= 0) {
			Log.e("AD_SDK " + tag, msg);
			writeToFile(tag + " " + msg, 0);
		}
	}

	public static void info(String msg) {
		info("", msg);
	}

	public static void info(String tag, String msg) {
		if (logLevel >= 2) {
			Log.i("AD_SDK " + tag, msg);
			writeToFile(tag + " " + msg, 2);
		}
	}

	public static void start() {
		try {
			// Paths change before anything is queued, so whichever writer drains the queue writes
			// these lines to the new file.
			logFilePath = AdConfig.getLogPath() + "ad_log.txt";
			oldLogFilePath = AdConfig.getLogPath() + "ad_log_old.txt";
			setMaxFileSize(AdConfig.getLogMaxSize());
			writeToFile("\r\n\r\n", 1);
			info("The beginning of the log.\r\nlog file path:" + logFilePath);

			// The old writer is stopped only after the new header is queued; it may write part of
			// it before exiting.
			Thread stopLogger = logThread;
			if (stopLogger != null) {
				stopLogger.interrupt();
			}

			logThread = new Thread(logWriterTask);
			logThread.start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes effect at the next rotation check; zero or less rotates any existing file before each
	 * write.
	 */
	public static void setMaxFileSize(long maxSz) {
		maxFileSize = maxSz;
	}

	public static void warn(String msg) {
		warn("", msg);
	}

	public static void warn(String tag, String msg) {
		if (logLevel >= 1) {
			Log.w("AD_SDK " + tag, msg);
			writeToFile(tag + " " + msg, 1);
		}
	}

	@SuppressLint("SimpleDateFormat")
	private static void writeToFile(String msg, int level) {
		try {
			// Example: with fileLevel 2, a debug line (level 3) returns here.
			if (fileLevel < level)
				return;

			SimpleDateFormat formater = new SimpleDateFormat("");
			String now = formater.format(new Date());
			if (logQueue != null)
				logQueue.offer(now + " " + msg + "\r\n");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
