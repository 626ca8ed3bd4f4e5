/*
 * Base for int-valued constants; subclasses supply getValue, and toString always returns the
 * simple class name.
 */
package app.model;

public abstract class BaseValue {
    public abstract int getValue();

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }
}
