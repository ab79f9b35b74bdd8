/*
 * Uses the built-in converters, choosing the unbuffered body converter when the method carries the
 * Streaming annotation.
 */
package http.converter;

import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Response;

import retrofit2.http.Streaming;
import reflection.AnnotationHelper;

public class ResponseConverterFactory extends ConverterFactory {
    @Nullable
    @Override
    public Converter<Response, ?> responseBodyConverter(Type type, Annotation[] annotations) {
        // A null annotation array counts as no Streaming, so a ResponseBody result is then fully
        // buffered in memory.
        return BuiltInConverters.getConverter(type, annotations != null && AnnotationHelper.isPresent(annotations, Streaming.class));
    }
}
