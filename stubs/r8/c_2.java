package r8;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's MutableList.sortWith(comparator) under the machine name the callers use. */
public final class c_2 {
    private c_2() {
    }

    public static <T> void f(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
