// Stand-in for the bundled JSON library's field naming policies (not served under this name): the default keeps Java field names as JSON names.
package naming;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;

public final class FieldNaming {
    public static final FieldNamingStrategy DEFAULT = FieldNamingPolicy.IDENTITY;
}
