package app.clicks;

import app.data.AppInfo;

import java.util.Comparator;

import b6.jq0;

/**
 * Compares apps by size. The "largest" option reverses this order afterwards.
 */
public final class SizeComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return jq0.b(((AppInfo)t).size, ((AppInfo)t2).size);
    }
}
