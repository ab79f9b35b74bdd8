/*
 * Converts java.sql.Date values to and from JSON strings in the "MMM d, yyyy" pattern. FACTORY
 * hands out a new adapter only when the requested raw type is exactly java.sql.Date. Reads and
 * writes share one SimpleDateFormat per adapter, so both methods are synchronized on the adapter.
 */
package com.netease.urs.ext.gson.internal.sql;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.login.GsonAdapterFactory;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import app.login.TypeToken2;

final class SqlDateTypeAdapter extends TypeAdapter<Date> {
  static final GsonAdapterFactory FACTORY = new GsonAdapterFactory() {
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken2<T> typeToken) {
      // This is an exact class comparison, so subclasses of java.sql.Date get null here and are
      // left to other factories.
      return typeToken.getRawType() == java.sql.Date.class
          ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
    }
  };

  /**
   * SimpleDateFormat is not thread-safe, and no locale or time zone is passed, so month names and
   * parsing follow the platform defaults.
   */
  private final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

  private SqlDateTypeAdapter() {
  }

  @Override public synchronized void write(JsonWriter out, Date value) throws IOException {
    out.value(value == null ? null : dateFormat.format(value));
  }

  @Override public synchronized java.sql.Date read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    try {
      // The pattern has no time fields, so the parsed instant is midnight in the default time zone
      // for the given day, and getTime carries that instant over.
      java.util.Date date = dateFormat.parse(in.nextString());
      return new java.sql.Date(date.getTime());
    } catch (ParseException e) {
      // A parse failure reaches callers as a Gson JsonSyntaxException that wraps the
      // ParseException.
      throw new JsonSyntaxException(e);
    }
  }
}
