/*
 * Static entry point over one process-wide ServiceRegistry. install must run first with the
 * Application; after that the getters hand out HttpService and TaskService objects per app key,
 * created on first request and reused after. Every getter throws NullPointerException until
 * install has run.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import app.net.http.HttpService;

import task2.TaskService;

public class CoreHolder {
  public static final String DEFAULT_APP_KEY = "com.netease.cm.core";

  @SuppressLint("StaticFieldLeak")
  private static ServiceRegistry instance;

  public static ServiceRegistry getRegistry() {
    checkInstalled();
    return instance;
  }

  public static Context getContext() {
    checkInstalled();
    return instance.getContext();
  }

  private static void checkInstalled() {
    if (instance == null) {
      throw new NullPointerException("请先调用install方法加载application");
    }
  }

  public static HttpService getDefaultService() {
    return getService(DEFAULT_APP_KEY);
  }

  public static HttpService getService(String appKey) {
    checkInstalled();
    return instance.getService(appKey);
  }

  /**
   * Only the first call builds the registry. Later calls ignore their argument and return that
   * same registry.
   */
  public static ServiceRegistry install(Application application) {
    if (instance == null) {
      instance = new ServiceRegistry(application);
    }

    return getRegistry();
  }

  public static TaskService getDefaultDataService() {
    return getDataService(DEFAULT_APP_KEY);
  }

  public static TaskService getDataService(String appKey) {
    checkInstalled();
    return instance.getDataService(appKey);
  }
}
