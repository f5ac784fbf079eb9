/* Stand-in for the WebView support library boundary interface of the static WebView calls
   (used as a type only). */
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
