package result;

/**
 * A result built by an AdapterFactory for a request.
 */
public interface ResponseResult {
}
