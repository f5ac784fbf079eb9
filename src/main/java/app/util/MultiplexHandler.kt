/*
 * Bundles many unrelated callback interfaces into one object whose role is fixed when it is built:
 * each constructor stores a mode number and a `target`, and each callback casts `target` to the
 * one type that callback needs. Calling a callback on an instance built for another role therefore
 * fails at the cast. Only logEvent branches on `mode`; the rest rely on `target` alone. The Uri
 * constructor acquires a provider client that query uses and close releases. The longest path,
 * onMenuItemClick, either turns the receipt view into a shareable image or handles the main menu
 * by opening dialogs, screens or store pages.
 */
package app.util

import android.app.ActivityOptions
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.webkit.WebView

import androidx.appcompat.widget.OnMenuItemClickListener
import androidx.appcompat.widget.FontProviderClient

import com.google.android.gms.internal.ads.AdEvent
import com.google.android.gms.internal.ads.AdEventReceiver
import com.google.android.gms.internal.ads.OverlayEventListener
import com.google.android.gms.internal.ads.AdsFlags
import com.google.android.gms.internal.ads.OverlayEvent
import com.google.android.gms.internal.ads.AdEventListener
import com.google.android.gms.internal.measurement.d6_2
import com.google.android.material.button.MaterialButtonToggleGroup
import com.cytabex.tipcalculator.R
import com.cytabex.tipcalculator.activities.DefaultValuesActivity
import com.cytabex.tipcalculator.activities.MainActivity
import com.jeovanimartinez.androidutils.about.AboutActivity

import about.AboutScreen
import aboutconfig.AboutColors
import aboutconfig.AboutConfig
import aboutheader.AboutHeader
import adsclient.AdsConfig
import adproviders.BannerAdProvider
import adremote.RemoteAdCreator
import analytics.AnalyticsLogger
import app.listeners.DialogButtonListener
import app.listeners.DialogClickListener
import app.listeners.MainActivityResultListener
import e6.OnConsentInfoUpdateFailureListener
import compat.CompatHelpers
import consent.ApplicationComponent
import consent.ApplicationProvider
import consent.ComponentRegistry
import platform.ConsentInfo
import dialog.DialogBuilder
import eventlog.EventLogListener
import imagecapture.ExcludedView
import imagetext.ImageText
import imagetext.ResourceImageText
import imaging.BitmapUtils
import insets.InsetsControllerApi20
import insets.InsetsControllerApi30
import measurement.EventDispatcher
import measurement.MeasurementConnector
import measurement.MeasurementHost
import measurement.MeasurementWorker
import menu.DeferredCall
import menu.MenuCallback
import menupopup.PopupMenuModel
import objectwrap.ObjectWrapper
import overlay.OverlayEventHandler
import popupmenu.MenuPopup
import rating.RateApp
import share.ShareUtils
import sorting.ViewPositionComparator
import splits.SplitFileStore
import util.ResultUnwrapper
import tasks.SuccessListener
import webviewcompat.WebViewProviderFactoryAdapter

import java.io.File
import java.util.Arrays

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

/*
    Implements several unrelated callbacks; `mode` tells which one an instance serves
    and `target` holds the object that the callback works on.
 */
open class MultiplexHandler : FontProviderClient, MenuCallback, OnConsentInfoUpdateFailureListener, WebViewProviderFactoryAdapter, AdEventListener, OverlayEventListener,
    ComponentRegistry, SuccessListener, BannerAdProvider, EventLogListener {
    /**
     * Role selector set by every constructor: 13, 5, 6, 4, 26 or 23, or any value passed to the
     * general constructor. Only logEvent reads it: 24 takes the dispatcher path and every other
     * value takes the worker path.
     */
    @JvmField
    var mode: Int = 0

    /**
     * Object the active callback works on. Each callback casts it to its own type, so the value
     * must match the role. Only close and query accept null; the other callbacks cast it to a
     * non-null type and fail on null.
     */
    @JvmField
    var target: Any? = null

    /**
     * Sets mode 13 and leaves target null, so on such an instance only close and query can run
     * without failing at a cast.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) {
        mode = 13
    }

    /**
     * General form used for roles that need no setup. The caller must pass a target whose type
     * matches the callbacks that will be invoked.
     */
    constructor(mode: Int, target: Any?) {
        this.mode = mode
        this.target = target
    }

    /**
     * The unstable client can be null when no provider answers the Uri. This instance then owns
     * the client: query reads it and close must be called to release it.
     */
    constructor(context: Context, uri: Uri) {
        mode = 5
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Picks the controller wrapper by platform level. Android 11 (API 30, R) and later get the
     * Api30 wrapper built from the view, and older releases get the Api20 wrapper.
     */
    constructor(view: View) {
        mode = 6
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            InsetsControllerApi30(view)
        else
            InsetsControllerApi20(view)
    }

    /**
     * Used when a platform WindowInsetsController is already at hand. Only the Api30 wrapper
     * accepts one, so no version check is made here.
     */
    constructor(insetsController: WindowInsetsController) {
        mode = 6
        target = InsetsControllerApi30(insetsController)
    }

    /**
     * Stores the object unchanged as target under mode 4.
     */
    constructor(uriMatcher: d6_2) {
        mode = 4
        target = uriMatcher
    }

    /**
     * Delegates to the general constructor with mode 26, so the toggle group becomes the target.
     */
    constructor(itemsSource: MaterialButtonToggleGroup) : this(26, itemsSource)

    constructor(connector: MeasurementConnector) {
        mode = 23
        // The parameter type is non-null, so this check can only fire for a null passed from Java,
        // and it then throws IllegalStateException.
        checkNotNull(connector)
        target = connector
    }

    /**
     * Asks the creator for a "BANNER" ad with an empty Bundle and null for the three optional
     * arguments. It then unwraps the returned binder. A wrapped object that is not an
     * ObjectWrapper throws ClassCastException.
     */
    final override fun getBannerAd(): ObjectWrapper {
        val adLoader = target as RemoteAdCreator
        return (adLoader.createAd(
            adLoader.contextWrapper, null, "BANNER", null, null,
            Bundle()
        ).binder.getWrapped() as ObjectWrapper)
    }

    /**
     * The error is not read. The pending flag is cleared inside the ConsentInfo lock, so code that
     * synchronizes on the same lock sees the change.
     */
    final override fun onConsentInfoUpdateFailure(result: p2.FormError) {
        val pendingRequest = target as ConsentInfo
        synchronized(pendingRequest.lock) { pendingRequest.pending = false }
    }

    /**
     * Forwards the event unchanged, so the receiver sees exactly what the ads layer delivered.
     */
    final override fun onAdEvent(event: AdEvent) {
        (target as AdEventReceiver).onAdEvent(event)
    }

    /**
     * Deletes a file only when both tests hold: its name is absent from the kept list, and its
     * stored version differs from the current one. Example with kept ["a"] and current version 7:
     * a file "b" at version 5 is deleted, "b" at version 7 stays, and "a" stays whatever its
     * version. A result that is not a List throws ClassCastException.
     */
    final override fun removeStaleFiles(result: Any?) {
        val fileStore = target as SplitFileStore
        val keptNames = result as List<*>
        val currentVersion = fileStore.versionSource.currentVersion()
        val files = fileStore.listFiles()
        val size = files.size
        for (index in 0 until size) {
            val file = files[index] as File
            // The current version is read once before the loop, so every file is compared against
            // the same value.
            if (!keptNames.contains(file.name) && SplitFileStore.readVersion(file) != currentVersion) {
                SplitFileStore.deleteFile(file)
            }
        }
    }

    /**
     * Releases the client acquired by the Uri constructor. When no provider was found the client
     * is null and nothing happens.
     */
    final override fun close() {
        val client = target as ContentProviderClient?
        if (client != null) {
            client.release()
        }
    }

    /**
     * Stores a non-empty overlay id first and then dispatches on the event code. Even code 8157
     * stores the id first, and its branch then clears the id again along with the rest of the
     * overlay state.
     */
    final override fun onOverlayEvent(overlayEvent: OverlayEvent) {
        val overlayHandler = target as OverlayEventHandler
        val overlayId = overlayEvent.overlayId
        if (!TextUtils.isEmpty(overlayId)) {
            // When the OVERLAY_SKIP_ID flag is true the id is not stored. The flag value is cast
            // to Boolean, so a missing value fails at the cast.
            if (!(AdsConfig.settings.flags.get(AdsFlags.OVERLAY_SKIP_ID) as Boolean)) {
                overlayHandler.overlayId = overlayId
            }
        }
        val code = overlayEvent.code
        val eventName: String
        // Codes 8152, 8153 and 8155 each map to a single event name, which is sent below. Code
        // 8157 resets the handler state without notifying anyone. Codes 8160 to 8162 report a
        // failure and return. Any other code returns silently after the id step.
        when (code) {
            8152 -> eventName = "onLMDOverlayOpened"
            8153 -> eventName = "onLMDOverlayClicked"
            8155 -> eventName = "onLMDOverlayClose"
            8157 -> {
                overlayHandler.overlayId = null
                overlayHandler.overlayData = null
                overlayHandler.overlayOpen = false
                return
            }
            8160, 8161, 8162 -> {
                // Example: code 8161 sends "onLMDOverlayFailedToOpen" with params {"error":
                // "8161"}.
                val params = HashMap<String, String>()
                params["error"] = code.toString()
                overlayHandler.notifyEventWithParams("onLMDOverlayFailedToOpen", params)
                return
            }
            else -> return
        }
        overlayHandler.notifyEvent(eventName)
    }

    /**
     * Returns null when no client was acquired. Otherwise it queries with the fixed selection
     * "query = ?", so selectionArgs must supply exactly one value. Sort order and cancellation
     * signal are null.
     */
    final override fun query(
        uri: Uri,
        projection: Array<String>?,
        selectionArgs: Array<String>?
    ): Cursor? {
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(
                uri, projection,
                "query = ?", selectionArgs, null, null
            )
        } catch (e: RemoteException) {
            // A provider process that dies or throws remotely produces a warning log and a null
            // cursor instead of an exception.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * In mode 24 only an empty event name is accepted, and the param and bundle go to the
     * dispatcher with origin "auto" and the current time. In any other mode an empty name only
     * logs a warning. A non-empty name is posted as a DeferredCall to the worker's scheduler, so
     * it runs when the scheduler gets to it and not during this call.
     */
    final override fun logEvent(eventName: String?, param: String?, value: Bundle?) {
        when (mode) {
            24 -> {
                if (!TextUtils.isEmpty(eventName)) {
                    // A non-empty event name in mode 24 is rejected outright.
                    throw IllegalStateException("Unexpected call on client side")
                }
                val dispatcher = target as EventDispatcher
                dispatcher.logEventInternal(
                    "auto", param,
                    value, true, true, System.currentTimeMillis()
                )
            }
            else -> {
                if (TextUtils.isEmpty(eventName)) {
                    // With no host the empty-name call is dropped without any log.
                    val host = (target as MeasurementWorker).host
                    if (host != null) {
                        val logger = host.logger
                        // The logger must be initialized before its warning channel is used; the
                        // param is passed as the value shown with the warning.
                        MeasurementHost.requireInitialized(logger)
                        logger.warning.log(param, "AppId not known when logging event")
                    }
                } else {
                    val worker = target as MeasurementWorker
                    // The DeferredCall keeps this instance, the name, the param, the bundle and
                    // the code 12 until the scheduler runs it.
                    worker.getScheduler().post(DeferredCall(this, eventName, param, value, 12))
                }
            }
        }
    }

    final override fun getSupportedFeatures2(): Array<String> {
        val wrapper = target as WebViewProviderFactoryBoundaryInterface
        // Passes the boundary's feature list through unchanged.
        return wrapper.supportedFeatures
    }

    final override fun getStatics(): StaticsBoundaryInterface {
        val wrapper = target as WebViewProviderFactoryBoundaryInterface
        // The boundary returns an untyped object, which ResultUnwrapper adapts to the requested
        // interface class before the cast.
        return ResultUnwrapper.unwrap(
            StaticsBoundaryInterface::class.java,
            wrapper.statics
        ) as StaticsBoundaryInterface
    }

    final override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        val wrapper = target as WebViewProviderFactoryBoundaryInterface
        // The WebView provider is adapted the same way as the statics above, one instance for each
        // WebView passed in.
        return ResultUnwrapper.unwrap(
            WebViewProviderBoundaryInterface::class.java,
            wrapper.createWebView(webView)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Closing the popup needs no cleanup, so the body is empty.
     */
    final override fun onPanelClosed(menu: PopupMenuModel) {
    }

    /**
     * Returns false when the popup has no listener or the item id is unknown in its menu, and true
     * otherwise. The listener must be a MainActivityResultListener. Its kind 1 selects the share
     * menu, and any other kind selects the main menu.
     */
    final override fun onMenuItemClick(menu: PopupMenuModel, menuItem: MenuItem): Boolean {
        val listener: OnMenuItemClickListener? = (target as MenuPopup).itemClickListener
        if (listener != null) {
            val mainActivityResultListener = listener as MainActivityResultListener
            val action = mainActivityResultListener.kind
            val shareUtils = ShareUtils.instance
            val mainActivity = mainActivityResultListener.activity
            when (action) {
                1 -> when (menuItem.itemId) {
                    R.id.shareMenu_shareAsText -> mainActivity.shareReceipt()
                    // Setting alpha instead of visibility keeps each control's space in the
                    // layout, so the captured image keeps the on-screen positions without showing
                    // the controls.
                    R.id.shareMenu_shareAsImage -> {
                        // Hide the controls that must not appear in the shared image
                        mainActivity.binding.btnTipAdd.alpha = 0f
                        mainActivity.binding.btnTipEdit.alpha = 0f
                        mainActivity.binding.btnTipSubtract.alpha = 0f
                        mainActivity.binding.btnTotalBillAdd.alpha = 0f
                        mainActivity.binding.btnTotalBillSubtract.alpha = 0f
                        mainActivity.binding.btnTotalBillEdit.alpha = 0f
                        mainActivity.binding.ivTotalFinalToPayErr1.alpha = 0f
                        mainActivity.binding.ivTotalFinalToPayErr2.alpha = 0f
                        // The alternate fill is made visible only in percentage mode. It is set
                        // back to 0 after capture whatever the mode.
                        if (mainActivity.tip.tipDataBy == MainActivity.TIP_DATA_BY_PERCENTAGE) {
                            mainActivity.binding.layoutTipSelectorAltFill.alpha = 1f
                        }
                        mainActivity.binding.btnTaxesHelp.alpha = 0f
                        mainActivity.binding.btnSetTaxesByPercentage.alpha = 0f
                        mainActivity.binding.btnSetTaxesByAmount.alpha = 0f
                        mainActivity.binding.btnSplitBillAdd.alpha = 0f
                        mainActivity.binding.btnSplitBillEdit.alpha = 0f
                        mainActivity.binding.btnSplitBillSubtract.alpha = 0f

                        // This container is the view that is rendered. Every excluded view must be
                        // one of its direct children.
                        val receiptContainer = mainActivity.binding.layoutMainContainer
                        val bgColor: Int = CompatHelpers.getColor(mainActivity, R.color.shareBgColor)
                        // Sizes are in dp converted to pixels. At density 2.0, the corner radius
                        // is 6 px, topPadding is 140 px and sidePadding is 30 px.
                        val roundCorners = mainActivity.resources.displayMetrics.density * 3f
                        val density = mainActivity.resources.displayMetrics.density
                        val topPadding = 70f * density
                        val sidePadding = density * 15f

                        // The top menu is always excluded, and the taxes card is excluded too when
                        // tipOnTaxes is true.
                        val allHiddenViews = if (!mainActivity.tip.tipOnTaxes) {
                            arrayListOf(ExcludedView(mainActivity.binding.layoutTopMenu, false))
                        } else {
                            arrayListOf(
                                ExcludedView(mainActivity.binding.layoutTopMenu, false),
                                ExcludedView(mainActivity.binding.cardTaxes, true)
                            )
                        }

                        // Create image
                        if (!receiptContainer.isLaidOut) {
                            // Before layout the view has zero width and height, and
                            // Bitmap.createBitmap rejects zero sizes.
                            throw IllegalStateException("The view needs to be laid out before converting it to an image")
                        }
                        require(topPadding >= 0f && sidePadding >= 0f) {
                            "Padding values cannot be negative, the values must be equal to or greater than zero"
                        }
                        val context = receiptContainer.context
                        var bitmap: Bitmap
                        // With nothing to exclude, the view is drawn as is into a bitmap of its
                        // own size.
                        if (allHiddenViews.isEmpty()) {
                            val config = Bitmap.Config.ARGB_8888
                            if (!receiptContainer.isLaidOut) {
                                throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
                            }
                            bitmap = Bitmap.createBitmap(receiptContainer.width, receiptContainer.height, config)
                            val canvas = Canvas(bitmap)
                            // Translating by the negative scroll draws the currently scrolled-to
                            // content at the bitmap origin.
                            canvas.translate(-receiptContainer.scrollX.toFloat(), -receiptContainer.scrollY.toFloat())
                            receiptContainer.draw(canvas)
                        } else {
                            for (excluded in allHiddenViews) {
                                // indexOfChild returns -1 for a view that is not a direct child.
                                // The error names both views by their resource entry names.
                                if (receiptContainer.indexOfChild(excluded.view) == -1) {
                                    val containerName = context.resources.getResourceEntryName(receiptContainer.id)
                                    throw IllegalArgumentException(
                                        "The " + context.resources.getResourceEntryName(excluded.view.id) +
                                                " child view cannot be excluded from the image because it does not belong to " +
                                                containerName + " view"
                                    )
                                }
                            }
                            // Views painted over with the background
                            val filledViews = ArrayList<ExcludedView>()
                            // Type 1 views are painted over with the background but still take up
                            // space.
                            for (excluded in allHiddenViews) {
                                if (excluded.exclusionType == 1) {
                                    filledViews.add(excluded)
                                }
                            }
                            // Views whose rows are cut out of the image
                            val rowViews = ArrayList<ExcludedView>()
                            for (excluded in allHiddenViews) {
                                val type = excluded.exclusionType
                                // Types 2 and 4 remove rows, and types 3 and 4 (checked below)
                                // remove columns, so type 4 removes both.
                                if (type == 2 || type == 4) {
                                    rowViews.add(excluded)
                                }
                            }
                            val sortedRowViews = rowViews.sortedWith(ViewPositionComparator(5))
                            // Views whose columns are cut out of the image
                            val columnViews = ArrayList<ExcludedView>()
                            for (excluded in allHiddenViews) {
                                val type = excluded.exclusionType
                                if (type == 3 || type == 4) {
                                    columnViews.add(excluded)
                                }
                            }
                            val sortedColumnViews = columnViews.sortedWith(ViewPositionComparator(6))
                            // Red marks the rows and columns to remove
                            val markPaint = Paint()
                            markPaint.style = Paint.Style.FILL
                            markPaint.color = -65536
                            // An extra 10 px strip goes on the right when rows will be cut, and at
                            // the bottom when columns will be cut. The view draws only within its
                            // own width and height, so the last column turns red only where a row
                            // mark crosses it. Example: a 300x500 container with only row views
                            // gives a 310x500 bitmap.
                            val extraWidth = if (sortedRowViews.isNotEmpty()) 10 else 0
                            val extraHeight = if (sortedColumnViews.isNotEmpty()) 10 else 0
                            var viewBitmap = Bitmap.createBitmap(
                                receiptContainer.width + extraWidth, receiptContainer.height + extraHeight,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(viewBitmap)
                            canvas.translate(-receiptContainer.scrollX.toFloat(), -receiptContainer.scrollY.toFloat())
                            receiptContainer.draw(canvas)
                            // A second, untranslated canvas on the same bitmap, so the marks use
                            // the view's x and y directly as bitmap coordinates.
                            val markCanvas = Canvas(viewBitmap)
                            if (filledViews.isNotEmpty()) {
                                val fillPaint: Paint
                                // A ColorDrawable background supplies the fill color. For any
                                // other background, or none, the CLEAR mode erases the area to
                                // transparent.
                                if (receiptContainer.background is ColorDrawable) {
                                    fillPaint = Paint()
                                    fillPaint.style = Paint.Style.FILL
                                    fillPaint.color = (receiptContainer.background as ColorDrawable).color
                                } else {
                                    fillPaint = Paint()
                                    fillPaint.style = Paint.Style.FILL
                                    fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                                }
                                for (excluded in filledViews) {
                                    // GONE and INVISIBLE views draw nothing, so they are not
                                    // painted over.
                                    if (excluded.view.visibility != View.GONE) {
                                        val view = excluded.view
                                        if (view.visibility != View.INVISIBLE) {
                                            val includeMargins = excluded.includeMargins
                                            // When includeMargins is set and the params carry
                                            // margins, the rectangle grows by the margins on every
                                            // side; other params add 0.
                                            val left = view.x - (if (includeMargins) (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0 else 0)
                                            val top = view.y - (if (includeMargins) (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 else 0)
                                            val right = view.x + view.width + (if (includeMargins) (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0 else 0)
                                            val bottom = view.y + view.height
                                            val bottomMargin = if (includeMargins) (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0 else 0
                                            markCanvas.drawRect(left, top, right, bottom + bottomMargin, fillPaint)
                                        }
                                    }
                                }
                            }
                            if (sortedRowViews.isNotEmpty()) {
                                for (excluded in sortedRowViews) {
                                    if (excluded.view.visibility != View.GONE) {
                                        val view = excluded.view
                                        val includeMargins = excluded.includeMargins
                                        val top = view.y - (if (includeMargins) (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 else 0)
                                        val right = viewBitmap.width.toFloat()
                                        val bottom = view.y + view.height
                                        val bottomMargin = if (includeMargins) (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0 else 0
                                        // Each mark spans the full bitmap width, including the
                                        // strip. Example: a view at y=120 with height 40 and 8 px
                                        // margins included marks rows 112 through 168.
                                        markCanvas.drawRect(0f, top, right, bottomMargin + bottom, markPaint)
                                    }
                                }
                                val rowWidth = viewBitmap.width
                                // A row made entirely of opaque red, used to recognize rows to
                                // drop.
                                val markedRow = IntArray(rowWidth) { -65536 }
                                val rowPixels = IntArray(viewBitmap.width)
                                val rowCount = viewBitmap.height
                                var markedRows = 0
                                // Counts rows whose pixel in the strip is red. The new bitmap is
                                // that many rows shorter and drops the strip's width. Example:
                                // 310x500 with 57 marked rows becomes 300x443.
                                for (row in 0 until rowCount) {
                                    if (viewBitmap.getPixel(viewBitmap.width - 1, row) == -65536) {
                                        markedRows++
                                    }
                                }
                                val rowsRemoved = Bitmap.createBitmap(
                                    viewBitmap.width - extraWidth,
                                    viewBitmap.height - markedRows, Bitmap.Config.ARGB_8888
                                )
                                val sourceRows = viewBitmap.height
                                var targetRow = 0
                                for (row in 0 until sourceRows) {
                                    viewBitmap.getPixels(rowPixels, 0, viewBitmap.width, 0, row, viewBitmap.width, 1)
                                    // Only rows that are not entirely red are copied. The
                                    // targetRow bound stops writes past the new height if more
                                    // rows survive than the strip count allowed for. Each copy
                                    // drops the strip's width.
                                    if (!Arrays.equals(markedRow, rowPixels) && targetRow < rowsRemoved.height) {
                                        rowsRemoved.setPixels(
                                            rowPixels, 0, viewBitmap.width, 0, targetRow,
                                            viewBitmap.width - extraWidth, 1
                                        )
                                        targetRow++
                                    }
                                }
                                viewBitmap = rowsRemoved
                            }
                            if (sortedColumnViews.isNotEmpty()) {
                                // Row removal does not move anything horizontally, so each view's
                                // x still gives its columns.
                                val columnCanvas = Canvas(viewBitmap)
                                for (excluded in sortedColumnViews) {
                                    if (excluded.view.visibility != View.GONE) {
                                        val view = excluded.view
                                        val includeMargins = excluded.includeMargins
                                        val left = view.x - (if (includeMargins) (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0 else 0)
                                        val right = view.x + view.width
                                        val rightMargin = if (includeMargins) (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0 else 0
                                        // Column marks run the full height, down into the bottom
                                        // strip that row removal kept.
                                        columnCanvas.drawRect(left, 0f, right + rightMargin, viewBitmap.height.toFloat(), markPaint)
                                    }
                                }
                                val columnHeight = viewBitmap.height
                                val markedColumn = IntArray(columnHeight) { -65536 }
                                val columnPixels = IntArray(viewBitmap.height)
                                val columnCount = viewBitmap.width
                                var markedColumns = 0
                                for (column in 0 until columnCount) {
                                    // Reads the last row, which lies in the bottom strip, to count
                                    // marked columns.
                                    if (viewBitmap.getPixel(column, viewBitmap.height - 1) == -65536) {
                                        markedColumns++
                                    }
                                }
                                // Narrower by the marked columns, and shorter by the strip, which
                                // the copy below leaves out.
                                bitmap = Bitmap.createBitmap(
                                    viewBitmap.width - markedColumns, viewBitmap.height - extraHeight,
                                    Bitmap.Config.ARGB_8888
                                )
                                val sourceColumns = viewBitmap.width
                                var targetColumn = 0
                                for (column in 0 until sourceColumns) {
                                    viewBitmap.getPixels(columnPixels, 0, 1, column, 0, 1, viewBitmap.height)
                                    if (!Arrays.equals(markedColumn, columnPixels) && targetColumn < bitmap.width) {
                                        // Copies each surviving column without its strip pixels,
                                        // packing columns to the left.
                                        bitmap.setPixels(columnPixels, 0, 1, targetColumn, 0, 1, viewBitmap.height - extraHeight)
                                        targetColumn++
                                    }
                                }
                            } else {
                                // With no column cuts the bottom strip is 0 px, so the bitmap
                                // needs no further change.
                                bitmap = viewBitmap
                            }
                        }

                        // Trim the borders that only hold the background color
                        val background = receiptContainer.background
                        // Trims only over a solid color or a transparent background. Any other
                        // drawable ends this block and leaves the bitmap as it is.
                        run trim@{
                            val color: Int
                            if (background is ColorDrawable) {
                                color = (receiptContainer.background as ColorDrawable).color
                            } else {
                                if (background != null) {
                                    return@trim
                                }
                                color = 0
                            }
                            var height = bitmap.height
                            var width = bitmap.width
                            val rowWidth = bitmap.width
                            val emptyRow = IntArray(rowWidth) { color }
                            val rowPixels = IntArray(bitmap.width)
                            var top = 0
                            // Finds the first row that differs from the background color. If every
                            // row matches, top goes back to 0, and the bottom scan below then
                            // leaves the full height in place.
                            while (true) {
                                if (top >= height) {
                                    top = 0
                                    break
                                }
                                bitmap.getPixels(rowPixels, 0, bitmap.width, 0, top, bitmap.width, 1)
                                if (!Arrays.equals(emptyRow, rowPixels)) {
                                    break
                                }
                                top++
                            }
                            var bottom = height - 1
                            if (top <= bottom) {
                                // Scans upward from the last row and stops at top, so bottom never
                                // passes above the first content row.
                                while (true) {
                                    bitmap.getPixels(rowPixels, 0, bitmap.width, 0, bottom, bitmap.width, 1)
                                    if (!Arrays.equals(emptyRow, rowPixels)) {
                                        // height is the row after the last content row. Example:
                                        // content in rows 10..89 of a 100-row bitmap gives top=10,
                                        // height=90, trimmedHeight=80.
                                        height = bottom + 1
                                        break
                                    }
                                    if (bottom == top) {
                                        break
                                    }
                                    bottom--
                                }
                            }
                            val trimmedHeight = height - top
                            val emptyColumn = IntArray(trimmedHeight) { color }
                            val columnPixels = IntArray(trimmedHeight)
                            var left = 0
                            // The left scan compares only the rows between top and the trimmed
                            // height, so background in the cut-off rows does not count.
                            while (true) {
                                if (left >= width) {
                                    left = 0
                                    break
                                }
                                bitmap.getPixels(columnPixels, 0, 1, left, top, 1, trimmedHeight)
                                if (!Arrays.equals(emptyColumn, columnPixels)) {
                                    break
                                }
                                left++
                            }
                            var right = width - 1
                            if (left <= right) {
                                while (true) {
                                    // Scans leftward from the last column and stops at the left
                                    // edge found above.
                                    bitmap.getPixels(columnPixels, 0, 1, right, top, 1, trimmedHeight)
                                    if (!Arrays.equals(emptyColumn, columnPixels)) {
                                        width = right
                                        break
                                    }
                                    if (right == left) {
                                        break
                                    }
                                    right--
                                }
                            }
                            // Two extra pixels are added to each dimension, and the image is drawn
                            // 1 px in from the top-left. In the example above, the trimmed bitmap
                            // is 82 rows tall and rows 10..89 land at 1..80.
                            val border = 2f.toInt()
                            val trimmed = Bitmap.createBitmap(width - left + border, trimmedHeight + border, Bitmap.Config.ARGB_8888)
                            // The new bitmap starts transparent, so the one-pixel border it adds
                            // stays transparent.
                            Canvas(trimmed).drawBitmap(bitmap, -left.toFloat() + 1f, -top.toFloat() + 1f, null)
                            bitmap = trimmed
                        }

                        // Place the image on a rounded background with padding
                        val shareBitmap = Bitmap.createBitmap(
                            (bitmap.width + sidePadding + sidePadding + 0f + 0f).toInt(),
                            (bitmap.height + topPadding + sidePadding + 0f + 0f).toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        val shareCanvas = Canvas(shareBitmap)
                        // A background color of 0 is fully transparent, so no rounded rectangle is
                        // drawn and the padding stays transparent.
                        if (bgColor != 0) {
                            // The background rect is the padded size. Width gets sidePadding on
                            // both sides. Height gets topPadding above and sidePadding below. At
                            // density 2 with a 380x250 image, the result is 440x420.
                            val rectWidth = sidePadding + 0f + bitmap.width + sidePadding
                            val rectHeight = topPadding + 0f + bitmap.height + sidePadding
                            val rect = RectF(0f, 0f, rectWidth, rectHeight)
                            val path = Path()
                            // The eight values are the x and y radius for each of the four
                            // corners, all the same here, so every corner is rounded alike.
                            path.addRoundRect(
                                rect,
                                floatArrayOf(
                                    roundCorners, roundCorners, roundCorners, roundCorners,
                                    roundCorners, roundCorners, roundCorners, roundCorners
                                ),
                                Path.Direction.CW
                            )
                            val bgPaint = Paint()
                            bgPaint.style = Paint.Style.FILL
                            bgPaint.color = bgColor
                            bgPaint.isAntiAlias = true
                            shareCanvas.drawPath(path, bgPaint)
                        }
                        // Drawn after the background, so the receipt sits on top of it, offset by
                        // the side padding and the top padding.
                        shareCanvas.drawBitmap(bitmap, sidePadding + 0f, topPadding + 0f, null)

                        // Show again hidden views at MainActivity
                        mainActivity.binding.btnTipAdd.alpha = 1f
                        // Alpha is restored only after all drawing from the views is done, because
                        // capture renders the views with their current alpha.
                        mainActivity.binding.btnTipEdit.alpha = 1f
                        mainActivity.binding.btnTipSubtract.alpha = 1f
                        mainActivity.binding.btnTotalBillAdd.alpha = 1f
                        mainActivity.binding.btnTotalBillSubtract.alpha = 1f
                        mainActivity.binding.btnTotalBillEdit.alpha = 1f
                        mainActivity.binding.ivTotalFinalToPayErr1.alpha = 1f
                        mainActivity.binding.ivTotalFinalToPayErr2.alpha = 1f
                        // Goes back to 0 whatever the mode, matching its state outside capture.
                        mainActivity.binding.layoutTipSelectorAltFill.alpha = 0f
                        mainActivity.binding.btnTaxesHelp.alpha = 1f
                        mainActivity.binding.btnSetTaxesByPercentage.alpha = 1f
                        mainActivity.binding.btnSetTaxesByAmount.alpha = 1f
                        mainActivity.binding.btnSplitBillAdd.alpha = 1f
                        mainActivity.binding.btnSplitBillEdit.alpha = 1f
                        mainActivity.binding.btnSplitBillSubtract.alpha = 1f

                        // Add the credit lines and share the image
                        val credits = arrayListOf<ImageText>(
                            ResourceImageText(R.string.share_app_credits_image_p1, mainActivity.binding.textAppTitle.currentTextColor, 14f),
                            ResourceImageText(R.string.share_app_credits_image_p2, mainActivity.binding.textAppTitle.currentTextColor, 37f)
                        )
                        // Adds two credit lines in the title's text color, at sizes 14 and 37, to
                        // the padded image before it is saved.
                        BitmapUtils.drawTextLines(mainActivity, shareBitmap, credits)
                        // The image is written to the cache as PNG and then shared. Any failure
                        // shows a toast, prints the stack trace and is sent to Crashlytics, and
                        // the menu click still counts as handled.
                        try {
                            shareUtils.shareImage(
                                mainActivity,
                                BitmapUtils.saveToCache(mainActivity, shareBitmap, Bitmap.CompressFormat.PNG), R.string.share
                            )
                        } catch (e: Exception) {
                            ResultUnwrapper.showToast(mainActivity, R.string.share_error)
                            e.printStackTrace()
                            p6.FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                    else -> return false
                }
                else -> when (menuItem.itemId) {
                    R.id.mainMenu_RemoveAds -> {
                        // The negative button is set straight on the dialog params, while the
                        // positive button goes through setPositiveButton with a click listener
                        // bound to the activity.
                        val dialog = DialogBuilder(mainActivity)
                        dialog.setTitle(R.string.menu_remove_ads)
                        dialog.setMessage(R.string.premium_previous_purchase_msg)
                        val cancelListener = DialogButtonListener(8)
                        val params = dialog.params as DialogParams
                        params.negativeButtonText = params.context.getText(R.string.cancel)
                        (dialog.params as DialogParams).negativeButtonListener = cancelListener
                        dialog.setPositiveButton(R.string.continue_text, DialogClickListener(mainActivity, 1))
                        dialog.show()
                    }
                    R.id.mainMenu_PremiumPending -> {
                        val dialog = DialogBuilder(mainActivity)
                        dialog.setTitle(R.string.premium)
                        dialog.setMessage(R.string.premium_waiting_pending_transactions_confirmation)
                        val okListener = DialogButtonListener(9)
                        dialog.setPositiveButton(R.string.ok, okListener)
                        dialog.show()
                    }
                    R.id.mainMenu_Premium -> {
                        val dialog = DialogBuilder(mainActivity)
                        dialog.setTitle(R.string.premium)
                        dialog.setMessage(R.string.premium_thank_for_using_premium_app)
                        val okListener = DialogButtonListener(10)
                        dialog.setPositiveButton(R.string.ok, okListener)
                        dialog.show()
                    }
                    R.id.mainMenu_DefaultValues -> {
                        // Open DefaultValuesActivity
                        val defaultValuesIntent = Intent(mainActivity, DefaultValuesActivity::class.java)
                        // Starts the screen through the activity's launcher and then logs the
                        // event. The log call runs even though it does not wait for the screen.
                        mainActivity.activityLauncher.launch(defaultValuesIntent)
                        AnalyticsLogger.getInstance().logEvent("open_default_values_activity", null)
                    }
                    R.id.mainMenu_Theme -> {
                        // Get theme storage
                        val themeSaved = mainActivity.getSharedPreferences(
                            "tip.calculator_theme", Context.MODE_PRIVATE
                        ).getString("theme", "na")

                        val themeArray: Array<CharSequence>
                        themeArray = arrayOf(
                            mainActivity.getString(R.string.theme_light),
                            mainActivity.getString(R.string.theme_dark),
                            mainActivity.getString(R.string.theme_system)
                        )
                        // Maps the saved key to an index in themeArray, so the array order must
                        // match. Example: "theme_dark" preselects item 1, while "na" or an unknown
                        // value gives -1 and no item is checked.
                        val checkedThemeIndex: Int = when (themeSaved) {
                            "theme_light" -> 0
                            "theme_dark" -> 1
                            "theme_system" -> 2
                            else -> -1
                        }

                        val dialog = DialogBuilder(mainActivity)
                        dialog.setTitle(mainActivity.getString(R.string.theme_choose))
                        val cancelText = mainActivity.getString(R.string.cancel)
                        val cancelListener = DialogButtonListener(12)
                        val params = dialog.params as DialogParams
                        // The cancel action sits in the positive-button slot. The single-choice
                        // list below is handled by the activity-bound listener.
                        params.positiveButtonText = cancelText
                        params.positiveButtonListener = cancelListener
                        val themeListener = DialogClickListener(mainActivity, 3)
                        params.items = themeArray
                        params.itemsClickListener = themeListener
                        params.checkedItem = checkedThemeIndex
                        params.singleChoice = true
                        dialog.show()
                    }
                    // First tries the market: scheme. When no app handles it,
                    // ActivityNotFoundException leads to the web store page, and if that fails too
                    // a toast is shown. The event is logged only after a start succeeds.
                    R.id.mainMenu_RateApp -> {
                        // Open app play store to let user rate it
                        val eventManager = RateApp.analytics
                        try {
                            val uri = Uri.parse("market://details?id=" + mainActivity.packageName)
                            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                            // NO_HISTORY keeps the store screen off the back stack once the user
                            // leaves it.
                            goToMarket.addFlags(
                                Intent.FLAG_ACTIVITY_NO_HISTORY or
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            )
                            mainActivity.startActivity(goToMarket)
                            eventManager.logEvent("rate_app_sent_google_play", null)
                        } catch (e: ActivityNotFoundException) {
                            try {
                                val appUri = Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" + mainActivity.packageName
                                )
                                mainActivity.startActivity(Intent(Intent.ACTION_VIEW, appUri))
                                eventManager.logEvent("rate_app_sent_google_play", null)
                            } catch (notFoundAgain: ActivityNotFoundException) {
                                // Unable to show app page on Google Play
                                ResultUnwrapper.showToast(mainActivity, R.string.rate_app_unable_to_show_app_on_google_play)
                            }
                        }
                    }
                    R.id.mainMenu_ShareApp -> {
                        // The shared text is the localized message, a blank line, and then the web
                        // store link for this package. "share_app_menu" is passed to shareText
                        // with it.
                        val message = mainActivity.getString(R.string.share_app_msg) +
                                "\n\n" + "https://play.google.com/store/apps/details?id=" + mainActivity.packageName
                        shareUtils.shareText(mainActivity, message, R.string.share_app_title, "share_app_menu")
                    }
                    R.id.mainMenu_MoreApps -> {
                        // Open developer's apps list on Google Play
                        val eventManager = AnalyticsLogger.getInstance()
                        try {
                            val devName = "Example+Studio"
                            // An all-digit id uses the dev?id= page form, and any other id uses
                            // the developer?id= form.
                            val developerPageId: String = if (TextUtils.isDigitsOnly(devName)) {
                                "https://play.google.com/store/apps/dev?id=$devName"
                            } else {
                                "https://play.google.com/store/apps/developer?id=$devName"
                            }
                            val appUri = Uri.parse(developerPageId)
                            mainActivity.startActivity(Intent(Intent.ACTION_VIEW, appUri))
                            eventManager.logEvent("dev_apps_shown_list_google_play", null)
                        } catch (e: Exception) {
                            // Unable to show developer's apps list on Google Play
                            ResultUnwrapper.showToast(mainActivity, R.string.developer_apps_unable_to_show_app_list)
                        }
                    }
                    R.id.mainMenu_OtherSettings -> {
                        // Create items of dialog
                        val otherSettings = arrayOf<CharSequence>(mainActivity.getString(R.string.privacy_settings_gdpr))
                        // Show dialog with options (one option in this case)
                        val dialog = DialogBuilder(mainActivity)
                        dialog.setTitle(R.string.menu_other_settings)
                        // A close button plus a one-item list whose clicks go to the
                        // activity-bound listener.
                        dialog.setPositiveButton(R.string.close, DialogButtonListener(11))
                        val settingsListener = DialogClickListener(mainActivity, 2)
                        val params = dialog.params as DialogParams
                        params.items = otherSettings
                        params.itemsClickListener = settingsListener
                        dialog.show()
                    }
                    R.id.mainMenu_About -> {
                        // Create info for About page
                        val aboutColors = AboutColors(
                            CompatHelpers.getColor(mainActivity, R.color.colorPrimary),
                            CompatHelpers.getColor(mainActivity, R.color.colorDialogBackground),
                            CompatHelpers.getColor(mainActivity, R.color.aboutTextColor),
                            CompatHelpers.getColor(mainActivity, R.color.colorIconS2)
                        )
                        val aboutPageConfiguration = AboutHeader(
                            R.string.app_name,
                            CompatHelpers.getColor(mainActivity, R.color.colorBackground)
                        )
                        val aboutConfig = AboutConfig(
                            R.drawable.ic_logo_round,
                            R.string.app_name,
                            R.string.about_credits_text,
                            R.drawable.logo_cytabex_com,
                            R.string.about_copyright_holder_name,
                            aboutColors,
                            aboutPageConfiguration
                        )
                        // Hide the ad container before opening the About screen
                        mainActivity.binding.layoutAdContainer.alpha = 0f
                        val eventManager = AboutScreen.logger
                        // Prevent to open another activity from clicking multiple times the button
                        if (!AboutActivity.activityShown) {
                            // The config must be in place before the activity starts, because it
                            // is handed over through the shared field and not through the Intent.
                            AboutScreen.config = aboutConfig
                            // Start activity after setting the configuration
                            AboutActivity.activityShown = true
                            // The scene transition options bundle gives the About screen an
                            // animated entry.
                            mainActivity.startActivity(
                                Intent(mainActivity, AboutActivity::class.java),
                                ActivityOptions.makeSceneTransitionAnimation(mainActivity).toBundle()
                            )
                            eventManager.logEvent("about_app_shown", null)
                        }
                    }
                    else -> return false
                }
            }
            // Reached for every handled item, including a share whose image failed to save.
            return true
        }
        return false
    }

    /**
     * Casts whatever the provider returns to Application, so any other type throws
     * ClassCastException, and wraps it in a new ApplicationComponent on each call.
     */
    final override fun createViewModelFactory(): Any {
        val application = (target as ApplicationProvider).createViewModelFactory() as Application
        return ApplicationComponent(application)
    }
}
