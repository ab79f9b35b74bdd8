/*
 * Holds a private deque of CallableTask; TaskService creates a new TaskQueue for each
 * TaskScheduler it builds.
 */
package task2;

import java.util.ArrayDeque;
import java.util.Deque;

public class TaskQueue {

    private final Deque<CallableTask> pending = new ArrayDeque<>();
    public TaskQueue(){

    }

    public void enqueue(CallableTask callableTask){

    }

    public void dequeue(CallableTask callableTask){

    }

}
