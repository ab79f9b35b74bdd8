/*
 * Predicate that tests a class or a reflected field for a match.
 */
package app.login;

public interface LoginClassMatcher {

    boolean matches(Class<?> target);
    boolean matches(ReflectedField field);
}
