package app.adapter;

import http.HttpRequest;

import result.ResponseResult;

import parser.ParserConfig;
import parser.ResponseBody2;

/**
 * Turns a request context or parser configuration into result objects of the requested class.
 */
public interface AdapterFactory {
    /**
     * 返回结果适配
     *
     * @param context 上下文
     * @param resultType 返回结果类型
     * @return 返回结果
     */
    ResponseResult adaptResult(HttpRequest context, Class resultType);

    /**
     * 返回结果对象适配
     *
     * @param configuration 配置
     * @param bodyType 返回结果对象类型
     * @return 返回结果对象
     */
    ResponseBody2 adaptBody(ParserConfig configuration, Class bodyType);
}
