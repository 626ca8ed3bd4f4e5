// Stand-in for a bundled HTTP client's socket streams (not served under these names): the input and output of the socket that a
// PermissionRequester (kind 5) wraps, handed on to okio.
package socketio

import com.app.kjrzhukkak30.PermissionRequester
import java.net.Socket
import okio.Sink
import okio.Source
import okio.sink
import okio.source
import streams.ByteSink
import streams.ByteSource

class SocketSource(owner: PermissionRequester) : ByteSource, Source by (owner.primary as Socket).source()

class SocketSink(owner: PermissionRequester) : ByteSink, Sink by (owner.primary as Socket).sink()
