/*
 * Binder interface that AdLoaderStub dispatches to, covering ad loads and version, readiness and
 * mediation queries.
 */
package velmeto;

import android.os.IInterface;

public interface IAdLoader extends IInterface {
    String getMediationName();

    String getVersion();

    boolean isReady();

    void loadAd(AdRequestParcel request);

    void loadAdWithCount(AdRequestParcel request, int count);
}
