/*
 * Serializes Timestamps by delegating to whatever adapter the Gson instance has for
 * java.util.Date, so their JSON form follows that adapter's configuration. On reading, the Date
 * returned by the delegate is wrapped in a new Timestamp.
 */
package com.netease.urs.ext.gson.internal.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import app.login.GsonAdapterFactory;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import app.login.TypeToken2;

class SqlTimestampTypeAdapter extends TypeAdapter<Timestamp> {
  static final GsonAdapterFactory FACTORY = new GsonAdapterFactory() {
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken2<T> typeToken) {
      if (typeToken.getRawType() != Timestamp.class) {
        return null;
      }

      // The delegate is looked up from the same Gson at creation time, so a Date adapter
      // registered on that Gson also controls the Timestamp format.
      final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
      return (TypeAdapter<T>) new SqlTimestampTypeAdapter(dateTypeAdapter);
    }
  };

  private final TypeAdapter<java.util.Date> dateAdapter;

  private SqlTimestampTypeAdapter(TypeAdapter<java.util.Date> dateAdapter) {
    this.dateAdapter = dateAdapter;
  }

  @Override
  public void write(JsonWriter out, Timestamp value) throws IOException {
    // Timestamp extends java.util.Date, so the value can be passed to the delegate as it is.
    dateAdapter.write(out, value);
  }

  @Override
  public Timestamp read(JsonReader in) throws IOException {
    Date date = dateAdapter.read(in);
    // getTime keeps only milliseconds. A JSON null, which the delegate returns as null, stays null
    // here.
    return date != null ? new Timestamp(date.getTime()) : null;
  }
}
