/*
 * Builds a PreRequestTask for a loaded page URL from this API description. It copies the method,
 * headers, data and params, and replaces each [[SEARCH:key]] placeholder in the url, in String
 * data and in String param values with that query parameter of the page URL. A parameter that is
 * missing, or a URL that is not hierarchical, gives an empty string. The callback and request
 * handler are made from the task after its other fields are set.
 */
package com.netease.sdk.offline.config.bean

import android.net.Uri
import callback.PreRequestCallback
import com.netease.sdk.idInterface.IPatchBean
import com.netease.sdk.offline.pretask.PreRequestTask
import app.webcore.WebCoreManager
import java.util.HashMap
import java.util.regex.Pattern

class PreRequestApi<T> : IPatchBean {
    var url: String? = null
    var method: String? = null
    var headers: Map<*, *>? = null
    var params: Map<*, *>? = null
    var data: T? = null

    fun generatePreRequestTask(loadUrl: String?):PreRequestTask?{
        //If the basic content is missing, do not generate and return directly
        if(url.isNullOrEmpty()||loadUrl.isNullOrEmpty()) return null

        return PreRequestTask().apply {
            // Any other method, including null, becomes "post"; the check ignores case.
            method = if("get".equals(this@PreRequestApi.method,true)) "get" else "post"
            url = matchSearchKey(this@PreRequestApi.url,loadUrl)
            // Only String data has placeholders replaced; data of any other type is passed on
            // unchanged.
            if(this@PreRequestApi.data is String){
                data = matchSearchKey(this@PreRequestApi.data as String,loadUrl)
            }else{
                data = this@PreRequestApi.data
            }
            headers = this@PreRequestApi.headers
            // When this params is null, the task's params are left as they are; otherwise they
            // become a new map.
            this@PreRequestApi.params?.apply {
                params = matchSearchKey(this,loadUrl)
            }

            callback = PreRequestCallback(this)
            request = WebCoreManager.getRequestHandler(this)
        }
    }

    /**
     * Replaces every [[SEARCH:key]] placeholder with the value of the query parameter key of loadUrl (empty if absent)
     * @return the string with all placeholders replaced
     */
    private fun matchSearchKey(targetStr: String?, loadUrl: String): String? {
        val uri = Uri.parse(loadUrl)
        val p: Pattern = Pattern.compile(MATCH_SEARCH_KEY)
        val m = targetStr?.let { p.matcher(it) }
        var result:String? = targetStr
        while (null != m && m.find()) {
            val matchStr = m.group() //Match results:[[SEARCH:key1]]
            // Takes off the two brackets on each side, so "[[SEARCH:id]]" gives "SEARCH:id".
            val searchKey = m.group().substring(2, m.group().length - 2) //Extract the matching parameters:SEARCH:key1
            val searchA = searchKey.replace("SEARCH:", "") //Query parameter name:key1
            // The check is needed because getQueryParameter throws on an opaque URI such as
            // "mailto:x".
            val param = if(!uri.isHierarchical) ""else uri.getQueryParameter(searchA)
            // replace changes every copy of the placeholder, so with loadUrl "p?id=7",
            // "a/[[SEARCH:id]]" becomes "a/7".
            result = result?.replace(matchStr, param ?: "")
        }
        return result
    }

    private fun matchSearchKey(params:Map<*,*>, loadUrl: String):Map<*,*>{
        val uri = Uri.parse(loadUrl)
        val pattern = Pattern.compile(MATCH_SEARCH_KEY)
        val resultMap = HashMap<Any?,Any?>()
        // An empty map gives back a new empty HashMap, and non-String values are copied as they
        // are.
        if(params.isNotEmpty()){
            params.forEach { entry ->
                when(val value = entry.value){
                    is String -> {
                        var target: String = value
                        val matcher = pattern.matcher(target)
                        while (matcher.find()) {
                            val matchStr = matcher.group()
                            val searchKey = matcher.group().substring(2, matcher.group().length - 2)
                            val searchA = searchKey.replace("SEARCH:", "")
                            val matchString = if(!uri.isHierarchical) "" else uri.getQueryParameter(searchA)
                            target = target.replace(matchStr, matchString?: "")
                        }
                        resultMap[entry.key] = target
                    }
                    else -> resultMap[entry.key] = entry.value
                }
            }
        }
        return resultMap
    }


    companion object {
        private const val serialVersionUID = 2697362453160447176L
        const val MATCH_SEARCH_KEY = "\\[\\[SEARCH:(.*?)+\\]\\]"
    }
}
