// Stand-in for the Kotlin compiler libraries' chained member scope (not served under this name): several sources read as one.
package app.model;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Function;

public final class ChainedSource extends BaseSetSource {
    public final String debugName;
    public final CollectionSource[] sources;

    public ChainedSource(String debugName, CollectionSource[] sources) {
        this.debugName = debugName;
        this.sources = sources;
    }

    private Set union(Function<CollectionSource, Set> part) {
        Set result = new LinkedHashSet();
        for (CollectionSource source : sources) {
            result.addAll(part.apply(source));
        }
        return result;
    }

    @Override
    public Set getAllowed() {
        return union(CollectionSource::getEnabled);
    }

    @Override
    public Set getPending() {
        return union(CollectionSource::getEmpty);
    }

    @Override
    public Set getDenied() {
        return union(CollectionSource::getDisabled);
    }

    @Override
    public String toString() {
        return debugName;
    }
}
