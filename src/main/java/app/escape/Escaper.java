/*
 * Declares the one string-to-string escape operation that concrete escapers implement.
 */
package app.escape;

public abstract class Escaper {

    public abstract String escape(String input);
}
