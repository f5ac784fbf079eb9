/* Stand-in for appcompat PopupMenu.OnMenuItemClickListener (minified r2_2): a marker type with no methods here; MultiplexHandler reads the listener and acts on it. */
package androidx.appcompat.widget;

public interface r2_2 {
}
