// Stands in for the vendor clean-architecture kit: the scheduler running use cases on a thread pool.
package com.tuya.smart.arch.clean;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UseCaseThreadPoolScheduler {
    final ExecutorService pool = Executors.newCachedThreadPool();
}
