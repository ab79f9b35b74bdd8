package app.net.adapter;

import http.converter.ConverterFactory;

/**
 * The factory placed after the built-in converters: it converts no type itself, so a body type
 * the built-ins don't know goes on to the factories of the config.
 */
public class DefaultCallAdapterFactory extends ConverterFactory {

    public static ConverterFactory create() {
        return new DefaultCallAdapterFactory();
    }
}
