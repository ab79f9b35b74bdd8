package report;

import com.netease.hcres.log.LogReporter;

import event.ErrorType;

/**
 * Sends a resource failure to the log service, with the url it concerns as the path.
 */
public class ErrorReporter {

    public static void report(ErrorType type, String url, String message) {
        LogReporter.logError("Resource", null, "Android", url, type.name(), null, null, message);
    }
}
