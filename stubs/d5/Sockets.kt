// okio's Socket, Source and Sink under obfuscated names (d5.s_2 with i = source, j = sink; d5.r_2 = Source; d5.t_2 = Sink).
package d5

typealias r_2 = okio.Source

typealias t_2 = okio.Sink

interface s_2 : okio.Socket {
    fun i(): okio.Source

    fun j(): okio.Sink

    override val source: okio.Source get() = i()

    override val sink: okio.Sink get() = j()
}
