/*
 * Declares reading items through a kind filter and a selector, and finding one entry by key and
 * origin.
 */
package app.model;

import java.util.Collection;

import app.entry.EntryRef;
import app.function.Selector;
import app.key.LookupKey;
import app.origin.LookupOrigin;

public interface ItemReader {
    Collection readItems(DescriptorKindFilter filter, Selector selector);

    EntryRef findEntry(LookupKey key, LookupOrigin origin);
}
