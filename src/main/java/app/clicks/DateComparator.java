/*
 * Comparator over AppInfo lastUpdated values, passing the second item's value to jq0.b first.
 */
package app.clicks;

import model.AppInfo;

import java.util.Comparator;

import b6.jq0;

public final class DateComparator<T> implements Comparator {
    // newest first
    @Override
    public final int compare(Object t, Object t2) {
        return jq0.b(((AppInfo)t2).lastUpdated, ((AppInfo)t).lastUpdated);
    }
}
