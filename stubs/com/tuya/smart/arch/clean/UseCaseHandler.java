// Stands in for the vendor clean-architecture kit: the handler that runs use cases on its scheduler.
package com.tuya.smart.arch.clean;

public class UseCaseHandler {
    private static UseCaseHandler instance;
    private final UseCaseThreadPoolScheduler scheduler;

    private UseCaseHandler(UseCaseThreadPoolScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static synchronized UseCaseHandler get(UseCaseThreadPoolScheduler scheduler) {
        if (instance == null) instance = new UseCaseHandler(scheduler);
        return instance;
    }
}
