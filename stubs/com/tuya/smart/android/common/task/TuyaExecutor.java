// Stands in for the vendor smart-home SDK's shared thread pool: when it is full, the caller runs the task.
package com.tuya.smart.android.common.task;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TuyaExecutor {
    private static final TuyaExecutor INSTANCE = new TuyaExecutor();

    private final ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(64), r -> {
                Thread t = new Thread(r, "TuyaExecutor");
                t.setDaemon(true);
                return t;
            }, new ThreadPoolExecutor.CallerRunsPolicy());

    private TuyaExecutor() {}

    public static TuyaExecutor getInstance() { return INSTANCE; }

    public Future<?> submitCallerRunsPolicy(Runnable task) { return pool.submit(task); }
}
