// Stand-in for Baidu's mobile statistics SDK (not served here): the OAID lookup status, 0 until a lookup is made.
package app.stat;

public final class OaidState {
    public static int status;
}
