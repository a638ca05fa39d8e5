/*
 * PosterRegistry.poster is shared global state. The test swaps in another Poster and restores
 * defaultPoster in a finally block, so later tests still see the default.
 */
package app.threading

import org.junit.Assert.assertSame
import org.junit.Test

class PosterRegistryTest {
    @Test
    fun getPosterReturnsDefaultUntilReassigned() {
        assertSame(PosterRegistry.defaultPoster, PosterRegistry.getPoster())
        val other = object : Poster {}
        PosterRegistry.poster = other
        try {
            assertSame(other, PosterRegistry.getPoster())
        } finally {
            PosterRegistry.poster = PosterRegistry.defaultPoster
        }
    }
}
