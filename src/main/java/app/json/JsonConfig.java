/*
 * Holds the fastjson settings used to read and write JSON: a UTF-8 charset, the library's global
 * parser and serializer configs, feature and filter arrays, and an enabled flag that starts true.
 */
package app.json;

import com.alibaba.fastjson.serializer.SerializeConfig;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeFilter;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.IOUtils;

import java.nio.charset.Charset;

public class JsonConfig {
    private Charset charset = IOUtils.UTF8;

    /**
     * Shared global instances, so any change made through them also affects every other fastjson
     * user in the process.
     */
    private ParserConfig parserConfig = ParserConfig.getGlobalInstance();

    private SerializeConfig serializeConfig = SerializeConfig.getGlobalInstance();

    /**
     * Browser-safe output is on by default; the filter and parser-feature arrays start empty.
     */
    private SerializerFeature[] serializerFeatures = new SerializerFeature[]{SerializerFeature.BrowserSecure};

    private SerializeFilter[] serializeFilters = new SerializeFilter[0];

    private Feature[] features = new Feature[0];

    private boolean enabled = true;

}
