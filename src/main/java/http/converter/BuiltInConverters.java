/*
 * Maps a requested result type to one of the shared converters that turn an OkHttp Response into
 * that type, or to null when no built-in conversion fits. Each converter is a stateless singleton,
 * so one instance serves every call. The converters differ in who closes the response: the
 * buffered and void converters close it themselves, while the identity and unbuffered body
 * converters leave it to the caller.
 */
package http.converter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class BuiltInConverters {
    /**
     * Types are compared by identity, so a parameterized or subclass type falls through to null;
     * skipBuffering matters only for the ResponseBody case.
     */
    public static Converter<Response, ?> getConverter(Type type, boolean skipBuffering) {
        if (type == Response.class) {
            return IdentityConverter.INSTANCE;
        }

        if (type == ResponseBody.class) {
            return skipBuffering ? BodyConverter.INSTANCE : BufferedBodyConverter.INSTANCE;
        }

        if (type == Void.class) {
            return VoidConverter.INSTANCE;
        }

        if (type == String.class) {
            return StringConverter.INSTANCE;
        }

        return null;
    }

    private static final class IdentityConverter implements Converter<Response, Response> {
        static final IdentityConverter INSTANCE = new IdentityConverter();

        @Override
        public Response convert(Response value) {
            return value;
        }
    }

    private static final class BufferedBodyConverter implements Converter<Response, ResponseBody> {
        static final BufferedBodyConverter INSTANCE = new BufferedBodyConverter();

        @Override
        public ResponseBody convert(Response value) throws IOException {
            // Reads the whole body into memory and closes the response in finally, so the returned
            // body stays readable after the connection is released; the close runs even when
            // reading throws.
            try {
                ResponseBody responseBody = value.body();
                Buffer buffer = new Buffer();
                responseBody.source().readAll(buffer);

                // The original content type and length are carried over to the in-memory copy.
                return ResponseBody.create(responseBody.contentType(), responseBody.contentLength(), buffer);
            } finally {
                value.close();
            }
        }
    }

    private static final class BodyConverter implements Converter<Response, ResponseBody> {
        static final BodyConverter INSTANCE = new BodyConverter();

        @Override
        public ResponseBody convert(Response value) throws IOException {
            // Returns the live body without closing the response, so the caller must consume and
            // close it.
            return value.body();
        }
    }

    private static final class VoidConverter implements Converter<Response, Void> {
        static final VoidConverter INSTANCE = new VoidConverter();

        @Override
        public Void convert(Response value) throws IOException {
            // Nothing is read from the body; closing releases the connection.
            value.close();
            return null;
        }
    }

    private static final class StringConverter implements Converter<Response, String> {
        static final StringConverter INSTANCE = new StringConverter();

        @Override
        public String convert(Response value) throws IOException {
            // string() reads the whole body into one String and closes the body once done.
            return value.body().string();
        }
    }
}
