package androidx.activity;

/** Stand-in for the string-builder helper under the machine name the callers use. */
public final class e_2 {
    private e_2() {
    }

    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }
}
