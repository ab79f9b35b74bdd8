package app.json;

import a0.h_2;

import c0.a1_2;
import c0.b1_2;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.IOUtils;

import java.nio.charset.Charset;

public class JsonConfig {
    /**
     * Defaults to UTF-8 with BrowserSecure serialization. Filter and feature arrays start empty,
     * not null.
     */
    private Charset charset = IOUtils.UTF8;

    private a1_2 parserConfig = a1_2.e();

    private h_2 serializeConfig = h_2.o();

    private SerializerFeature[] serializerFeatures = new SerializerFeature[]{SerializerFeature.BrowserSecure};

    private b1_2[] serializeFilters = new b1_2[0];

    private Feature[] features = new Feature[0];

    private boolean enabled = true;

}
