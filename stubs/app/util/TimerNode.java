// Stand-in for a coroutine library's delayed task (not served here): a time and its place in a timer heap, -1 when outside it.
package app.util;

public class TimerNode {
    public final long time;
    public int index = -1;

    public TimerNode(long time) {
        this.time = time;
    }
}
