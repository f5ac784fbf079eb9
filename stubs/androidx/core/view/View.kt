/* Stand-in for androidx core-ktx's View extensions (file facade ViewKt): visibility and padding. */
package androidx.core.view

import android.view.View

/** True when the view is VISIBLE; false makes it GONE. */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/** Sets the named paddings; the others keep their current values. */
fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}
