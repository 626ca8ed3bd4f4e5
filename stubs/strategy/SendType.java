// Stand-in for Baidu's mobile statistics SDK (not served here): the send type codes (1 at app start, 2 once a day, 3 at a set interval).
package strategy;

public final class SendType {
    /** The codes 1 to count. */
    public static int[] typesFor(int count) {
        int[] types = new int[count];
        for (int i = 0; i < count; i++) {
            types[i] = i + 1;
        }
        return types;
    }

    /** 2 for the strategies that send on a timer (once a day, set interval), else 1. */
    public static int fromCode(int code) {
        return code == 2 || code == 3 ? 2 : 1;
    }
}
