/* Stand-in for the ViewModel a lifecycle initializer creates (no state of its own). */
package androidx.lifecycle;

public class InitializerViewModel {
    public InitializerViewModel() {
    }
}
