/*
 * Converts a value of type F into type T, and may fail with an IOException while reading.
 */
package http.converter;

import java.io.IOException;

public interface Converter<F, T> {
    T convert(F value) throws IOException;
}
