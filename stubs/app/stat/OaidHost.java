// Stand-in for Baidu's mobile statistics SDK (not served here): the OAID helper whose context field holds a TypedHolder with the app Context as value.
package app.stat;

public final class OaidHost {
    public Object context;
}
