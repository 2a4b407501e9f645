package textutil;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's String.equals(other, ignoreCase = true) under a readable name. */
public final class StringMatch {
    private StringMatch() {
    }

    public static boolean matches(String text, String other) {
        return StringsKt.equals(text, other, true);
    }
}
