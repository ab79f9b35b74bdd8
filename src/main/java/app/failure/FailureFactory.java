/*
 * Static helpers that build failure objects: one wrapping a throwable, an HTTP failure from a
 * status code and error body, and a cancellation failure marked through causedByCancel.
 */
package app.failure;

import com.netease.cm.core.failure.Failure;
import com.netease.cm.core.failure.HttpFailure;

import okhttp3.ResponseBody;

public class FailureFactory {

    public static Failure fromThrowable(Throwable throwable) {
        return new Failure(throwable);
    }

    public static HttpFailure httpFailure(int code, ResponseBody errorBody) {
        return new HttpFailure(code, errorBody);
    }

    public static Failure cancelled() {
        Failure failure = new Failure("This action has been cancelled");
        failure.causedByCancel();
        return failure;
    }
}
