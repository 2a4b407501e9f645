/*
 * Robolectric tests that drive the ad SDK parts through real Parcels and Binder transactions. They
 * check AdInfoParcel round trips, how the loader and video-callback stubs dispatch each
 * transaction code, which transaction each settings-manager proxy call sends, the deferred
 * listener call of the no-op manager, and the two branches of DeferredAction. The stubs,
 * RecordingBinder and listeners all append to the shared calls list, and each test then asserts
 * its exact contents and order. Each Binder test is a series of transact calls followed by checks
 * on calls and on the replies.
 */
package com.privitor.uninstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import dynamic.ObjectWrapper;
import parcelwriting.ParcelWriter;
import services.AdsServices;
import shared.AdapterCreator;
import shared.AdapterStatusParcel;
import shared.EventPinger;
import shared.InitializationListener;
import shared.MediaLoader;
import shared.ParcelCompat;
import velmeto.AdInfoParcel;
import velmeto.AdLoaderStub;
import velmeto.AdRequestParcel;
import velmeto.DeferredAction;
import velmeto.MobileAdsSettingManagerProxy;
import velmeto.NoOpMobileAdsSettingManager;
import velmeto.RequestConfigParcel;
import velmeto.RequestInfo;
import velmeto.VideoCallbackAdapter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad SDK parts in package velmeto: parcels, Binder stubs and proxy, deferred actions. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkPartsTest {
    /**
     * Interface tokens that transact writes before the arguments, one for the loader stub and one
     * for the video callbacks stub.
     */
    private static final String LOADER = "com.google.android.gms.ads.internal.client.IAdLoader";
    private static final String VIDEO = "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks";
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Writes the parcel, rewinds it and reads it back through CREATOR. It also asserts that the
     * read ends exactly where the write ended, so a reader that skips or overreads a field fails
     * here even when the field values happen to match.
     */
    private static AdInfoParcel roundTrip(AdInfoParcel info) {
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, and reading from there would see no data.
        parcel.setDataPosition(0);
        AdInfoParcel read = AdInfoParcel.CREATOR.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void adInfoParcelRoundTripKeepsAllEightFields() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // The timestamp 1234567890123 is above the int maximum of 2147483647, so it comes back
        // intact only if it is written and read as a long.
        AdInfoParcel read = roundTrip(new AdInfoParcel("id", 1234567890123L, new RequestInfo("https://c", 3), extras,
                "unit", "source", "extra", "signal"));
        assertEquals(List.of("id", "unit", "source", "extra", "signal"),
                List.of(read.id, read.adUnit, read.adSource, read.extra, read.signal));
        assertEquals(1234567890123L, read.timestamp);
        assertEquals("https://c", read.request.contentUrl);
        assertEquals(3, read.request.type);
        assertEquals("v", read.extras.getString("k"));

        // Every field except adSource and the timestamp is null. This checks that null strings,
        // request and extras come back as null rather than as empty values.
        AdInfoParcel empty = roundTrip(new AdInfoParcel(null, 5, null, null, null, "s", null, null));
        assertNull(empty.id);
        assertNull(empty.request);
        assertNull(empty.extras);
        assertEquals("s", empty.adSource);
        assertEquals(5, empty.timestamp);

        // Builds a parcel by hand with field ids 1, 42 and 5. The reader must skip field 42, which
        // it does not know, and still find field 5 after it.
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, "id");
        ParcelWriter.writeString(parcel, 42, "from another writer");
        ParcelWriter.writeString(parcel, 5, "unit");
        ParcelWriter.finishHeader(parcel, start);
        parcel.setDataPosition(0);
        AdInfoParcel unknown = AdInfoParcel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The assertion ties field 1 to id and field 5 to adUnit.
        assertEquals(List.of("id", "unit"), List.of(unknown.id, unknown.adUnit));
    }

    /**
     * Sends one call to the binder with the token and arguments and returns the reply, read past its exception
     * header, or null when the binder does not handle the code.
     */
    private static Parcel transact(IBinder binder, String token, int code, Consumer<Parcel> args) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token goes first because the receiving side reads it before any argument.
        data.writeInterfaceToken(token);
        args.accept(data);
        // Binder.transact returns false for a code the binder does not handle, and the helper
        // turns that into null.
        if (!binder.transact(code, data, reply, 0)) {
            return null;
        }
        // Reads the exception header that the stub writes before its reply data.
        // Parcel.readException rethrows if the stub wrote an exception, and otherwise leaves the
        // position at the first reply value.
        reply.readException();
        return reply;
    }

    @Test
    public void adLoaderStubDispatchesEachTransactionCode() throws Exception {
        // The anonymous stub returns fixed values and records each load call. This lets the
        // asserts below map the codes: 1 is loadAd, 2 getVersion, 3 isReady, 4 getMediationName
        // and 5 loadAdWithCount.
        AdLoaderStub stub = new AdLoaderStub() {
            public String getMediationName() {
                return "mediation";
            }

            public String getVersion() {
                return "v9";
            }

            public boolean isReady() {
                return true;
            }

            public void loadAd(AdRequestParcel request) {
                calls.add("load " + request.adUnit + " " + request.extras.getInt("n"));
            }

            public void loadAdWithCount(AdRequestParcel request, int count) {
                calls.add("load " + request.adUnit + " x" + count);
            }
        };
        Bundle extras = new Bundle();
        extras.putInt("n", 4);
        // Code 1 carries a request with extras n=4, which gives the record "load unit1 4".
        transact(stub, LOADER, 1, d -> ParcelCompat.writeParcelable(d, new AdRequestParcel("unit1", extras)));
        // Code 5 carries the request followed by an int count of 3, which gives "load unit5 x3".
        transact(stub, LOADER, 5, d -> {
            ParcelCompat.writeParcelable(d, new AdRequestParcel("unit5", new Bundle()));
            d.writeInt(3);
        });
        assertEquals(List.of("load unit1 4", "load unit5 x3"), calls);
        assertEquals("v9", transact(stub, LOADER, 2, d -> { }).readString());
        // The boolean from isReady travels as an int, so true is read back as 1.
        assertEquals(1, transact(stub, LOADER, 3, d -> { }).readInt());
        assertEquals("mediation", transact(stub, LOADER, 4, d -> { }).readString());
        // Code 6 is not handled, so transact returns null.
        assertNull(transact(stub, LOADER, 6, d -> { }));
    }

    @Test
    public void videoCallbacksStubHandsPlayEventsToTheCallbacks() throws Exception {
        // A reflective proxy stands in for Callbacks and records the name of every method invoked
        // on it. Any callback the adapter fires shows up in calls without a hand-written
        // implementation.
        VideoCallbackAdapter adapter = new VideoCallbackAdapter((VideoCallbackAdapter.Callbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{VideoCallbackAdapter.Callbacks.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        // Codes 1 to 4 are sent with no arguments. Code 5 is sent with an int of 1.
        for (int code = 1; code <= 4; code++) {
            transact(adapter, VIDEO, code, d -> { });
        }
        transact(adapter, VIDEO, 5, d -> d.writeInt(1));
        // Five transactions produce exactly these three callbacks, in this order.
        assertEquals(List.of("onVideoStart", "onVideoPlay", "onVideoEnd"), calls);
        assertNull(transact(adapter, VIDEO, 9, d -> { }));
    }

    /** A remote settings manager that records each call's code and arguments and answers code 13 with one status. */
    private final class RecordingBinder extends Binder {
        /**
         * enforceInterface throws if the proxy wrote a different token. Each code then reads its
         * own arguments: code 6 a string and a binder, codes 11 and 12 a binder, code 14 a
         * RequestConfigParcel. The binders are recorded only as present or absent.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
            String args = "";
            if (code == 6) {
                args = data.readString() + " " + (data.readStrongBinder() != null);
            } else if (code == 11 || code == 12) {
                args = String.valueOf(data.readStrongBinder() != null);
            } else if (code == 14) {
                RequestConfigParcel config = (RequestConfigParcel) ParcelCompat.readParcelable(data, RequestConfigParcel.CREATOR);
                args = config.childDirected + " " + config.maxContentRating;
            }
            // trim drops the trailing space when there are no arguments, so code 1 is recorded as
            // "1" rather than "1 ".
            calls.add((code + " " + args).trim());
            // The no-exception header comes before any payload so that the proxy's readException
            // finds it first.
            reply.writeNoException();
            if (code == 13) {
                // Only code 13 gets a payload: a typed list with one AdapterStatusParcel, which
                // getAdapterStatuses has to read back.
                reply.writeTypedList(List.of(new AdapterStatusParcel("adapter", true, "ok")));
            }
            return true;
        }
    }

    /**
     * A local Binder that implements both callback interfaces. asBinder returns itself, so the
     * proxy writes a non-null strong binder for it. The empty onInitializationComplete is
     * overridden where a test needs to see the call.
     */
    private static class Creator extends Binder implements AdapterCreator, InitializationListener {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void onInitializationComplete(List statuses) {
        }
    }

    @Test
    public void settingsManagerProxyWritesEachCallAsItsTransaction() {
        // Each proxy call below turns into one transaction on RecordingBinder. The expected list
        // maps initialize to 1, registerWrapper to 6, setAdapterCreator to 11,
        // setInitializationListener to 12, getAdapterStatuses to 13 and setRequestConfiguration to
        // 14.
        MobileAdsSettingManagerProxy proxy = new MobileAdsSettingManagerProxy(new RecordingBinder());
        proxy.initialize();
        proxy.registerWrapper("plugin", new ObjectWrapper("x"));
        proxy.setAdapterCreator(new Creator());
        proxy.setInitializationListener(new Creator());
        List statuses = proxy.getAdapterStatuses();
        proxy.setRequestConfiguration(new RequestConfigParcel(1, "G"));
        assertEquals(List.of("1", "6 plugin true", "11 true", "12 true", "13", "14 1 G"), calls);
        // The status list is raw, so its element is cast back to AdapterStatusParcel.
        AdapterStatusParcel status = (AdapterStatusParcel) statuses.get(0);
        assertEquals("adapter", status.name);
        assertTrue(status.ready);
    }

    @Test
    public void noOpInitializeStillTellsTheListenerSetBeforeItRuns() {
        NoOpMobileAdsSettingManager noOp = new NoOpMobileAdsSettingManager();
        // initialize goes through the proxy to the no-op manager's binder, and the listener is
        // attached only after it returns.
        new MobileAdsSettingManagerProxy(noOp.asBinder()).initialize();
        List<List> told = new ArrayList<>();
        noOp.setInitializationListener(new Creator() {
            @Override
            public void onInitializationComplete(List statuses) {
                told.add(statuses);
            }
        });
        // Nothing has been told yet. The asserts show the notification is posted to the main
        // looper and reaches the listener attached before the looper runs.
        assertTrue(told.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is called once, with an empty status list.
        assertEquals(List.of(List.of()), told);
    }

    @Test
    public void deferredActionPingsOnlyNewEventsAndTreatsUnknownKindsAsMediaLoads() {
        // pingerProvider is global state, so it is saved here and restored in the finally block
        // even if run throws.
        Supplier<EventPinger> saved = AdsServices.INSTANCE.pingerProvider;
        EventPinger pinger = new EventPinger("9", "https://ads.example/ping");
        try {
            AdsServices.INSTANCE.pingerProvider = () -> pinger;
            // Kind 1 with the event name "evt" sends a single ping. Its URL is the base URL with
            // the sdkVersion and ue query parameters added.
            new DeferredAction("evt", 1).run();
            // Marking "old" as already reported means the second action sends nothing, so sent
            // holds a single URL.
            pinger.reportedEvents.add("old");
            new DeferredAction("old", 1).run();
        } finally {
            AdsServices.INSTANCE.pingerProvider = saved;
        }
        assertEquals(List.of("https://ads.example/ping?sdkVersion=9&ue=evt"), pinger.sent);

        MediaLoader loader = new MediaLoader(() -> calls.add("prepared"));
        // 7 is not a ping kind, yet the loader's runnable runs, so an unknown kind is handled as a
        // media load.
        new DeferredAction(loader, 7).run();
        assertEquals(List.of("prepared"), calls);
    }
}
