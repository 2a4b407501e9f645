package app.clicks;

import model.AppInfo;
import shared.ValueComparison;

import java.util.Comparator;

/**
 * Compares apps by name only. Items that are not AppInfo fail the cast.
 * Orders apps by name ascending; callers reverse it for Z to A.
 */
public final class NameComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ValueComparison.compare(((AppInfo) obj).name, ((AppInfo) obj2).name);
    }
}
