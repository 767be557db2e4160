/*
 * Creates one shared holder on first use, and getInstance hands back that same object afterwards.
 * getInstance uses a lock-free volatile read on the fast path and a class-level lock with a second
 * null check, so racing first callers all receive one instance. That instance is built with type
 * 0, so its lock is a type 1 holder.
 */
package app.concurrent;

import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public final Object lock;

    /**
     * Type 1 holds a plain lock object; any other type holds a type 1 holder.
     */
    public ExecutorHolder(int type) {
        switch (type) {
            case 1:
                lock = new Object();
                Executors.newFixedThreadPool(4, Executors.defaultThreadFactory());
                return;
            default:
                lock = new ExecutorHolder(1);
                return;
        }
    }

    public static ExecutorHolder getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (ExecutorHolder.class) {
                if (instance == null) {
                    instance = new ExecutorHolder(0);
                }
            }
            return instance;
        }
    }

    /**
     * Volatile so the unlocked read in getInstance sees a fully built holder.
     */
    public static volatile ExecutorHolder instance;
}
