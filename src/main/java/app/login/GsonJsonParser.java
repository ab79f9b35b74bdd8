/*
 * Fulfils HttpRequester by deserializing the given JSON into the requested type with a shared
 * Gson, ignoring the request builder.
 */
package app.login;

import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.utils.GsonHelper;

import java.lang.reflect.Type;

public class GsonJsonParser implements HttpRequester {
    @Override
    public <T> T request(RequestBuilder2 requestBuilder, String jsonStr, Type type) {
        return GsonHelper.INSTANCE.gson.get().fromJson(jsonStr, type);
    }
}
