/*
 * Contract for running a Runnable and getting back a CallResult<Void> that tracks its completion.
 */
package task2;

import call.CallResult;

public interface TaskSubmitter {
    
    CallResult<Void> submit(Runnable runnable);
}
