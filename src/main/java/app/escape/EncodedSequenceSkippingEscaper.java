/*
 * Finds each percent sign followed by two hex digits and copies it through unchanged. Only the
 * text between these triplets is passed to the wrapped escaper, so input that is already
 * percent-encoded is not encoded a second time.
 */
package app.escape;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Escapes text with the delegate while leaving existing %XX sequences untouched
public final class EncodedSequenceSkippingEscaper extends Escaper {

    /**
     * Exactly two hex digits in either case are required, so "%2" or "%zz" counts as ordinary text
     * and goes to the delegate.
     */
    public static final Pattern percentPattern = Pattern.compile("%[0-9A-Fa-f]{2}");

    public final Escaper delegate;

    public EncodedSequenceSkippingEscaper(final Escaper delegate) {

        if (delegate == null) {
            throw new NullPointerException("Escaper cannot be null");
        }

        this.delegate = delegate;
    }

    @Override
    public String escape(final String input) {
        if ((input == null) || (input.isEmpty())) {
            return input;
        }
        final Matcher matcher = percentPattern.matcher(input);
        final StringBuilder buf = new StringBuilder();

        int startPosition = 0;
        while (matcher.find()) {
            final String unmatchedPortion = input.substring(startPosition, matcher.start());
            buf.append(delegate.escape(unmatchedPortion));
            buf.append(input.substring(matcher.start(), matcher.end()));
            startPosition = matcher.end();
        }
        // Text after the last triplet, or the whole input when nothing matched, still goes through
        // the delegate; e.g. "a%20b" yields escape("a") + "%20" + escape("b").
        if (startPosition < input.length()) {
            final String unmatchedPortion = input.substring(startPosition);
            buf.append(delegate.escape(unmatchedPortion));
        }
        return buf.toString();
    }
}
