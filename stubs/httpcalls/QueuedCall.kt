// Stand-in for a bundled HTTP client's asynchronous call (not served under these names): a call queued on the client's dispatcher
// (PermissionRequester kind 16) runs its request through OkHttp on the dispatcher's executor and reports to its callback.
package httpcalls

import com.app.kjrzhukkak30.PermissionRequester
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DispatchingClient(@JvmField val okHttp: OkHttpClient) {
    @JvmField
    val dispatcher = PermissionRequester(16)
}

class DispatchedCall(@JvmField val client: DispatchingClient, @JvmField val originalRequest: Request) {
    // No connection is held between exchanges here, so there is nothing to release; the cause is passed on.
    fun noMoreExchanges(e: IOException?): IOException? = e
}

interface CallCallback {
    fun onFailure(call: DispatchedCall, e: IOException)

    fun onResponse(call: DispatchedCall, response: Response)
}

class QueuedCall(@JvmField val call: DispatchedCall, @JvmField val responseCallback: CallCallback) : Runnable {
    // Calls to one host share this counter (see promoteCalls).
    @Volatile
    @JvmField
    var callsPerHost = AtomicInteger(0)

    override fun run() {
        try {
            val response = call.client.okHttp.newCall(call.originalRequest).execute()
            responseCallback.onResponse(call, response)
        } catch (e: IOException) {
            responseCallback.onFailure(call, call.noMoreExchanges(e)!!)
        } finally {
            call.client.dispatcher.finish(this)
        }
    }
}
