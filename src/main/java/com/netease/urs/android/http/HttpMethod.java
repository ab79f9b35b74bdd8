/*
 * Names two HTTP request methods, GET and POST.
 */
package com.netease.urs.android.http;

public enum HttpMethod {
    GET, POST
}
