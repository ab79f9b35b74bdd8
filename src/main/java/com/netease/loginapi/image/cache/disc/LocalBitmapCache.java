/*
 * Keeps one process-wide index, by absolute path, of image files found in configured cache
 * directories. readCacheMap records a config and then scans its directory either on the calling
 * thread or in an AsyncTask. A file is kept only if BitmapFactory can read its bounds and the
 * config's optional filter accepts it. The map, config list, listeners, worker and ready flag are
 * all static, so every instance shares them; only mCurrConfiguration, which the scan reads,
 * belongs to the instance. Listeners are called only when an async scan finishes, and clear and
 * remove delete the files from disk as well as from the index.
 */
package com.netease.loginapi.image.cache.disc;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.netease.loginapi.image.cache.BitmapCache;
import app.login.Preconditions;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class LocalBitmapCache implements BitmapCache<String, File> {

	public interface OnLocalCacheReadListener {
		void onRead(LocalBitmapCache caches);
	}

	static final String TAG = LocalBitmapCache.class.getSimpleName();

	/**
	 * Holds the files found by every scan, keyed by absolute path, and is shared by all instances.
	 */
	private static ConcurrentHashMap<String, File> sLocalBitmapFiles = new ConcurrentHashMap<String, File>();
	private static List<LocalCacheConfig> sConfigurations = new ArrayList<LocalCacheConfig>();
	private static HashSet<OnLocalCacheReadListener> sListeners = new HashSet<OnLocalCacheReadListener>();

	/**
	 * Set while an async scan runs; readCacheMap returns early while it is set, so only one scan
	 * runs at a time across all instances.
	 */
	private static LocalCacheReadWorker mActiveWorker;
	private static boolean sIsReady;
	private LocalCacheConfig mCurrConfiguration;

	public LocalBitmapCache() {
		init();
	}

	/**
	 * Re-creates only shared collections that are null, so a new instance keeps seeing entries
	 * read by earlier ones.
	 */
	private void init() {
		if (sLocalBitmapFiles == null) {
			sLocalBitmapFiles = new ConcurrentHashMap<String, File>();
		}
		if (sConfigurations == null) {
			sConfigurations = new ArrayList<LocalBitmapCache.LocalCacheConfig>();
		}
		if (sListeners == null) {
			sListeners = new HashSet<LocalBitmapCache.OnLocalCacheReadListener>();
		}
	}

	/**
	 * Matches on cache directory alone, so two configs with the same directory but different
	 * filters count as the same.
	 */
	private boolean isConfigurationApplied(LocalCacheConfig config) {
		List<LocalCacheConfig> list = sConfigurations;
		if (list != null) {
			for (LocalCacheConfig local : list) {
				if (local.getCacheDir().equals(config.getCacheDir())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Uses mCurrConfiguration for the extra filter, so that field must be set before this runs.
	 */
	private void readLocalCache(File folder) {
		File[] files = folder.listFiles(new ImageFilter());
		for (File f : files) {
			FileFilter filter = mCurrConfiguration.getCacheFilter();
			if (filter == null || filter.accept(f)) {
				sLocalBitmapFiles.put(f.getAbsolutePath(), f);
			}
		}
	}

	/**
	 * Checks run in this order: a null directory returns silently, a running worker returns
	 * without recording the config, and an already recorded directory just marks the cache ready.
	 */
	public void readCacheMap(LocalCacheConfig config, boolean sync) {
		Preconditions.checkNotNull(config, "");
		if (config.getCacheDir() == null) {
			return;
		}
		if (mActiveWorker != null) {
			return;
		}
		if (isConfigurationApplied(config)) {
			sIsReady = true;
			return;
		}
		mCurrConfiguration = config;
		// The config is recorded before the directory is checked, so a later call with an
		// unreadable directory only sets sIsReady.
		sConfigurations.add(config);
		File cacheDirectory = config.getCacheDir();

		if (cacheDirectory.exists() && cacheDirectory.isDirectory() && cacheDirectory.canRead()) {
			sIsReady = false;
			if (sync) {
				readLocalCache(config.getCacheDir());
				sIsReady = true;
			} else {
				mActiveWorker = new LocalCacheReadWorker();
				// If execute throws, the worker is dropped so later calls are not blocked, but the
				// config stays recorded.
				try {
					mActiveWorker.execute(config.getCacheDir());
				} catch (Exception e) {
					mActiveWorker = null;
				}
			}
		} else {
			Log.e(TAG, "本地缓存路径不可读");
		}
	}

	/**
	 * The lock is this instance, while the state it reads and writes is static.
	 */
	public synchronized void syncReadCacheMap(LocalCacheConfig config) {
		readCacheMap(config, true);
	}

	public void registerListener(OnLocalCacheReadListener l) {
		sListeners.add(l);
	}

	public void unregisterListener(OnLocalCacheReadListener l) {
		sListeners.remove(l);
	}

	class LocalCacheReadWorker extends AsyncTask<File, Void, Void> {

		@Override
		protected Void doInBackground(File... files) {
			File localFiles = files[0];
			readLocalCache(localFiles);
			return null;
		}

		@Override
		protected void onCancelled() {
			// Frees the slot for a new scan; sIsReady stays false and no listener is called.
			mActiveWorker = null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the main thread after the scan, and each listener receives this instance.
			sIsReady = true;
			mActiveWorker = null;
			for (OnLocalCacheReadListener listener : sListeners) {
				listener.onRead(LocalBitmapCache.this);
			}
		}
	}

	class ImageFilter implements FileFilter {

		BitmapFactory.Options opts;

		private ImageFilter() {
			// One Options object is reused for every file, and each decode overwrites its out
			// fields.
			opts = new BitmapFactory.Options() {
				{
					// With only bounds decoded, outWidth and outHeight stay -1 for a file that is
					// not a readable image, which accept treats as a reject.
					inJustDecodeBounds = true;
				}
			};

		}

		@Override
		public boolean accept(File f) {
			BitmapFactory.decodeFile(f.getAbsolutePath(), opts);
			return !(opts.outWidth == -1 || opts.outHeight == -1);
		}

	}

	public static interface LocalCacheConfig {
		public LocalPathTranslator getDefaultLocalPathTranslator();

		public File getCacheDir();

		public FileFilter getCacheFilter();
	}

	public boolean isReady() {
		return sIsReady;
	}

	public boolean isFetching() {
		return mActiveWorker != null;
	}

	/**
	 * Empties the shared state for all instances but leaves a running worker and the files on disk
	 * alone.
	 */
	public void quit() {
		sLocalBitmapFiles.clear();
		sConfigurations.clear();
		sListeners.clear();
		sIsReady = false;
	}

	@Override
	public long cacheSize() {
		// Adds the File.length of each indexed file; a missing file adds 0.
		long size = 0;
		for (File f : sLocalBitmapFiles.values()) {
			size += f.length();
		}
		return size;
	}

	@Override
	public void clear() {
		for (String path : keys()) {
			File f = get(path);
			if (f != null && f.exists() && f.canWrite()) {
				f.delete();
			}
		}
		sLocalBitmapFiles.clear();
	}

	@Override
	public int count() {
		return sLocalBitmapFiles.size();
	}

	@Override
	public File get(Object key) {
		return sLocalBitmapFiles.get(key);
	}

	@Override
	public Collection<String> keys() {
		return sLocalBitmapFiles.keySet();
	}

	@Override
	public boolean put(String key, File file) {
		File f = sLocalBitmapFiles.put(key, file);
		if (f == null) {
			return true;
		}
		return false;
	}

	@Override
	public File remove(Object key) {
		File f = sLocalBitmapFiles.remove(key);
		if (f != null) {
			if (f.delete()) {
				return null;
			} else {
				return f;
			}
		}
		return f;
	}

}
