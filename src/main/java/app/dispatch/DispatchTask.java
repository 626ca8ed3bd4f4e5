/*
 * Wraps a Runnable as a Task that carries a long and a dispatcher, both handed to the Task
 * constructor, and runs the block when the task itself runs.
 */
package app.dispatch;

import app.tasks.Dispatcher;

import app.core.DebugUtils;

public final class DispatchTask extends Task
{
    public final Runnable block;
    
    public DispatchTask(final Runnable block, final long n, final Dispatcher dispatcher) {
        super(n, dispatcher);
        this.block = block;
    }
    
    @Override
    public final void run() {
        // The finally step runs even if the block throws, so getClass on the dispatcher field is
        // always reached after the block.
        try {
            this.block.run();
        }
        finally {
            this.dispatcher.getClass();
        }
    }
    
    @Override
    public final String toString() {
        final Runnable block = this.block;
        // Builds Task[<block simple class name>@<identity hex of block>, <submissionTime>,
        // <dispatcher>].
        final StringBuilder sb = new StringBuilder("Task[");
        sb.append(block.getClass().getSimpleName());
        sb.append('@');
        sb.append(DebugUtils.identityHex(block));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        sb.append(this.dispatcher);
        sb.append(']');
        return sb.toString();
    }
}
