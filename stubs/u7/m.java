// Stand-in for the store client library's connection to a store service (u7.m). No store app runs
// here, so instead of binding the intent it connects to the in-process stand-in service that the
// factory makes (see StoreReviewService). Calls posted to it run on the main thread; k is the
// connected service (tests may set it to another one).
package u7;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Function;

import p2.a_2;

public final class m<T> {
    public final Context context;
    public final a_2 logger;
    public final String serviceName;
    public final Function<Context, ? extends T> serviceFactory;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public T k;

    public m(Context context, a_2 logger, String serviceName, Intent bindIntent, Function<Context, ? extends T> serviceFactory) {
        this.context = context;
        this.logger = logger;
        this.serviceName = serviceName;
        this.serviceFactory = serviceFactory;
    }

    /** Runs the call once connected, connecting first if needed. */
    public void post(e_2 call) {
        handler.post(() -> {
            if (k == null) {
                logger.log(3, "Connecting to %s", serviceName);
                k = serviceFactory.apply(context);
            }
            call.run();
        });
    }
}
