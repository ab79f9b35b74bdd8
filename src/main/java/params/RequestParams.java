package params;

/** Parameters of a request built by {@code net.jalvovia.HttpRequester.newParams()}. */
public class RequestParams {
}
