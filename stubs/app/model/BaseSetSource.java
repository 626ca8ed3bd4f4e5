// Stand-in for the Kotlin compiler libraries' MemberScopeImpl (not served under this name): a source that holds nothing, whose three fixed sets subclasses give.
package app.model;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import app.entry.EntryRef;
import app.function.Selector;
import app.key.LookupKey;
import app.origin.LookupOrigin;

public abstract class BaseSetSource implements CollectionSource {
    public abstract Set getAllowed();

    public abstract Set getPending();

    public abstract Set getDenied();

    @Override
    public Set getEnabled() {
        return getAllowed();
    }

    @Override
    public Set getEmpty() {
        return getPending();
    }

    @Override
    public Set getDisabled() {
        return getDenied();
    }

    @Override
    public Collection loadAll(LookupKey key, LookupOrigin origin) {
        return Collections.emptyList();
    }

    @Override
    public Collection loadItems(LookupKey key, LookupOrigin origin) {
        return Collections.emptyList();
    }

    @Override
    public Collection readItems(DescriptorKindFilter filter, Selector selector) {
        return Collections.emptyList();
    }

    @Override
    public EntryRef findEntry(LookupKey key, LookupOrigin origin) {
        return null;
    }
}
