/*
 * Has the same body as SizeComparator: the first app's size goes to jq0.b before the second's.
 */
package com.privitor.uninstall.main;

import model.AppInfo;

import b6.jq0;

import java.util.Comparator;

public final class SizeReversedComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return jq0.b(((AppInfo) first).size, ((AppInfo) second).size);
    }
}
