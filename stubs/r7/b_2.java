// Stand-in for the store client library's request extras (r7.b_2.a()): the bundle sent along with
// a review request, telling the store which client version asks.
package r7;

import android.os.Bundle;

public final class b_2 {
    public static final int CLIENT_VERSION = 1;

    public static Bundle a() {
        Bundle extras = new Bundle();
        extras.putInt("client_version", CLIENT_VERSION);
        return extras;
    }
}
