// Stand-in for a mobile-stats SDK's exposure record (not served): one stretch of time a view path was in sight.
package analytics;

public class ViewRecord {
    public String path;
    public long createTime;
    public long lastTime;
    public long markTime;
    public boolean state;
}
