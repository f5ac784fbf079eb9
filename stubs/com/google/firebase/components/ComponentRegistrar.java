/* Stand-in for Firebase's ComponentRegistrar: a library's list of components. */
package com.google.firebase.components;

import java.util.List;

import components.ComponentInfo;

public interface ComponentRegistrar {
    List<ComponentInfo> getComponents();
}
