package taskcore;

import com.netease.cm.core.module.task.internal.base.Task;

/** A task that takes Params, reports Progress and yields Result; running it executes it without parameters. */
public abstract class AbstractTask<Params, Progress, Result> implements Task<Params> {

    @Override
    public abstract AbstractTask<Params, Progress, Result> execute(Params... params);

    @Override
    public void run() {
        execute();
    }
}
