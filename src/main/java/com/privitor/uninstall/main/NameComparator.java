/*
 * Compares two AppInfo objects by name, handing the first app's name to jq0.b first.
 */
package com.privitor.uninstall.main;

import model.AppInfo;

import b6.jq0;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return jq0.b(((AppInfo) first).name, ((AppInfo) second).name);
    }
}
