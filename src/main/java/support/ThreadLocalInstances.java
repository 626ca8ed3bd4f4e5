/*
 * A ThreadLocal whose fixed type picks the object each thread first gets: a Stack, a Random, a
 * date formatter, buffers, path tools, or a float[4] for any other type.
 */
package support;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.Stack;

import time.TimeZoneHolder;
import util.ThreadLocalBuffers;

public final class ThreadLocalInstances extends ThreadLocal {
    public final int type;
    public ThreadLocalInstances(int type) {
        this.type = type;
    }
    @Override
    public final Object initialValue() {
        switch (type) {
            case 0: return new Stack();
            case 1: return new Random();
            // SimpleDateFormat is not thread-safe, so each thread gets its own; non-lenient
            // parsing rejects out-of-range fields, and the quoted 'GMT' is only literal text, so
            // the zone is set explicitly.
            case 2:
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(TimeZoneHolder.timeZone);
                return dateFormat;
            case 3: return new ThreadLocalBuffers();
            case 4: return new PathMeasure();
            case 5: return new Path();
            case 6: return new Path();
        }
        return new float[4];
    }
}
