// NanoHTTPD classes under their obfuscated names (c4.i_2 = Response, c4.h_2 = Response.Status, c4.e = Method, c4.c_2 = DefaultTempFile).
package c4

typealias i_2 = fi.iki.elonen.NanoHTTPD.Response

typealias h_2 = fi.iki.elonen.NanoHTTPD.Response.Status

typealias e = fi.iki.elonen.NanoHTTPD.Method

typealias c_2 = fi.iki.elonen.NanoHTTPD.DefaultTempFile
