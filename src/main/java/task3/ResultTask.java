/*
 * Pairs a background computation, run, with onResult, which TaskScheduler calls with run's return
 * value.
 */
package task3;

@Deprecated
public interface ResultTask<Result> {
    public Result run();
    public void onResult(Result result);
}
