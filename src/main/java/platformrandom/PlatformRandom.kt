/*
 * Adapts Kotlin's Random to the calling thread's ThreadLocalRandom, so each thread draws from its
 * own generator.
 */
package platformrandom

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/**
 * 由当前线程的 ThreadLocalRandom 提供随机数。
 */
class PlatformRandom : Random() {

    /**
     * Keeps the top bitCount bits of a random int, so 8 gives 0 to 255. The mask makes a bitCount
     * of 0 return 0.
     */
    override fun nextBits(bitCount: Int): Int = ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = ThreadLocalRandom.current().nextInt()

    override fun nextLong(): Long = ThreadLocalRandom.current().nextLong()

    override fun nextDouble(): Double = ThreadLocalRandom.current().nextDouble()
}
