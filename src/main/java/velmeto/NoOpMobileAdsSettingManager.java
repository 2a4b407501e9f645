/*
 * Settings manager whose methods ignore every setting except the initialization listener and
 * return fixed values. It reports volume 1.0, not muted, an empty version string and an empty
 * adapter status list. initialize logs an error and posts a kind-0 DeferredAction to the UI thread
 * handler, which later gives the stored listener an empty status list. The action reads the field
 * when it runs, so a listener set after initialize but before that moment is still called.
 */
package velmeto;

import dynamic.ObjectWrapper;
import shared.AdapterCreator;
import shared.AdsLog;
import shared.InitializationListener;
import shared.UiThread;

import java.util.Collections;
import java.util.List;

public final class NoOpMobileAdsSettingManager extends MobileAdsSettingManagerStub {
    /**
     * Read by DeferredAction kind 0 when it runs, not when initialize posts it.
     */
    public InitializationListener initListener;

    @Override // velmeto.IMobileAdsSettingManager
    public final void setCallback(SettingsCallback callback) {
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void setAdapterCreator(AdapterCreator adapterCreator) {
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void setRequestConfiguration(RequestConfigParcel config) {
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void setPluginName(String str) {
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final float getAppVolume() {
        return 1.0f;
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final String getVersionString() {
        return "";
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final List getAdapterStatuses() {
        return Collections.emptyList();
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void resetSettings() {
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void initialize() {
        AdsLog.error("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        // Posting defers the callback, so initialize returns before the listener fires.
        UiThread.HANDLER.post(new DeferredAction(this, 0));
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void setAppMuted(boolean muted) {
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void setInitializationListener(InitializationListener listener) {
        // A later call replaces the listener; null clears it, and then kind 0 reports nothing.
        this.initListener = listener;
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void setAppVolume(float volume) {
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void openDebugMenu(ObjectWrapper wrapper, String str) {
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void registerWrapper(String str, ObjectWrapper wrapper) {
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final boolean isAppMuted() {
        return false;
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void setMediationName(String str) {
    }
}
