// Stand-in for Kotlin's null-check intrinsics (their message and stack-trace helpers are not public API): builds the parameter-is-null message and drops a helper class's frames from a trace.
package kotlin.jvm.internal;

import java.util.Arrays;

public class IntrinsicsHelper {

    /**
     * Removes every frame up to and including the last one of classNameToDrop, so the trace starts
     * at the code that asked for the check.
     */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (classNameToDrop.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }

    /**
     * The message for a null parameter, naming the method that received it: the first frame past
     * the class that asked for the message.
     */
    public static String createParameterIsNullExceptionMessage(String paramName) {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        String checker = trace.length > 1 ? outer(trace[1].getClassName()) : "";
        StackTraceElement method = null;
        for (int i = 1; i < trace.length; i++) {
            if (!outer(trace[i].getClassName()).equals(checker)) {
                method = trace[i];
                break;
            }
        }
        String where = method == null ? "<unknown>" : method.getClassName() + "." + method.getMethodName();
        return "Parameter specified as non-null is null: method " + where + ", parameter " + paramName;
    }

    private static String outer(String className) {
        int dollar = className.indexOf('$');
        return dollar < 0 ? className : className.substring(0, dollar);
    }
}
