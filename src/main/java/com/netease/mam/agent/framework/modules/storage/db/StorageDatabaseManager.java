package com.netease.mam.agent.framework.modules.storage.db;

import android.database.sqlite.SQLiteDatabase;

import com.netease.mam.agent.framework.modules.storage.StorageDataManager;

/**
 * 为不同业务功能提供数据流转工具类
 * 存储提供者，需要实现此接口
 */
public interface StorageDatabaseManager extends StorageDataManager {

    /**
     * 创建表，初始化表格，初始化后，由外层将此db赋值
     *
     * @param db 数据库句柄
     */
    void createTable(SQLiteDatabase db);

    /**
     * 当数据库进行升级变更后，采用删表重建的方式，删除历史数据并重新创建表
     *
     * @param db 数据库句柄
     */
    void dropTable(SQLiteDatabase db);

    /**
     * 初始化数据库之后，或者需要更新数据库的引用时，接入
     *
     * @param db 数据库句柄
     */
    void setDatabase(SQLiteDatabase db);

}
