/*
 * Defines a random-bits source whose only abstract operation is nextBits. DEFAULT is a
 * serializable instance that answers each call by going through getDefault to PLATFORM, the
 * instance obtained from the platform implementations.
 */
package app.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractRandom {
    public static final DefaultRandom DEFAULT = new DefaultRandom(null);
    public static final AbstractRandom PLATFORM = platform.PlatformImplementations.INSTANCE.defaultRandom();

    public abstract int nextBits(int bitCount);

    public static final AbstractRandom getDefault() {
        return PLATFORM;
    }

    /* Delegates every call to the platform instance. */
    public static final class DefaultRandom extends AbstractRandom implements Serializable {
        @Override // app.random.AbstractRandom
        public int nextBits(int bitCount) {
            return AbstractRandom.getDefault().nextBits(bitCount);
        }

        public DefaultRandom() {
        }

        /**
         * The marker argument is ignored and only selects this constructor signature; DEFAULT
         * passes null for it.
         */
        public DefaultRandom(DefaultConstructorMarker marker) {
            this();
        }
    }
}
