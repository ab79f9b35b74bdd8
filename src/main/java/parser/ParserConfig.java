package parser;

/**
 * The configuration from which an AdapterFactory builds a response body.
 */
public interface ParserConfig {
}
