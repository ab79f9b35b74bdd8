package app.login;

import java.lang.reflect.AccessibleObject;

/**
 * Makes a reflected member reachable for the JSON binding; {@link AccessibleEnabler} is the plain
 * one that turns the access checks off.
 */
abstract class ReflectionAccessor {

    public abstract void makeAccessible(AccessibleObject object);
}
