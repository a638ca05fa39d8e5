/*
 * Returns the Random held in the thread-local field, after Intrinsics rejects a null held value
 * with an exception.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class RandomHolder extends RandomProvider {
    public final RandomThreadLocal threadLocal = new RandomThreadLocal();

    @Override // app.random.RandomProvider
    public Random getRandom() {
        Object value = this.threadLocal.get();
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        return (Random) value;
    }
}
