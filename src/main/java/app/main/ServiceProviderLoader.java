/*
 * Supplies the coroutine main-dispatcher factories as a fixed list: the iterator yields exactly
 * one AndroidDispatcherFactory. Any error while building that list is rethrown as
 * ServiceConfigurationError, keeping the original cause.
 */
package app.main;

import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import splash.SplashHook;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceProviderLoader implements SplashHook {
    public static final ServiceProviderLoader INSTANCE = new ServiceProviderLoader();

    public static Iterator loadProviders() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable message) {
            throw new ServiceConfigurationError(message.getMessage(), message);
        }
    }
}
