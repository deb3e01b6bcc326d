package unnamed

class SequenceEmitter(
    val source: z51,
    val sink: we0
) : suspend (u22) -> Unit {

    override suspend fun invoke(scope: u22) {
        val links = source.f.c
        var index = source.f.e
        // Follows the chain of links until the end marker
        while (index != Int.MAX_VALUE) {
            // Bits 31 to 61 of each link hold the next index.
            val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            // Set before emitting, so the sink sees the current index.
            sink.f = index
            scope.b(source.f.b[index])
            index = next
        }
    }
}
