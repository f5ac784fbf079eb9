/* Stand-in for Firebase's ComponentRegistrarProcessor: turns a registrar into its components. */
package n6;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

import components.ComponentInfo;

public interface RegistrarProcessor {
    List<ComponentInfo> processRegistrar(ComponentRegistrar registrar);
}
