// Stand-in for the VPN SDK's bundled task library: a result (or error) that arrives once; continuations run after it.
package g.b.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class k_2<T> {
    /** Runs at once on the calling thread. */
    public static final Executor i = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private boolean done;
    private T result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    public static <T> k_2<T> of(T value) {
        k_2<T> task = new k_2<>();
        task.finish(value, null);
        return task;
    }

    public T result() {
        return result;
    }

    public Exception error() {
        return error;
    }

    void finish(T value, Exception failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            result = value;
            error = failure;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    private void whenDone(Runnable runnable) {
        synchronized (this) {
            if (!done) {
                waiting.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    /** Continues with the task the continuation returns. */
    public k_2<Object> g(final j<? extends k_2> continuation, final Executor executor, Object token) {
        final k_2<Object> next = new k_2<>();
        whenDone(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final k_2<?> inner = continuation.a(k_2.this);
                            if (inner == null) {
                                next.finish(null, null);
                                return;
                            }
                            inner.whenDone(new Runnable() {
                                @Override
                                public void run() {
                                    next.finish(inner.result, inner.error);
                                }
                            });
                        } catch (Exception e) {
                            next.finish(null, e);
                        }
                    }
                });
            }
        });
        return next;
    }

    /** Continues with the value the continuation returns. */
    public <R> k_2<R> e(final j<R> continuation, final Executor executor, Object token) {
        final k_2<R> next = new k_2<>();
        whenDone(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.finish(continuation.a(k_2.this), null);
                        } catch (Exception e) {
                            next.finish(null, e);
                        }
                    }
                });
            }
        });
        return next;
    }
}
