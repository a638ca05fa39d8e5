/*
 * Holds one process-wide Poster that starts as a DefaultPoster and can be replaced.
 */
package app.threading;

public abstract class PosterRegistry {

    public static final Poster defaultPoster = new DefaultPoster();

    /**
     * Declared volatile so that a replacement written on one thread is seen by getPoster on other
     * threads.
     */
    public static volatile Poster poster = defaultPoster;

    public static Poster getPoster() {
        return poster;
    }
}
