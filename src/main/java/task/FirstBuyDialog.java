package task;

import android.app.Activity;
import android.app.AlertDialog;

import com.netease.lottery.model.TaskDetail;

/**
 * The first-buy offer of the cross-trade pay page: a plain dialog with the task's title.
 */
public final class FirstBuyDialog {
    private FirstBuyDialog() {
    }

    public static void show(Activity activity, TaskDetail taskDetail) {
        if (activity == null || activity.isFinishing() || taskDetail == null) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(taskDetail.getTitle()).setPositiveButton(android.R.string.ok, null).show();
    }
}
