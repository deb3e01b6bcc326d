package unnamed

class OffsetUpdater(
    val target: d02,
    val x: Float,
    val y: Float
) : suspend (gw) -> Unit {

    override suspend fun invoke(scope: gw) {
        // x goes into the high 32 bits, y into the low 32 bits
        val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        zz1.b(target.V, offset)
    }
}
