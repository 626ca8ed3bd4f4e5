// Stand-in for an older Gson ConstructorConstructor(Map, List) (gson 2.10 takes three arguments): builds gson's own from the instance creators and reflection filters.
package internal;

import java.util.List;
import java.util.Map;

public final class ConstructorConstructor {
    public final com.google.gson.internal.ConstructorConstructor gson;

    public ConstructorConstructor(Map instanceCreators, List reflectionFilters) {
        gson = new com.google.gson.internal.ConstructorConstructor(instanceCreators, true, reflectionFilters);
    }
}
