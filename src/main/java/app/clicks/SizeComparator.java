package app.clicks;

import model.AppInfo;
import shared.ValueComparison;

import java.util.Comparator;

/**
 * Compares apps by size. The "largest" option reverses this order afterwards.
 * Orders apps by size ascending; callers reverse it for largest first.
 */
public final class SizeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ValueComparison.compare(((AppInfo) obj).size, ((AppInfo) obj2).size);
    }
}
