/*
 * Attaches a suppressed exception to its cause. It uses either Throwable.addSuppressed or the
 * inherited implementation, depending on the Android SDK level, which is read once through
 * reflection.
 */
package throwable;

import z8.e_2;

public class SuppressingThrowableStrategy extends kotlin.internal.PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        e_2.i(cause, "cause");
        e_2.i(exception, "exception");
        Integer num = SdkInt.sdkInt;
        // Throwable.addSuppressed is used unless an Android SDK below 19 was detected
        if (num == null || ((num) != null && num.intValue() >= 19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    public static final class SdkInt {
        /**
         * Read once when the class loads, and null means the level could not be read.
         */
        public static final Integer sdkInt = safeGetSdkInt();

        private static Integer safeGetSdkInt() {
            Integer num;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                } else {
                    num = null;
                }
                // A non-Integer field leaves num null, so intValue throws and the catch returns
                // null. A zero or negative level also gives null.
                if ((num).intValue() > 0) {
                    return num;
                }
            } catch (Throwable unused) {
            }
            return null;
        }
    }
}
