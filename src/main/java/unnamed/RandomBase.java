/*
 * Supplies random bits and doubles from a Random that defaults to the calling thread's
 * ThreadLocalRandom.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomBase extends RandomSource {
    // Keeps the top bitCount bits; yields 0 when bitCount is 0
    @Override
    public final int nextBits(int bitCount) {
        // For example, bitCount 5 shifts by 27 and the mask -5 >> 31 is all ones; at 0 the shift
        // of 32 wraps to 0 in Java, so the mask of 0 is what clears the result.
        return (getRandom().nextInt() >>> (32 - bitCount)) & ((-bitCount) >> 31);
    }

    @Override
    public final double nextDouble() {
        return getRandom().nextDouble();
    }

    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        current.getClass();
        return current;
    }

    public RandomBase() {
        super(0);
    }
}
