// Stand-in for an HTTP utility library's request call (not served here): the Call that GetRequestBuilder
// builds.
package merge;

import calls.Call;

public final class GetCall extends Call {

    public GetCall(okhttp3.Call call) {
        super(call);
    }
}
