/*
 * Compares two AppInfo objects by lastUpdated, passing the second app's value to jq0.b before the
 * first's.
 */
package com.privitor.uninstall.main;

import model.AppInfo;

import b6.jq0;

import java.util.Comparator;

public final class LastUpdatedComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return jq0.b(((AppInfo) second).lastUpdated, ((AppInfo) first).lastUpdated);
    }
}
