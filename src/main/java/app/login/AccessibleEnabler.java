/*
 * Makes any reflected member accessible by calling setAccessible(true) on it.
 */
package app.login;

import java.lang.reflect.AccessibleObject;

final class AccessibleEnabler extends ReflectionAccessor {

    @Override
    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
