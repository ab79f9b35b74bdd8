package task;

import android.app.Activity;
import android.app.AlertDialog;

import com.netease.lottery.model.TaskDetail;

/**
 * The first-buy offer of the cross-trade pay page (written from its caller, CrossTradePayActivity): the tree holds no
 * layout of its own for it, so it is a plain dialog with the task's title.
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
