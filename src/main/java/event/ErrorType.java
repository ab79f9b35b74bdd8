package event;

/**
 * Kinds of resource failure sent through ErrorReporter.
 */
public enum ErrorType {
    DOWNLOAD_ERROR,
    MD5_ERROR
}
