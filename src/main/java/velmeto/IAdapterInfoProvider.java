/*
 * Binder interface that exposes an AdapterCreator and a LiteSdkInfo version.
 */
package velmeto;

import android.os.IInterface;

import shared.AdapterCreator;

public interface IAdapterInfoProvider extends IInterface {
    AdapterCreator getAdapterCreator();

    LiteSdkInfo getLiteSdkVersion();
}
