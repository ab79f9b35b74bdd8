/*
 * Holds one reflective Field, rejecting null at construction through Gson's precondition check.
 */
package app.login;

import java.lang.reflect.Field;

public final class ReflectedField {

    private final Field field;

    public ReflectedField(final Field field) {
        com.google.gson.internal.$Gson$Preconditions.checkNotNull(field);
        this.field = field;
    }
}
