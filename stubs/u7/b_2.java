// Stand-in for the store's in-app review service interface (u7.b_2): y1 asks for the review flow of
// a package; the answer comes back through the callback.
package u7;

import android.os.Bundle;
import android.os.RemoteException;

public interface b_2 {
    void y1(String packageName, Bundle extras, c_2 callback) throws RemoteException;
}
