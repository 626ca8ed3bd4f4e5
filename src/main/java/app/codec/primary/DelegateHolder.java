/*
 * Holds one Delegate in a final field that is set only by the constructor.
 */
package app.codec.primary;

import descriptors.Delegate;

public final class DelegateHolder {

    public final Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
