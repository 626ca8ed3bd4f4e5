// Stand-in for a mobile-stats SDK's exposure settings (not served): whether exposure tracking is off, the visible share of a view that counts, and the shortest exposure reported (ms).
package analytics;

public class SvSettings {
    public static final SvSettings instance = new SvSettings();

    public boolean closed;
    public float area = 0.5f;
    public long duration = 1000L;
}
