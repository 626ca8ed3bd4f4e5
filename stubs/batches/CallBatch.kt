// Stand-in for a bundled HTTP client's helper (not served here): the calls one dispatcher pass starts or fails.
package batches

class CallBatch(@JvmField val calls: List<*>)
