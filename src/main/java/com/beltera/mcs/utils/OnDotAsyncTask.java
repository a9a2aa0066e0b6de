package com.beltera.mcs.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs {@link #doInBackground} on a background thread and hands its result to
 * {@link #onPostExecute} on the main thread, unless the task was cancelled.
 */
public abstract class OnDotAsyncTask<Params, Progress, Result> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** The shared pool the tasks run on; callers may hand it to {@link #executeOnExecutor}. */
    public static final Executor THREAD_POOL_EXECUTOR = EXECUTOR;

    private volatile boolean cancelled;
    private volatile Result result;
    private Future<?> future;

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final OnDotAsyncTask<Params, Progress, Result> execute(final Params... params) {
        onPreExecute();
        future = EXECUTOR.submit(() -> {
            final Result result = doInBackground(params);
            this.result = result;
            MAIN_HANDLER.post(() -> {
                if (!cancelled) {
                    onPostExecute(result);
                }
            });
        });
        return this;
    }

    /** Like {@link #execute}, with the background work run by the given executor. */
    @SafeVarargs
    public final OnDotAsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, final Params... params) {
        onPreExecute();
        FutureTask<Void> task = new FutureTask<>(() -> {
            final Result result = doInBackground(params);
            this.result = result;
            MAIN_HANDLER.post(() -> {
                if (!cancelled) {
                    onPostExecute(result);
                }
            });
        }, null);
        future = task;
        executor.execute(task);
        return this;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        return future == null || future.cancel(mayInterruptIfRunning);
    }

    /** Waits until the background work is done and gives its result. */
    public final Result get() throws java.util.concurrent.ExecutionException, InterruptedException {
        if (future != null) {
            future.get();
        }
        return result;
    }
}
