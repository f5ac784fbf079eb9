/* Stand-in for androidx ActivityResultCallback (minified c_2): receives the result of a launched activity. */
package androidx.activity.result;

public interface c_2 {
    void a(Object result);
}
