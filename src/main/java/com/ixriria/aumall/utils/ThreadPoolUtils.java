package com.ixriria.aumall.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared background threads: one general pool, and cached pools by name.
 */
public class ThreadPoolUtils {
    private static final ThreadPoolUtils instance = new ThreadPoolUtils();

    private final ThreadPoolExecutor threadPoolExecutor;
    private final Map<String, ThreadPoolExecutor> cacheExecutors = new HashMap<>();

    private ThreadPoolUtils() {
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        threadPoolExecutor = new ThreadPoolExecutor(cores, cores, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), namedThreads("pool"));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolUtils getInstance() {
        return instance;
    }

    public ThreadPoolExecutor getThreadPoolExecutor() {
        return threadPoolExecutor;
    }

    /**
     * A pool that starts a thread per waiting task and drops idle threads after 60 s; the same name
     * gives the same pool while it is not shut down.
     */
    public synchronized ThreadPoolExecutor getCacheExecutor(String name) {
        ThreadPoolExecutor executor = cacheExecutors.get(name);
        if (executor == null || executor.isShutdown()) {
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                    new SynchronousQueue<>(), namedThreads(name));
            cacheExecutors.put(name, executor);
        }
        return executor;
    }

    private static java.util.concurrent.ThreadFactory namedThreads(String name) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> new Thread(runnable, name + "-" + count.incrementAndGet());
    }
}
