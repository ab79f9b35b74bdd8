package app.login;

/**
 * Both checks throw exceptions that carry no message text.
 */
public final class Preconditions {

    public static <T> T requireNonNull(T object) {
        if (object == null) throw new NullPointerException();
        return object;
    }

    /** Unlike requireNonNull and checkArgument, this one puts the message into the exception. */
    public static <T> T checkNotNull(T object, Object message) {
        if (object == null) throw new NullPointerException(String.valueOf(message));
        return object;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

}
