/*
 * Converts java.sql.Time values to and from JSON strings such as "01:30:00 PM", using a 12-hour
 * clock with an AM/PM marker. FACTORY creates an adapter only for the exact raw type Time. The two
 * methods are synchronized because they share a single SimpleDateFormat.
 */
package com.netease.urs.ext.gson.internal.sql;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.login.GsonAdapterFactory;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import app.login.TypeToken2;

final class SqlTimeTypeAdapter extends TypeAdapter<Time> {
  static final GsonAdapterFactory FACTORY = new GsonAdapterFactory() {
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken2<T> typeToken) {
      return typeToken.getRawType() == Time.class
          ? (TypeAdapter<T>) new SqlTimeTypeAdapter() : null;
    }
  };

  /**
   * "hh" is the 1-12 hour field and "a" is the AM/PM marker, so a string without the marker fails
   * to parse. The default locale decides the marker text.
   */
  private final DateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");

  private SqlTimeTypeAdapter() {
  }

  @Override public synchronized void write(JsonWriter out, Time value) throws IOException {
    out.value(value == null ? null : dateFormat.format(value));
  }

  @Override public synchronized Time read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    try {
      // Only time fields are parsed, so the date part falls back to the epoch day in the default
      // time zone. For example, "01:30:00 PM" becomes 13:30 local time on that day.
      Date date = dateFormat.parse(in.nextString());
      return new Time(date.getTime());
    } catch (ParseException e) {
      // A ParseException is rethrown as JsonSyntaxException, so Gson callers see a syntax error.
      throw new JsonSyntaxException(e);
    }
  }
}
