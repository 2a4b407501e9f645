package runtime;

/** Stand-in for Kotlin's Intrinsics checks under a second readable name; the same helpers as RuntimeChecks. */
public final class NullChecks extends RuntimeChecks {
    private NullChecks() {
    }
}
