package app.net.call;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/** A request made by a subclass's call and turned into its result by the subclass. */
public abstract class AbstractCall<T> {

    protected abstract Call createCall() throws IOException;

    protected abstract T parseResponse(Response response) throws IOException;

    /** Runs the request on the current thread. */
    public T execute() throws IOException {
        return parseResponse(createCall().execute());
    }
}
