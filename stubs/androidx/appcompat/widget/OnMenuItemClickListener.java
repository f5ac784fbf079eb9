/* Stand-in for appcompat PopupMenu.OnMenuItemClickListener: a marker type with no methods here; MultiplexHandler reads the listener and acts on it. */
package androidx.appcompat.widget;

public interface OnMenuItemClickListener {
}
