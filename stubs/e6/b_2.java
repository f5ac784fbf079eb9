/* Stand-in for the consent SDK's info-update failure listener. */
package e6;

import p2.g_2;

public interface b_2 {
    void b(g_2 formError);
}
