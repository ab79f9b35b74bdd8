package app.protocol;

/**
 * Handed to a {@link app.handler.Validator} together with the url it checks; the validator's
 * boolean result is the answer.
 */
public interface ValidationCallback {
}
