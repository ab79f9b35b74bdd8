/*
 * Base for factories that choose a response converter from a target type and its annotations; by
 * default none is chosen and null is returned.
 */
package http.converter;

import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class ConverterFactory {
    @Nullable
    public Converter<Response, ?> responseBodyConverter(Type type, Annotation[] annotations) {
        return null;
    }
}
