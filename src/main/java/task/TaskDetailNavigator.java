package task;

import android.app.Activity;

import com.netease.lottery.model.TaskDetail;

/**
 * Opens a running, finished or fetched first-buy task from the cross-trade pay page. There is no task page, so the
 * task is shown as the first-buy dialog shows it.
 */
public final class TaskDetailNavigator {
    private TaskDetailNavigator() {
    }

    public static void open(Activity activity, TaskDetail taskDetail) {
        FirstBuyDialog.show(activity, taskDetail);
    }
}
