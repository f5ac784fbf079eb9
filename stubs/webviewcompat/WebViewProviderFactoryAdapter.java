/* Stand-in for AndroidX WebKit's WebViewProviderFactory: the app-side view of the WebView
   support library's provider factory. */
package webviewcompat;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewProviderFactoryAdapter {
    String[] getSupportedFeatures2();

    StaticsBoundaryInterface getStatics();

    WebViewProviderBoundaryInterface createWebView(WebView webView);
}
