// Stand-in for an HTTP utility library's request call (not served here): the Call that Merger
// builds.
package merge;

import calls.Call;

public final class MergedResult extends Call {

    public MergedResult(okhttp3.Call call) {
        super(call);
    }
}
