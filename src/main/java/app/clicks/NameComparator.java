package app.clicks;

import app.data.AppInfo;

import java.util.Comparator;

import b6.jq0;

/**
 * Compares apps by name only. Items that are not AppInfo fail the cast.
 */
public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return jq0.b(((AppInfo)t).name, ((AppInfo)t2).name);
    }
}
