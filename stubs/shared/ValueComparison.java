package shared;

import kotlin.comparisons.ComparisonsKt;

/** Stand-in for Kotlin's compareValues (nulls first) under a readable name. */
public final class ValueComparison {
    private ValueComparison() {
    }

    public static <T extends Comparable<?>> int compare(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
