/*
 * Holds process-wide static settings (a task provider, a buffer size and a shared Executor),
 * creating a cached thread pool on first use when no executor was set.
 */
package com.anythink.core.common.thread;

import com.anythink.core.common.thread.executor.task.TaskProvider;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorManager {

    public static TaskProvider taskProvider = new DefaultTaskProvider();
    /**
     * Volatile so the double-checked locking in getExecutor publishes the assigned pool to other
     * threads.
     */
    public static volatile Executor executor;
    public static int bufferSize = 4096;

    // Only sizes between 2048 and 65535 are accepted; others are ignored.
    private static void setBufferSize(int size) {
        if (size >= 2048 && size <= 65535) {
            bufferSize = size;
        }
    }

    public static void setTaskProvider(TaskProvider taskProvider) {
        ExecutorManager.taskProvider = taskProvider;
    }

    public static void setExecutor(Executor es) {
        // A null argument is ignored, leaving the current executor or the lazy default in place.
        if (es != null) {
            executor = es;
        }
    }

    public static Executor getExecutor() {

        if (executor == null) {
            synchronized (ExecutorManager.class) {
                // Rechecked under the class lock so concurrent first callers create only one pool.
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }

        return executor;
    }

    private ExecutorManager() {

    }
}
