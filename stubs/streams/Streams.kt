// Stand-in for a bundled HTTP client's stream types (not served under these names): a byte source and sink (okio's) and a socket
// that offers both.
package streams

interface ByteSource : okio.Source

interface ByteSink : okio.Sink

interface StreamSocket {
    fun getSource(): ByteSource

    fun getSink(): ByteSink
}
