package shared;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the ad SDK's ad web view (outside code no registry serves): a plain WebView. */
public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }
}
