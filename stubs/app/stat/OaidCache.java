// Stand-in for Baidu's mobile statistics SDK (not served here): the OAID last read from the device identifier service.
package app.stat;

public final class OaidCache {
    public static String oaid;
}
