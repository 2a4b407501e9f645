package text;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's CharSequence.contains(other, ignoreCase = true) under a readable name. */
public final class TextMatch {
    private TextMatch() {
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return StringsKt.contains(text, part, true);
    }
}
