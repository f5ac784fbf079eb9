/* Stand-in for the consent SDK's form-dismissed listener; a null error means success. */
package e6;

import p2.g_2;

public interface a_2 {
    void a(g_2 formError);
}
