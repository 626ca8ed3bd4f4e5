// Stand-in for kotlinx.coroutines' CoroutineDispatcher (not served under this name): runs blocks somewhere, and gives a view of itself that runs at most n blocks at once.
package app.core;

import java.util.ArrayDeque;

import app.coroutines.TaskContext;

public abstract class Dispatcher {
    public abstract void dispatch(TaskContext context, Runnable block);

    public void dispatchYield(TaskContext context, Runnable block) {
        dispatch(context, block);
    }

    /**
     * Unlike kotlinx.coroutines, which throws below 1, this stub takes any parallelism, so at 0
     * nothing runs.
     */
    public Dispatcher limitedParallelism(int parallelism) {
        return new Limited(this, parallelism);
    }

    /** Queues blocks and hands at most parallelism of them to the dispatcher below at a time. */
    static final class Limited extends Dispatcher {
        final Dispatcher below;
        final int parallelism;
        final ArrayDeque<Runnable> queue = new ArrayDeque<>();
        int running;

        Limited(Dispatcher below, int parallelism) {
            this.below = below;
            this.parallelism = parallelism;
        }

        @Override
        public void dispatch(TaskContext context, Runnable block) {
            synchronized (queue) {
                queue.add(block);
                if (running >= parallelism) {
                    return;
                }
                running++;
            }
            below.dispatch(context, () -> drain());
        }

        void drain() {
            while (true) {
                Runnable next;
                synchronized (queue) {
                    next = queue.poll();
                    if (next == null) {
                        running--;
                        return;
                    }
                }
                next.run();
            }
        }
    }
}
