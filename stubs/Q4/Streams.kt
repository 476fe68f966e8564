// Adapters for OkHttp 5's Exchange.ResponseBodySource (Q4.e) and Exchange.RequestBodySink (Q4.f_2) around an upgraded socket's streams.
package Q4

import okio.ForwardingSink
import okio.ForwardingSource
import okio.Sink
import okio.Source

class e(@JvmField val connection: Any?, delegate: Source, @JvmField val contentLength: Long, @JvmField val isSocket: Boolean) : ForwardingSource(delegate)

class f_2(@JvmField val connection: Any?, delegate: Sink, @JvmField val contentLength: Long, @JvmField val isSocket: Boolean) : ForwardingSink(delegate)
