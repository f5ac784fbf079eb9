/*
 * Parses several crash-report JSON shapes through one class whose constructor type picks the
 * shape, encodes a Report to UTF-8 bytes, adjusts DatabaseManager's retry counters on failure, and
 * applies a billing result to premium state and the main screen. parseJson dispatches on type, and
 * the thread shape calls back into a new MixedAdapter(5) for each frame, so nested lists reuse the
 * same dispatch. onPurchasesUpdated works out a PremiumState and ends the billing connection.
 * Then, if a premium-state listener is registered, it reshapes the layout and shows a dialog.
 */
package app.billing2

import android.util.Base64
import android.util.JsonReader
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.builders.BinaryImageBuilder
import app.callbacks.ResultCallback
import dialog.DialogBuilder
import app.listeners.DialogButtonListener
import app.model.NativeLibrary
import app.model.Report
import app.notify.ResultNotifier
import control.BillingController
import app.reports.ThreadBuilder
import billingclient.BillingResult
import app.state.DatabaseManager
import app.transform.PayloadTransformer
import billing.PremiumController
import billing.PremiumState
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.b2_2
import com.cytabex.tipcalculator.R
import com.cytabex.tipcalculator.activities.MainActivity
import java.io.IOException

/**
 * The type chosen at construction is fixed for the adapter's life and is read on each parseJson
 * call: 0 is report, 1 process, 2 native library, 3 thread, 4 binary image, and 5 or anything else
 * is symbol.
 */
class MixedAdapter(
    val type: Int
) : JsonReaderAdapter, PayloadTransformer, ResultCallback {
    /**
     * Each branch consumes exactly one JSON value, skipping unknown keys, so the caller's reader
     * is left on the next value; malformed input surfaces as IOException from the reader.
     */
    @Throws(IOException::class)
    override fun parseJson(reader: JsonReader): Any? {
        return when (this.type) {
            0 -> ModelParser.parseReport(reader)
            1 -> ModelParser.parseProcess(reader)
            2 -> {
                reader.beginObject()
                // Fields start null so that a key absent from the object can be told apart from
                // one that was read.
                var arch: String? = null
                var libraryName: String? = null
                var buildId: String? = null
                while (reader.hasNext()) {
                    val key: String = reader.nextName()
                    when (key) {
                        "arch" -> arch = reader.nextString()
                                ?: throw NullPointerException("Null arch")
                        "libraryName" -> libraryName = reader.nextString()
                                ?: throw NullPointerException("Null libraryName")
                        "buildId" -> buildId = reader.nextString()
                                ?: throw NullPointerException("Null buildId")
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Absent names are collected into one message rather than failing at the first.
                // For example, with only buildId present, missing becomes " arch libraryName" and
                // the exception reads "Missing required properties: arch libraryName".
                var missing = if (arch == null) " arch" else ""
                if (libraryName == null) {
                    missing = missing + " libraryName"
                }
                if (buildId == null) {
                    missing = b2_2.j(missing, " buildId")
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$missing")
                }
                // All three values are non-null here, since any absent one has already caused a
                // throw above.
                NativeLibrary(arch, libraryName, buildId)
            }
            3 -> {
                // Unlike the native library branch, this branch makes no missing-field check;
                // whatever the builder requires is left to build().
                val builder: ThreadBuilder = ThreadBuilder()
                reader.beginObject()
                while (reader.hasNext()) {
                    val key = reader.nextName()
                    // Frames are parsed as a list using a nested MixedAdapter(5), so each element
                    // goes through the symbol branch.
                    when (key) {
                        "importance" -> builder.importance = reader.nextInt()
                        "frames" -> builder.frames = ModelParser.parseList(
                                reader, MixedAdapter(5)
                        ) ?: throw NullPointerException("Null frames")
                        "name" -> builder.name = reader.nextString()
                                ?: throw NullPointerException("Null name")
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                builder.build()
            }
            4 -> {
                val builder: BinaryImageBuilder = BinaryImageBuilder(21)
                reader.beginObject()
                while (reader.hasNext()) {
                    val key = reader.nextName()
                    when (key) {
                        "size" -> builder.size = reader.nextLong()
                        "name" -> builder.name = reader.nextString()
                                ?: throw NullPointerException("Null name")
                        "uuid" -> {
                            // The uuid arrives Base64 encoded; it is decoded with NO_WRAP and the
                            // bytes are turned back into text with Report.CHARSET, so the builder
                            // holds a string rather than raw bytes.
                            val uuidBytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                            builder.uuid = String(uuidBytes, Report.CHARSET)
                        }
                        "baseAddress" -> builder.baseAddress = reader.nextLong()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                builder.build()
            }
            // Type 5 and any unlisted type both parse a symbol, so an unknown type does not fail.
            5 -> ModelParser.parseSymbol(reader)
            else -> ModelParser.parseSymbol(reader)
        }
    }

    /**
     * The argument is cast to Report, so anything else throws ClassCastException; the encoder's
     * output is returned as UTF-8 bytes.
     */
    override fun apply(report: Any?): Any = ModelParser.encoder.encode(report as Report).toByteArray(
            charset("UTF-8")
    )

    /**
     * A failure stops further retries and sets maxAttempts to one less than the attempts already
     * counted.
     */
    override fun onFailure(e: Exception) {
        DatabaseManager.retry = false
        DatabaseManager.maxAttempts = DatabaseManager.attempts - 1
    }

    companion object {
        @JvmStatic
        fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase?>?) {
            // The state defaults to NOT_PREMIUM, so any response code other than 0 or 7 ends as
            // not premium.
            var state = PremiumState.NOT_PREMIUM
            purchases.toString()
            when (billingResult.responseCode) {
                0 -> {
                    // Code 0 derives the state from the given purchases, which may be null; code 7
                    // sets PREMIUM without looking at them.
                    state = BillingController.queryPremiumState(
                            BillingController.appContext, purchases
                    )
                }
                7 -> state = PremiumState.PREMIUM
            }
            // The state is pushed to PremiumController and a ResultNotifier only for codes other
            // than 0; for code 0 the computed state is used only by the UI below. The notifier is
            // attached only when an app context is set.
            if (billingResult.responseCode != 0) {
                PremiumController.setState(state)
                val context = BillingController.appContext
                val notifier = ResultNotifier(1, state)
                if (context != null) {
                    notifier.with(context)
                }
            }
            // The connection is ended on every call, before any UI work.
            BillingController.endConnection()
            state.toString()
            val listener = BillingController.premiumStateListener
            if (listener != null) {
                // The registered listener is cast to MainActivity, so a listener of any other type
                // throws ClassCastException here.
                val activity: MainActivity = listener as MainActivity
                when (state) {
                    PremiumState.PREMIUM -> {
                        activity.binding.let { binding ->
                            val scrollView = binding.scrollViewContent
                            val adFrame = binding.layoutAdContainer
                            // The scroll view's bottom padding is set to 0 while its left, top and
                            // right padding are kept.
                            scrollView.setPadding(
                                    scrollView.paddingLeft,
                                    scrollView.paddingTop,
                                    scrollView.paddingRight, 0
                            )
                            // The ad container's height is set to 0 and the params are reassigned
                            // so the view applies the new size before it is hidden.
                            val params = adFrame.layoutParams as ConstraintLayout.LayoutParams
                            params.height = 0
                            adFrame.layoutParams = params
                            adFrame.visibility = View.GONE
                            DialogBuilder(activity).apply {
                                setTitle(R.string.premium)
                                setMessage(R.string.premium_confirm_purchase)
                                setPositiveButton(R.string.ok, DialogButtonListener(2))
                                show()
                            }
                        }
                    }
                    // A pending purchase only informs the user and leaves the layout unchanged;
                    // every other state does nothing.
                    PremiumState.PENDING_TRANSACTION -> {
                        DialogBuilder(activity).apply {
                            setTitle(R.string.premium)
                            setMessage(R.string.premium_billing_flow_finished_pending_transaction)
                            setPositiveButton(R.string.ok, DialogButtonListener(3))
                            show()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
