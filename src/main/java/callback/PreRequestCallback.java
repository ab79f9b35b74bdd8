package callback;

import com.netease.sdk.offline.pretask.PreRequestTask;
import com.netease.sdk.request.RequestTask;

/**
 * Keeps the outcome of a request made before the page asked for it: the result is stored on the
 * task, and a page request already waiting for it (the task's sync callback) is answered at once.
 */
public class PreRequestCallback implements RequestTask.StringCallback {
    private final PreRequestTask task;

    public PreRequestCallback(PreRequestTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String result) {
        task.setResult(result);
        task.setStep(PreRequestTask.REQUEST_STEP_SUCCESS);
        if (task.getSynCallback() != null) {
            task.getSynCallback().onSuccess(result);
        }
    }

    @Override
    public void onError(String errorMsg) {
        task.setStep(PreRequestTask.REQUEST_STEP_ERROR);
        if (task.getSynCallback() != null) {
            task.getSynCallback().onError(errorMsg);
        }
    }
}
