/*
 * Sends a built request and returns one named field converted to the given type.
 */
package app.login;

import com.netease.urs.ext.http.RequestBuilder2;

import java.lang.reflect.Type;

public interface HttpRequester {

	<T> T request(RequestBuilder2 requestBuilder, String field, Type type);
}
