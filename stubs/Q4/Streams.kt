// Adapters for OkHttp 5's Exchange.ResponseBodySource (Q4.e) and Exchange.RequestBodySink (Q4.f_2) around an upgraded socket's streams.
package Q4

import okio.ForwardingSink
import okio.ForwardingSource
import okio.Sink
import okio.Source

class e(connection: Any?, delegate: Source, contentLength: Long, isSocket: Boolean) : ForwardingSource(delegate)

class f_2(connection: Any?, delegate: Sink, contentLength: Long, isSocket: Boolean) : ForwardingSink(delegate)
