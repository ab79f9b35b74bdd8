/*
 * Holds shared Gson instances in a single-constant enum: a plain Gson built on first use, and a
 * second one whose ApiResponse adapter maps the server's response fields by hand. The adapter
 * parses the nested errorStyle object with the plain instance, so both share one lazily built
 * Gson.
 */
package com.netease.urs.utils;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.usage.NLazy;
import com.netease.urs.err.ErrorStyle;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

import app.login.ApiResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonDeserializationContext;
import app.login.ObjectDeserializer;

public enum GsonHelper {
    INSTANCE;

    /**
     * Built lazily on the first get; public and non-final, so objectToJson checks it for null.
     */
    public NLazy<Gson> gson = new NLazy<>(new NFunc0R<Gson>() {
        @Override
        public Gson call() {
            return new Gson();
        }
    });

    /**
     * Copies each known field only when present, leaving the ApiResponse default otherwise; a
     * field of the wrong JSON type makes its getAs call throw out of deserialize.
     */
    public static class ResponseDataDeserializer implements ObjectDeserializer<ApiResponse> {

        @Override
        public ApiResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject responseJo = json.getAsJsonObject();
            ApiResponse dataInfo = new ApiResponse();
            if (responseJo.has("result")) dataInfo.setResultCode(responseJo.get("result").getAsInt());
            if (responseJo.has("msg")) dataInfo.setMessage(responseJo.get("msg").getAsString());
            if (responseJo.has("key")) dataInfo.setKey(responseJo.get("key").getAsString());
            if (responseJo.has("iv")) dataInfo.setIv(responseJo.get("iv").getAsString());
            if (responseJo.has("enc")) dataInfo.setEncrypted(responseJo.get("enc").getAsBoolean());
            if (responseJo.has("ipv6")) dataInfo.setIpv6(responseJo.get("ipv6").getAsBoolean());
            // "data" is kept as text: an object or primitive in its JSON form, a one-element array
            // through getAsString; null or any other array leaves it unset.
            if (responseJo.has("data")) {
                JsonElement jo = responseJo.get("data");
                if (jo.isJsonObject()) {
                    dataInfo.setData(jo.getAsJsonObject().toString());
                } else if (jo.isJsonPrimitive()) {
                    dataInfo.setData(jo.toString());
                } else if (jo.isJsonArray() && jo.getAsJsonArray().size() == 1) {
                    dataInfo.setData(jo.getAsString());
                }
            }

            if (responseJo.has("errorStyle")) {
                // errorStyle must be a JSON object; it is turned back into text and parsed as
                // ErrorStyle with the plain gson.
                JsonObject errorStyleJo = responseJo.get("errorStyle").getAsJsonObject();
                String errorStyleJson = errorStyleJo.toString();
                dataInfo.setErrorStyle(INSTANCE.gson.get().fromJson(errorStyleJson, ErrorStyle.class));
            }
            return dataInfo;
        }
    }

    /**
     * Use this instance rather than gson to parse ApiResponse, since only this one has the custom
     * adapter registered.
     */
    public final NLazy<Gson> responseDataGson = new NLazy<>(new NFunc0R<Gson>() {
        @Override
        public Gson call() {
            ResponseDataDeserializer responseDataDeserializer = new ResponseDataDeserializer();
            GsonBuilder builder = new GsonBuilder();
            return builder.registerTypeAdapter(ApiResponse.class, responseDataDeserializer).create();
        }
    });

    /**
     * Returns null instead of throwing when the text is malformed or does not fit the given type.
     */
    public List<?> jsonToList(String json, Type type) {
        try {
            return gson.get().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public String objectToJson(Object obj) {
        // Returns null only when the gson field has been set to null.
        return gson != null ? gson.get().toJson(obj) : null;
    }
}
