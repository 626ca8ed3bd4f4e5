/*
 * An ItemReader that also loads collections by LookupKey and LookupOrigin and exposes three sets;
 * HOLDER aliases DefaultHolder.INSTANCE.
 */
package app.model;

import java.util.Collection;
import java.util.Set;

import app.key.LookupKey;
import app.origin.LookupOrigin;

public interface CollectionSource extends ItemReader {
    public static final DefaultHolder HOLDER = DefaultHolder.INSTANCE;

    Collection loadAll(LookupKey key, LookupOrigin origin);

    Set getDisabled();

    Set getEmpty();

    Set getEnabled();

    Collection loadItems(LookupKey key, LookupOrigin origin);
}
