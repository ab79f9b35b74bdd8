package com.netease.cm.core.module.task.internal.base;

/**
 * 带优先级和唯一id的任务
 *
 * @param <Params> Mapper input type.
 */
public interface Task<Params> extends Runnable {

    /**
     * @return The unique id of this task.
     */
    long getTaskId();

    /**
     * Return the priority of this task.
     */
    int getPriority();

    /**
     * Executes the task with the specified parameters.
     *
     * @param params The parameters of the task.
     */
    Task<Params> execute(Params... params);

    /**
     * Indicates the current status of the task. Each status will be set only once
     * during the lifetime of a task.
     */
    enum Status {
        /**
         * Indicates that the task has not been executed yet.
         */
        PENDING,
        /**
         * Indicates that the task is running.
         */
        RUNNING,
        /**
         * Indicates that the task has delivered its result.
         */
        FINISHED
    }

    /**
     * 线程优先级
     */
    class TaskPriority {

        /**
         * Derived once at class load: NORMAL 1, LOW 2, MEDIUM 3, HIGH 4, URGENT 5. LOW is
         * numerically above NORMAL, and reassigning NORMAL later does not shift the others.
         */
        public static int PRIORITY_NORMAL = 1;

        public static int PRIORITY_LOW = PRIORITY_NORMAL + 1;

        public static int PRIORITY_MEDIUM = PRIORITY_NORMAL + 2;

        public static int PRIORITY_HIGH = PRIORITY_NORMAL + 3;

        public static int PRIORITY_URGENT = PRIORITY_NORMAL + 4;
    }

}
