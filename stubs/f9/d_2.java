package f9;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's CharSequence.contains(other, ignoreCase = true) under the machine name the callers use. */
public final class d_2 {
    private d_2() {
    }

    public static boolean i(CharSequence text, CharSequence part) {
        return StringsKt.contains(text, part, true);
    }
}
