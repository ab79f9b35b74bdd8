/*
 * Empty marker interface that the database storage managers extend.
 */
package com.netease.mam.agent.framework.modules.storage;

public interface StorageDataManager {

}
