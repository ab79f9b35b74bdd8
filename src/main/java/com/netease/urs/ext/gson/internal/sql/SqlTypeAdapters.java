/*
 * Checks once, at class load, whether java.sql.Date can be loaded, and fills the two date-type
 * descriptors and three adapter factories only in that case. Otherwise all five fields are null,
 * so callers must check IS_SQL_AVAILABLE or null before using any of them.
 */
package com.netease.urs.ext.gson.internal.sql;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

import app.login.GsonAdapterFactory;

public final class SqlTypeAdapters {

  /**
   * This field is declared before the static block, and static initializers run in textual order,
   * so the block below sees its computed value.
   */
  public static final boolean IS_SQL_AVAILABLE = isSqlClassesAvailable();

  public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> SQL_DATE_TYPE;
  public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> SQL_TIMESTAMP_TYPE;

  public static GsonAdapterFactory SQL_DATE_ADAPTER_FACTORY;
  public static GsonAdapterFactory SQL_TIME_ADAPTER_FACTORY;
  public static GsonAdapterFactory SQL_TIMESTAMP_ADAPTER_FACTORY;

  /**
   * Returns true if java.sql classes are available on the platform we're running on.
   */
  private static boolean isSqlClassesAvailable() {
    boolean isSqlAvailable;
    try {
      // Loading by name avoids a hard link to java.sql. A ClassNotFoundException means the package
      // is absent on this platform.
      Class.forName("java.sql.Date");
      isSqlAvailable = true;
    } catch (ClassNotFoundException e) {
      isSqlAvailable = false;
    }
    return isSqlAvailable;
  }

  static {
    if (IS_SQL_AVAILABLE) {
      // The DateType descriptor deserializes into java.sql.Date by copying the millisecond value
      // of the parsed java.util.Date.
      SQL_DATE_TYPE = new DefaultDateTypeAdapter.DateType<java.sql.Date>(java.sql.Date.class) {
        @Override
        protected java.sql.Date deserialize(java.util.Date date) {
          return new java.sql.Date(date.getTime());
        }
      };
      // The Timestamp copy keeps milliseconds only, so sub-millisecond nanos are zero.
      SQL_TIMESTAMP_TYPE = new DefaultDateTypeAdapter.DateType<java.sql.Timestamp>(java.sql.Timestamp.class) {
        @Override
        protected java.sql.Timestamp deserialize(java.util.Date date) {
          return new java.sql.Timestamp(date.getTime());
        }
      };
      SQL_DATE_ADAPTER_FACTORY = SqlDateTypeAdapter.FACTORY;
      SQL_TIME_ADAPTER_FACTORY = SqlTimeTypeAdapter.FACTORY;
      SQL_TIMESTAMP_ADAPTER_FACTORY = SqlTimestampTypeAdapter.FACTORY;
    } else {
      // The assignments are explicit, but static fields already default to null, so this branch
      // only states the outcome.
      SQL_DATE_TYPE = null;
      SQL_TIMESTAMP_TYPE = null;
      SQL_DATE_ADAPTER_FACTORY = null;
      SQL_TIME_ADAPTER_FACTORY = null;
      SQL_TIMESTAMP_ADAPTER_FACTORY = null;
    }
  }
}
