/*
 * Runnable that runs one of six deferred tasks chosen by kind, with target cast to the type that
 * task needs. Kind 0 tells a NoOpMobileAdsSettingManager's listener that initialization finished
 * with an empty status list. Kind 1 pings an event through the EventPinger, and kind 2 destroys an
 * AdWebView. Kind 3 dispatches event 5, and kind 4 fills a ResultHolder with a GassLogger. Any
 * other kind finishes a MediaLoader's preparation. A target of the wrong type for its kind throws
 * ClassCastException when run.
 */
package velmeto;

import android.os.RemoteException;
import android.util.Log;

import services.AdsServices;
import shared.AdEventFlags;
import shared.AdWebView;
import shared.AdsLog;
import shared.EventDispatcher;
import shared.EventPinger;
import shared.GassLogger;
import shared.InitializationListener;
import shared.LoggerOptions;
import shared.MediaLoader;
import tasks.ResultHolder;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                InitializationListener listener = ((NoOpMobileAdsSettingManager) this.target).initListener;
                // With no listener set, nothing is reported.
                if (listener != null) {
                    try {
                        // keeps the RemoteException handler reachable for the compiler
                        if (false) {
                            throw (RemoteException) null;
                        }
                        listener.onInitializationComplete(Collections.emptyList());
                    } catch (RemoteException e) {
                        AdsLog.warn("Could not notify onComplete event.", e);
                    }
                }
                return;
            }
            case 1: {
                String event = (String) this.target;
                int flag = AdEventFlags.flag;
                EventPinger pinger = AdsServices.INSTANCE.pingerProvider.get();
                // An event already in reportedEvents is not pinged again; this method does not add
                // to that set itself.
                if (!pinger.reportedEvents.contains(event)) {
                    // LinkedHashMap keeps sdkVersion before ue whenever the map is iterated.
                    AbstractMap map = new LinkedHashMap<>();
                    map.put("sdkVersion", pinger.sdkVersion);
                    map.put("ue", event);
                    pinger.ping(pinger.buildUrl(pinger.baseUrl, map), null);
                }
                return;
            }
            case 2:
                ((AdWebView) this.target).destroy();
                return;
            case 3:
                ((EventDispatcher) this.target).dispatch(5);
                return;
            case 4: {
                ResultHolder holder = (ResultHolder) this.target;
                LoggerOptions options = new LoggerOptions();
                Log.d("GASS", "Clearcut logging disabled");
                // The holder receives a logger built from default LoggerOptions.
                holder.setResult(new GassLogger(options));
                return;
            }
            default: {
                MediaLoader loader = (MediaLoader) this.target;
                Map map = MediaLoader.HEADERS;
                loader.finishPreparation();
                return;
            }
        }
    }
}
