package bridge;

/** The page's answer to a message the app sent it: its data, or its error message. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(String message);
}
