/*
 * Runs one of three UI-side tasks, chosen by type, when invoked as a zero-argument function: build
 * a DataStore file path, post a delayed PurchaseRunnable, or tell the user that no email app is
 * available. The meaning of first and second depends on type and they are cast to match, so a
 * mismatched pair throws ClassCastException.
 */
package app.datastore

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import kotlin.jvm.internal.Lambda
import app.tasks.PurchaseRunnable
import com.android.billingclient.api.Purchase
import com.cytabex.tipcalculator.R
import java.io.File

class UiTask(
    val first: Any?, val type: Int, val second: Any?
): Lambda<Any>(0), () -> Any {
    fun showMessage() {
        when (type) {
            // The runnable is posted on the main looper after 120_000 ms, which is two minutes.
            1 -> Handler(Looper.getMainLooper()).postDelayed(
                    PurchaseRunnable(first as Context, 10, second as Purchase), 120_000
            )
            else -> (second as Activity).let { activity ->
                val email = first as String?
                Toast.makeText(
                        activity, when (email) {
                    // With no email, the plain message is shown; with one, the alternate message
                    // includes it, and the address is also copied to the clipboard with itself as
                    // the label.
                    null -> activity.getString(
                            R.string.email_utils_send_email_external_app_not_available_msg
                    )
                    else -> activity.getString(
                            R.string.email_utils_send_email_external_app_not_available_msg_alt,
                            email
                    )
                }, Toast.LENGTH_LONG
                ).show()
                if (email != null) {
                    activity.getSystemService(Context.CLIPBOARD_SERVICE).let { service ->
                        (service as ClipboardManager).setPrimaryClip(
                                ClipData.newPlainText(email, email)
                        )
                    }
                }
            }
        }
    }

    /**
     * Type 0 returns the File and any other type runs showMessage, returning Unit; for example,
     * name "settings" gives filesDir/datastore/settings.preferences_pb.
     */
    override fun invoke(): Any = when (type) {
        0 -> first.let {
            val context = it as Context
            val name = (second as DataStoreSingletonDelegate).name
            val fileName = "$name.preferences_pb"
            File(context.applicationContext.filesDir, "datastore/$fileName")
        }
        else -> showMessage()
    }
}
