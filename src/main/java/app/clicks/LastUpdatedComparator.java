package app.clicks;

import model.AppInfo;
import shared.ValueComparison;

import java.util.Comparator;

/**
 * Arguments are swapped, so a larger lastUpdated sorts first.
 */
public final class LastUpdatedComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ValueComparison.compare(((AppInfo) obj2).lastUpdated, ((AppInfo) obj).lastUpdated);
    }
}
