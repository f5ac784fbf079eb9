/* Stand-in for the WebView support library boundary interface of the provider factory: each
   object crosses the boundary as an InvocationHandler. */
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    InvocationHandler getStatics();

    InvocationHandler createWebView(WebView webView);
}
