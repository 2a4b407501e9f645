package b6;

import kotlin.comparisons.ComparisonsKt;

/** Stand-in for Kotlin's compareValues (nulls first) under the machine name the callers use. */
public final class jq0 {
    private jq0() {
    }

    public static <T extends Comparable<?>> int b(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
