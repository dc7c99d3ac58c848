// Stands in for the vendor async kit's thread pools: one background pool (I/O and computation).
package com.tuya.smart.asynclib.schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadEnv {
    private ThreadEnv() {}

    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ThreadEnv-io");
        t.setDaemon(true);
        return t;
    });

    public static Executor io() { return IO; }

    /** Work that computes rather than waits; the same pool here. */
    public static Executor computation() { return IO; }

    /** The main thread. */
    public static Executor ui() { return UI; }

    private static final Executor UI = r -> new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
}
