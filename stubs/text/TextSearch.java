package text;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's String.equals(other, ignoreCase) and CharSequence.contains(other, ignoreCase = true). */
public final class TextSearch {
    private TextSearch() {
    }

    public static boolean matches(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static boolean includes(CharSequence text, CharSequence part) {
        return StringsKt.contains(text, part, true);
    }
}
