package http;

/**
 * The context of one request, from which an AdapterFactory builds its result.
 */
public interface HttpRequest {
}
