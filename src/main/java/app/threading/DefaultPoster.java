/*
 * Poster with no members of its own, used as PosterRegistry's starting poster.
 */
package app.threading;

public final class DefaultPoster implements Poster {
}
