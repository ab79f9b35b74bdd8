package request;

/** Runs one request a web page asked the app to make for it. */
public interface RequestExecutor {
    void execute();
}
