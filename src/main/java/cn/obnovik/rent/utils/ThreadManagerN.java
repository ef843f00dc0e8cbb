/*
 * Runs Runnables on one process-wide cached thread pool, optionally keyed by a task ID so that an
 * ID already recorded is not queued again.
 */
package cn.obnovik.rent.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManagerN {
    private static ExecutorService executor = Executors.newCachedThreadPool();

    private static List<String> taskList = new ArrayList<String>();

    public static void execute(Runnable command) {
        executor.execute(command);
    }

    public static void execute(String taskID, Runnable command) {
        // 避免重复添加Task
        if (!taskList.contains(taskID)) {
            taskList.add(taskID);
            executor.execute(command);
        }
    }

    public static void removeTaskID(String taskID) {
        taskList.remove(taskID);
    }

    public static boolean containsTask(String taskID) {
        return taskList.contains(taskID);
    }

    /**
     * Nothing here recreates the executor, so every execute after shutdown is rejected with
     * RejectedExecutionException.
     */
    public static void shutdown() {
        executor.shutdown();
    }
}
