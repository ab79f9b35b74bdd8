/*
 * Holds the Application and lazily creates one HttpService and one TaskService per app key,
 * caching each kind in its own map. Repeated lookups with an equal key return the same object. The
 * package-private accessors are reached through CoreHolder.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.net.http.HttpService;

import task2.TaskService;

public class ServiceRegistry {
  private Application application;
  private Map<String, HttpService> services;
  private Map<String, Object> objectCache;
  private Map<String, TaskService> dataServices;
  private Map<String, Object> objectStoreE;
  private Map<String, Object> objectStoreF;
  private Map<String, Object> objectStoreG;
  private Map<String, Object> objectStoreH;

  ServiceRegistry(Application application) {
    this.application = application;
    services = new HashMap<>(1);
    objectCache = new HashMap<>(1);
    dataServices = new HashMap<>(1);
    objectStoreE = new HashMap<>(1);
    objectStoreF = new HashMap<>(1);
    objectStoreG = new HashMap<>(1);
    objectStoreH = new HashMap<>(1);
  }

  Context getContext() {
    return application;
  }

  /**
   * Lookup, then create and put: a key not yet seen gets a new HttpService built with that key,
   * and later calls return the stored one.
   */
  HttpService getService(String appKey) {
    HttpService service = services.get(appKey);
    if (service == null) {
      service = new HttpService(appKey);
      services.put(appKey, service);
    }

    return service;
  }

  /**
   * Same lazy pattern as getService, but kept in a separate map, so the two service kinds never
   * share entries.
   */
  TaskService getDataService(String appKey) {
    TaskService service = dataServices.get(appKey);
    if (service == null) {
      service = new TaskService(appKey);
      dataServices.put(appKey, service);
    }

    return service;
  }
}
