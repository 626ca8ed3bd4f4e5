/*
 * Holds one SharedInstances, built once at class initialization by ThreadLocals.createInstances().
 */
package holder;

import locals.SharedInstances;
import locals.ThreadLocals;

public abstract class ThreadLocalHolder {
    public static final SharedInstances sharedLocal = ThreadLocals.createInstances();
}
