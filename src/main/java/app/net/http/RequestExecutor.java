/*
 * Contract for turning an OkHttp Request into a CallResult that yields the raw Response.
 */
package app.net.http;

import okhttp3.Request;
import okhttp3.Response;

import app.net.call.CallResult;

public interface RequestExecutor {

    CallResult<Response> newCall(Request request);
}
