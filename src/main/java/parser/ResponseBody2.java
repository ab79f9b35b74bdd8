package parser;

/**
 * A response body built by an AdapterFactory.
 */
public interface ResponseBody2 {
}
