/*
 * Singleton BaseValue whose getValue always returns zero; toString gives its class name.
 */
package app.model;

public final class ZeroValue extends BaseValue {
    public static final ZeroValue INSTANCE = new ZeroValue();

    @Override // app.model.BaseValue
    public final int getValue() {
        return 0;
    }
}
