package app.threading;

/**
 * What PosterRegistry hands out; DefaultPoster is the one it starts with.
 */
public interface Poster {
}
