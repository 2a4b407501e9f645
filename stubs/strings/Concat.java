package strings;

/** Stand-in for the string-builder helper under a readable name: a builder holding both parts. */
public final class Concat {
    private Concat() {
    }

    public static StringBuilder builder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
