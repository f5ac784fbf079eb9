/* Stand-in for Firebase's ComponentFactory: builds an instance from the component container. */
package components;

import androidx.appcompat.widget.g4_2;

public interface Component {
    Object create(g4_2 container);
}
