// Stand-in for the lrcview library's LrcView (not served): a text view that holds LRC lyrics and a play time, and shows the line for that time.
package me.wcy.lrcview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.app.kjrzhukkak30.TaskDispatcher;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends TextView {
    private static final Pattern TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");
    private final ArrayList<Long> times = new ArrayList<>();
    private final ArrayList<String> lines = new ArrayList<>();
    private long time;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Replaces the lyrics with those of an LRC text: lines like "[01:02.30]words", several tags allowed. */
    public void loadLrc(String lrc) {
        times.clear();
        lines.clear();
        if (lrc != null) {
            for (String line : lrc.split("\\r?\\n")) {
                Matcher matcher = TAG.matcher(line);
                int end = 0;
                ArrayList<Long> lineTimes = new ArrayList<>();
                while (matcher.find() && matcher.start() == end) {
                    String fraction = matcher.group(3) == null ? "0" : (matcher.group(3) + "00").substring(0, 3);
                    lineTimes.add(Long.parseLong(matcher.group(1)) * 60000L + Long.parseLong(matcher.group(2)) * 1000L
                            + Long.parseLong(fraction));
                    end = matcher.end();
                }
                for (Long lineTime : lineTimes) {
                    int index = 0;
                    while (index < times.size() && times.get(index) <= lineTime) {
                        index++;
                    }
                    times.add(index, lineTime);
                    lines.add(index, line.substring(end).trim());
                }
            }
        }
        post(new TaskDispatcher(10, this));
    }

    /** Sets the play time in ms; the shown line follows on the view's thread. */
    public void updateTime(long time) {
        this.time = time;
        post(new TaskDispatcher(10, this));
    }

    /** Shows the last line whose time has been reached, or nothing before the first. */
    public void updateLine() {
        int index = -1;
        while (index + 1 < times.size() && times.get(index + 1) <= time) {
            index++;
        }
        setText(index < 0 ? "" : lines.get(index));
    }
}
