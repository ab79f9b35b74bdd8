package app.protocol;

/**
 * Answer channel of one message sent by a web page to a {@link app.handler.ValueHandler}:
 * the handler passes its result, or the reason it failed, and it goes back to the page.
 */
public interface ProtocolCallback {

    void onResult(Object result);

    void onFailure(String errorMsg);
}
