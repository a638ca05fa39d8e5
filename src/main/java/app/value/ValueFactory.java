/*
 * Builds a NamedValue from a name after Intrinsics rejects a null name.
 */
package app.value;

import kotlin.jvm.internal.Intrinsics;

public abstract class ValueFactory {
    public static final NamedValue ofName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new NamedValue(name);
    }
}
