/*
 * Runs the single tip-calculator screen. On creation it restores the last saved tip, gives every
 * control a numbered click listener, and repaints all values from the TipCalculator through
 * refreshTipViews. Values typed into the calculator dialog come back through onValueEntered, are
 * written into tip, and trigger a non-animated refresh. Billing, banner ads, the consent update
 * and a one-time in-app review check are started from onCreate and onResume. applyPremiumState
 * then hides the ad container or loads a banner, and onPause serializes the tip so the next
 * onCreate shows it again.
 */
package com.cytabex.tipcalculator.activities

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.text.PlayCoreTask

import anim.TipSelectorHideListener

import billing.PremiumController
import billing.PremiumState
import billing.PremiumStateListener

import c.StartActivityForResult

import compat.CompatHelpers

import com.google.android.gms.internal.ads.BannerAds
import com.google.android.gms.internal.ads.ConsentState
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.material.chip.Chip
import com.cytabex.tipcalculator.R
import com.maltaisn.calcdialog.CalcDialogCallbacks

import app.ads.ConsentInfoUpdateCallback

import d4.RequestConfigurationBuilder

import databinding.MainBinding

import dialogs.CalculatorDialog

import androidx.appcompat.app.AppCompatActivity

import menuinflate.AppMenuInflater

import menupopup.PopupHelper
import menupopup.PopupMenuModel

import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import work.DispatchTask

import app.listeners.MainActivityResultListener
import app.listeners.AnimatorEndListener
import app.listeners.DialogButtonListener
import app.listeners.MainActivityCallback
import app.listeners.MainActivityRunnable
import app.listeners.MainClickListener
import app.listeners.TipPresetListener

import messages.MessageKind

import calc.tip.TipCalculator

import q4.ComponentSettings
import platform.ProviderCache
import platform.ConsentInfo
import control.BillingController

import rating.RateApp

import share.ShareUtils

import u0.z_2

import ui.BaseController

import utils.TipUtils

import taskqueue.ListenerQueue

/**
 * Receives calculator results through CalcDialogCallbacks and registers itself as
 * BillingController.premiumStateListener in onCreate.
 */
class MainActivity : AppCompatActivity(), CalcDialogCallbacks, PremiumStateListener {

    /**
     * Inflated in onCreate before any other member touches a view, so updateOrientationLayout and
     * refreshTipViews may only run after that point.
     */
    lateinit var binding: MainBinding

    /**
     * Starts as UNDEFINED so that the first updateOrientationLayout call with a real orientation
     * never hits the early return and always applies the toolbar layout.
     */
    var orientation = Configuration.ORIENTATION_UNDEFINED

    /**
     * Assigned in onCreate from the general preferences file; here it is only read for the taxes
     * help flag.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Loaded in onCreate and written back in onPause; every value refreshTipViews shows is read
     * from it, and onValueEntered is the only place here that writes user input into it.
     */
    lateinit var tip: TipCalculator

    // Aux variables
    @JvmField var taxesHelpMessageShown: Boolean = false

    /**
     * Kept in step with the two error icons by refreshTipViews: true only while the rounded-down
     * final total is below the bill.
     */
    @JvmField var amountWarningVisible = false

    /**
     * One dialog instance is reused for every calculator request; updateOrientationLayout
     * dismisses it on rotation unless keepOnRotate is set.
     */
    @JvmField val dialogFragment = CalculatorDialog()

    /**
     * Registered as a property initializer, so it exists before the activity reaches STARTED,
     * which the activity result API requires.
     */
    val activityLauncher = registerForActivityResult(StartActivityForResult(), MainActivityResultListener(this, 0))

    // ***********************************
    // Callbacks / Listeners
    // ***********************************

    /**
     * Receives the value entered in the calculator dialog.
     */
    override fun onValueEntered(requestCode: Int, value: BigDecimal?) {
        // A null result is treated as zero, so an empty entry sets the chosen field to 0 rather
        // than leaving it unchanged.
        val calcValue = value ?: BigDecimal.ZERO

        // Each branch writes one field of tip and then refreshes without animation; an unknown
        // request code returns with tip untouched.
        when (requestCode) {
            REQUEST_TOTAL_BILL -> {
                tip.setTotalBillValue(calcValue)
                refreshTipViews(false)
            }

            REQUEST_TAXES_PERCENTAGE -> {
                tip.setTaxes(TAXES_BY_PERCENTAGE, calcValue)
                refreshTipViews(false)
            }

            REQUEST_TAXES_AMOUNT -> {
                // Verifies if taxes is lower than total bill
                val comparison = tip.totalBillValue.minus(calcValue).signum()

                // Taxes by amount must be strictly below the bill. For a bill of 40, taxes of 10
                // give 30 and signum 1, which is accepted. Taxes of 40 give 0 and taxes of 45 give
                // -1, and both are rejected. The early return leaves tip and the views as they
                // were.
                if(comparison < 1) {
                    val builder = dialog.DialogBuilder(this)
                    builder.setTitle(R.string.taxes_amount_invalid_value_title)
                    builder.setMessage(R.string.taxes_amount_invalid_value_msg)
                    builder.setPositiveButton(R.string.ok, DialogButtonListener(0))
                    builder.show()

                    return
                }

                // Reached only after the check above, so a stored tax amount is always smaller
                // than the bill at the time it is entered.
                tip.setTaxes(TAXES_BY_AMOUNT, calcValue)
                refreshTipViews(false)
            }

            REQUEST_TIP_PERCENTAGE -> {
                tip.setTipPercentage(calcValue)
                refreshTipViews(false)
            }

            REQUEST_TIP_AMOUNT -> {
                tip.setTipValue(calcValue)
                refreshTipViews(false)
            }

            REQUEST_SPLIT_NUMBER -> {
                // The split number arrives as a BigDecimal straight from the dialog, including 0
                // when the entry was empty.
                tip.setSplitNumber(calcValue)
                refreshTipViews(false)
            }

            else -> {
                return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // API 31 and newer use the first splash implementation and older versions the second;
            // either one is installed before super.onCreate runs.
            h0.SplashScreenImpl31(this)
        } else {
            h0.SplashScreenImpl(this)
        }).install()

        super.onCreate(savedInstanceState)

        // Binding
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Called only after setContentView, because it changes views through binding; it also sets
        // the orientation field for later comparisons.
        updateOrientationLayout(orientation = resources.configuration.orientation)

        // Init aux controllers
        BaseController.setupToolbar(
            this,
            R.string.app_name,
            R.drawable.ic_app_logo_toolbar,
            CompatHelpers.getColor(this, R.color.colorBackground)
        )

        // Init tip
        sharedPreferences = getSharedPreferences("tip.calculator_generals.preferences", Context.MODE_PRIVATE)
        // The saved tip is read under the key "last_tip", which is the same key onPause writes.
        tip = TipUtils.loadTip(this, "last_tip")
        tip.setLive(true)

        // Listeners
        binding.btnMenu.setOnClickListener(MainClickListener(this, 14))
        // Each control gets a MainClickListener holding this activity and its own integer.
        // btnMenuAlt is a second menu button that updateOrientationLayout shows only in landscape.
        binding.btnMenuAlt.setOnClickListener(MainClickListener(this, 15))
        binding.btnRestore.setOnClickListener(MainClickListener(this, 16))
        binding.btnCalculator.setOnClickListener(MainClickListener(this, 17))
        binding.btnReceipt.setOnClickListener(MainClickListener(this, 18))
        binding.btnShare.setOnClickListener(MainClickListener(this, 19))

        // Total bill
        binding.btnTotalBillSubtract.setOnClickListener(MainClickListener(this, 4))
        binding.btnTotalBillEdit.setOnClickListener(MainClickListener(this, 5))
        binding.btnTotalBillAdd.setOnClickListener(MainClickListener(this, 6))

        // Taxes
        binding.cbDoNotTipOnTaxes.setTextColor(binding.tvTotalBillLabel.currentTextColor)

        // Read once here; it defaults to false when the key has never been stored.
        taxesHelpMessageShown =
            sharedPreferences.getBoolean("taxes_help_message_shown", false)
        binding.cbDoNotTipOnTaxes.setOnClickListener(MainClickListener(this, 7))
        binding.btnTaxesHelp.setOnClickListener(MainClickListener(this, 8))
        binding.btnSetTaxesByPercentage.setOnClickListener(MainClickListener(this, 9))
        binding.btnSetTaxesByAmount.setOnClickListener(MainClickListener(this, 10))

        // Tip
        binding.layoutTipSelectorAltFill.alpha = 0f
        // The two mode chips use numbers 20 and 23; the preset chips below continue the numbering
        // with 27 to 29 and 21 to 22.
        binding.chipTipByPercentage.setOnClickListener(MainClickListener(this, 20))
        binding.chipTipByAmount.setOnClickListener(MainClickListener(this, 23))
        binding.btnTipSubtract.setOnClickListener(MainClickListener(this, 24))
        binding.btnTipEdit.setOnClickListener(MainClickListener(this, 25))
        binding.btnTipAdd.setOnClickListener(MainClickListener(this, 26))

        // Tip (by percentage)
        binding.chipP0.setOnClickListener(MainClickListener(this, 27))
        binding.chipP5.setOnClickListener(MainClickListener(this, 28))
        binding.chipP10.setOnClickListener(MainClickListener(this, 29))
        // The 15 and 20 percent chips use TipPresetListener with 0 and 1, while the other preset
        // chips go through MainClickListener.
        binding.chipP15.setOnClickListener(TipPresetListener(this, 0))
        binding.chipP20.setOnClickListener(TipPresetListener(this, 1))
        binding.chipP25.setOnClickListener(MainClickListener(this, 21))
        binding.chipP30.setOnClickListener(MainClickListener(this, 22))

        // Split bill
        binding.btnSplitBillSubtract.setOnClickListener(MainClickListener(this, 0))
        binding.btnSplitBillEdit.setOnClickListener(MainClickListener(this, 1))
        binding.btnSplitBillAdd.setOnClickListener(MainClickListener(this, 2))

        // Total final to pay
        binding.chipRoundingMode.setOnClickListener(MainClickListener(this, 11))

        // Amount cannot be paid alert
        binding.ivTotalFinalToPayErr1.setOnClickListener(MainClickListener(this, 12))
        binding.ivTotalFinalToPayErr2.setOnClickListener(MainClickListener(this, 13))

        // The first refresh runs before billing and ads start, so the restored tip is on screen
        // whatever those calls do.
        refreshTipViews(animate = true)

        // ####################################################
        // ## Google Play Billing
        // ####################################################
        if (!BillingController.initialized) {
            // onCreate throws IllegalStateException unless BillingController is initialized. The same
            // check is made again after the premium state listener is assigned.
            throw IllegalStateException("It is necessary to call init() function before calling any other function of this utility")
        }
        // The listener is assigned between the two initialization checks, so premium state changes
        // reported later reach applyPremiumState's caller on this activity.
        BillingController.premiumStateListener = this
        if (!BillingController.initialized) {
            throw IllegalStateException("It is necessary to call init() function before calling any other function of this utility")
        }
        // Connects with the application context; the callback holds this activity and a z_2 built
        // from it.
        BillingController.connect(applicationContext, app.billing.BillingCallback(z_2(3, this), 2, this))

        // ####################################################
        // ## Ads (AdMob)
        // ####################################################
        // Test devices
        BannerAds.canRequestAds =
            getSharedPreferences("65430d91d0094128bd4c93d70753f257", Context.MODE_PRIVATE)
                .getBoolean("1ECB00C47DFD4CF282816B020E287468", true)
        // These BannerAds fields are set here, before loadBanner is first called from onResume.
        BannerAds.bannerState = 1
        BannerAds.o = 0
        // One callback object is shared by both consent listeners below, so success and error end
        // in the same ads handling.
        val adsListener = MainActivityCallback(this, 1)
        // The builder adds one fixed test device id and is applied before any banner is requested
        // in onResume.
        val requestConfiguration = RequestConfigurationBuilder(this)
        requestConfiguration.testDeviceIds.add("17F7A446A7DB01D84BCD10EFBC91D2DB")
        requestConfiguration.b = 1
        requestConfiguration.apply()

        // Consent information update
        val requestConfigBuilder = privacy.RequestParameters()
        // The request is built with the under-age flag off and then copied into the final
        // parameters object.
        requestConfigBuilder.tagForUnderAgeOfConsent = false
        val requestConfig = privacy.RequestParameters(requestConfigBuilder)
        // The consent information comes from the platform component's provider cache and is stored
        // in ConsentState for use outside onCreate.
        val consentInformation = (platform.PlatformComponent.from(this).consentInfoProvider as ProviderCache).get() as ConsentInfo
        ConsentState.consentInformation = consentInformation
        val consentListener = ConsentInfoUpdateCallback(this, adsListener)
        val consentErrorListener = ConsentInfoUpdateCallback(this, adsListener)
        // Both listeners are the same type bound to adsListener. The consent request is handed to
        // requestExecutor.executor rather than run inline here.
        synchronized(consentInformation.lock) {
            // The update flag is set under the object's lock, and the parameters are assigned
            // afterwards, before the task is queued.
            consentInformation.infoUpdateCalled = true
        }
        consentInformation.requestParameters = requestConfig
        // The dispatcher's executor runs a DispatchTask that carries the parameters and both
        // listeners.
        val requestExecutor = consentInformation.taskDispatcher
        (requestExecutor.executor as Executor).execute(
            DispatchTask(requestExecutor, this, requestConfig, consentListener, consentErrorListener, 3, 0)
        )
    }

    /**
     * Saving in onPause means the tip is stored whenever the screen leaves the foreground, not
     * only when it is destroyed.
     */
    override fun onPause() {
        super.onPause()

        // Save the current tip
        val tipPreferences = getSharedPreferences("tip.calculator_tips_data", Context.MODE_PRIVATE)
        // The whole TipCalculator is serialized to JSON and stored as one string; apply writes to
        // disk asynchronously.
        val tipJson = json.JsonSerializer().toJson(tip)
        tipPreferences.edit().putString("last_tip", tipJson).apply()
    }

    override fun onResume() {
        super.onResume()

        // Repeats the onCreate billing call only while the state is PENDING_TRANSACTION. NOT_PREMIUM and
        // PREMIUM skip it.
        if(PremiumController.getState() == PremiumState.PENDING_TRANSACTION) {
            if (!BillingController.initialized) {
                throw IllegalStateException("It is necessary to call init() function before calling any other function of this utility")
            }
            // Same connect call and callback as in onCreate.
            BillingController.connect(applicationContext, app.billing.BillingCallback(z_2(3, this), 2, this))
        }

        // ####################################################
        // ## Ads (AdMob)
        // ####################################################
        // Load ads
        BannerAds.loadBanner(this, binding.scrollViewContent, binding.layoutAdContainer)

        // ####################################################
        // ## Rate app
        // ####################################################
        val analytics = RateApp.analytics
        // RateApp state is static, so reviewFlowChecked and resumeCounter are shared across every
        // instance of this activity.
        if (!RateApp.initialized) {
            throw IllegalStateException("Need to call RateApp.init() before calling this function")
        }
        if (!RateApp.reviewFlowChecked) {
            val resumeCount = ++RateApp.resumeCounter
            // Equality means the check runs on exactly one resume. With showAtEvent 2, the
            // second resume evaluates it. A number that is already passed or below 1 never
            // matches, and the counter keeps growing.
            if (RateApp.showAtEvent == resumeCount) {
                val ratePreferences = applicationContext
                    .getSharedPreferences("androidutils_rate_app_preferences", Context.MODE_PRIVATE)
                // Missing keys default to one launch, a last show date of 0, and no flow shown
                // yet. A last date of 0 makes the elapsed days count from the epoch, so the day
                // test passes on a first run.
                val launchCounter = ratePreferences.getInt("rate_app_launch_counter", 1)
                val lastShowDateValue = ratePreferences.getLong("rate_app_last_show_date", 0L)
                val flowShownCounter = ratePreferences.getInt("rate_app_flow_shown_counter", 0)
                val minElapsedDays: Int
                val minLaunchTimes: Int
                // Before the flow has ever been shown the install thresholds apply; after that the
                // remind thresholds apply.
                if (flowShownCounter == 0) {
                    minElapsedDays = RateApp.minInstallElapsedDays
                    minLaunchTimes = RateApp.minInstallLaunchTimes
                } else {
                    minElapsedDays = RateApp.minRemindElapsedDays
                    minLaunchTimes = RateApp.minRemindLaunchTimes
                }
                val enoughLaunches = launchCounter >= minLaunchTimes
                // Integer division truncates: a last show 3 days and 5 hours ago gives 3 elapsed
                // days.
                val elapsedDays = ((Date().time - lastShowDateValue) / TimeUnit.DAYS.toMillis(1L)).toInt()
                val enoughDays: Boolean
                if (elapsedDays < 0) {
                    // Stored date is in the future: reset it
                    ratePreferences.edit().putLong("rate_app_last_show_date", Date().time).apply()
                    // The day test fails on this pass, so a future date never triggers the review
                    // at the same time it is reset.
                    enoughDays = false
                } else {
                    enoughDays = elapsedDays >= minElapsedDays
                }
                // Both thresholds must hold; for example, 5 launches against a minimum of 3 with 1
                // elapsed day against a minimum of 2 does not request the review.
                if (enoughLaunches && enoughDays) {
                    analytics.logEvent("rate_app_request_review_flow", null)
                    // The Play Core dialog wrapper activity is enabled before the review flow is
                    // requested.
                    ComponentSettings.setEnabledSetting(
                        packageManager,
                        ComponentName(packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    )

                    // Creates the review manager
                    val context: Context = applicationContext ?: this
                    // The client wraps a review service built from the application context, or
                    // from this activity when that context is null.
                    val reviewManager = reviewclient.ReviewClient(b6.ReviewService(context))
                    val reviewService = reviewManager.service as b6.ReviewService
                    b6.ReviewService.logger.log(Log.INFO, "requestInAppReview (%s)", arrayOf<Any?>(reviewService.packageName))

                    // Requests the review flow
                    val taskSource = tasks.TaskCompletion()
                    // The request runs on the service connection and completes taskSource, whose
                    // task is then observed below.
                    reviewService.connection.run(x5.ReviewInfoRequest(reviewService, taskSource, taskSource, 3))
                    val reviewFlowTask = taskSource.task as PlayCoreTask
                    val onReviewFlowComplete = app.billing.ReviewFlowCallback(reviewManager, 5, this)
                    (reviewFlowTask.listeners as ListenerQueue).add(tasks.ListenerEntry(tasks.ExecutorHolder.mainThread, onReviewFlowComplete))
                    // The completion callback is queued with a main-thread executor, and
                    // notifyListeners is called right after.
                    reviewFlowTask.notifyListeners()
                }
                // Set whether or not the review was requested, so later resumes skip the whole
                // block and the counter stops growing.
                RateApp.reviewFlowChecked = true
            }
        }
    }

    fun updateOrientationLayout(orientation: Int) {
        // Repeated calls with an unchanged orientation do nothing, so calling this from both
        // onCreate and onConfigurationChanged is harmless.
        if (this.orientation == orientation) return

        this.orientation = orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.toolbarCard.visibility = View.GONE
            binding.landscapeToolbar.visibility = View.VISIBLE
            binding.btnMenuAlt.visibility = View.VISIBLE
        } else {
            binding.toolbarCard.visibility = View.VISIBLE
            // In portrait the landscape toolbar is INVISIBLE, so it still takes up layout space,
            // while the extra menu button is GONE.
            binding.landscapeToolbar.visibility = View.INVISIBLE
            binding.btnMenuAlt.visibility = View.GONE
        }

        // dialog is null until the fragment has been shown, so nothing is dismissed before the
        // first calculator use.
        val dialog = dialogFragment.dialog
        if (dialog != null) {
            // Dismisses the calculator dialog only if it is showing and dialogFragment.keepOnRotate is false.
            if (dialog.isShowing && !dialogFragment.keepOnRotate) {
                dialogFragment.dismiss()
            }
        }
    }

    fun applyPremiumState(premiumState: PremiumState) {
        // PREMIUM removes the ad area; NOT_PREMIUM and PENDING_TRANSACTION both load a banner.
        if(premiumState == PremiumState.PREMIUM) {
            val scrollViewContent: View = binding.scrollViewContent
            val layoutAdContainer: View = binding.layoutAdContainer

            // Content padding
            scrollViewContent.setPadding(scrollViewContent.paddingLeft, scrollViewContent.paddingTop, scrollViewContent.paddingRight, 0)

            // Layout
            val layoutAdContainerLayoutParams = layoutAdContainer.layoutParams as ConstraintLayout.LayoutParams

            layoutAdContainerLayoutParams.height = 0 // Hide layout

            // The modified params are assigned back so the height of 0 takes effect in the next
            // layout pass.
            layoutAdContainer.layoutParams = layoutAdContainerLayoutParams
            layoutAdContainer.visibility = View.GONE
        } else {
            BannerAds.loadBanner(this, binding.scrollViewContent, binding.layoutAdContainer)
        }
    }

    fun showToast(messageKindId: Int) {
        // Id 0 means there is no message, so nothing is shown; other ids are turned into a string
        // resource through MessageKind.
        if(messageKindId != 0) {
            val msg = MessageKind.fromId(messageKindId)
            Toast.makeText(this, msg.messageRes, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The shared text has the receipt heading, a blank line, the receipt body, a credits line and
     * the app's store page built from packageName, each ending in a newline.
     */
    fun shareReceipt() {
        // Share text
        val textToShare = StringBuilder("")
            .append(getString(R.string.receipt)).append("\n\n")
            .append(TipUtils.receiptText(this, tip)).append("\n")
            .append(getString(R.string.share_app_credits_text)).append("\n")
            .append("https://play.google.com/store/apps/details?id=$packageName").append("\n")

        // ShareUtils receives the text, a chooser title resource and the key "share_receipt_text".
        ShareUtils.instance.shareText(
            this,
            textToShare.toString(),
            R.string.share_receipt,
            "share_receipt_text"
        )
    }

    fun showTotalToPayError() {
        // Alert dialog
        // Error message
        val builder = dialog.DialogBuilder(this)
        builder.setTitle(R.string.total_to_pay_err1_msg_title)
        builder.setMessage(R.string.total_to_pay_err1_msg)
        builder.setPositiveButton(R.string.ok, DialogButtonListener(7))
        builder.show()
    }

    fun showMainMenu(view: View) {
        val popupMenu = popupmenu.MenuPopup(this, view)
        // The main menu resource is inflated into the popup's menu model before any item is looked
        // up by id or position.
        AppMenuInflater(popupMenu.context as Context).inflate(R.menu.main_menu, popupMenu.menu as PopupMenuModel)

        // Show icons
        val popupHelper = popupMenu.popupHelper as PopupHelper
        // Icons are forced on both the helper and, when present, its inner popup, and the dropdown
        // is aligned to the end of the anchor.
        popupHelper.forceShowIcon = true
        popupHelper.popup?.setForceShowIcon(true)
        (popupMenu.popupHelper as PopupHelper).dropDownGravity = Gravity.END

        // Group dividers
        val menu = popupMenu.menu as PopupMenuModel
        // Dividers are enabled on GroupDividerMenu menus, through MenuApi28 on API 28 and newer, and
        // not at all otherwise.
        if (menu is supportmenu.GroupDividerMenu) {
            // Group dividers use the menu's own method when available, MenuApi28 on API 28 and
            // newer, and are not enabled otherwise.
            menu.setGroupDividerEnabled(true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            menucompat.MenuApi28.setGroupDividerEnabled(menu, true)
        }

        // Show "Others" menu
        menu.findItem(R.id.mainMenu_OtherSettings).isVisible = ConsentState.privacyOptionsRequired

        // Set subscribe menu button color
        val removeAdsItem = menu.getItem(0)
        val premiumPendingItem = menu.getItem(1)
        // Both premium items use the same title string over its whole length; only the span color
        // tells the pending and active states apart.
        val pendingTitle = SpannableString(getString(R.string.menu_premium_user))
        pendingTitle.setSpan(ForegroundColorSpan(CompatHelpers.getColor(this,
            R.color.colorPremiumUserPending
        )), 0, pendingTitle.length, 0)
        premiumPendingItem.setTitle(pendingTitle)
        val premiumItem = menu.getItem(2)
        val premiumTitle = SpannableString(getString(R.string.menu_premium_user))
        premiumTitle.setSpan(ForegroundColorSpan(CompatHelpers.getColor(this,
            R.color.colorPremiumUser
        )), 0, premiumTitle.length, 0)
        premiumItem.setTitle(premiumTitle)

        // For each of the three states handled here, exactly one of the three items is visible.
        when(PremiumController.getState()) {
            PremiumState.NOT_PREMIUM -> {
                removeAdsItem.setVisible(true)
                premiumPendingItem.setVisible(false)
                premiumItem.setVisible(false)
            }

            PremiumState.PENDING_TRANSACTION -> {
                removeAdsItem.setVisible(false)
                premiumPendingItem.setVisible(true)
                premiumItem.setVisible(false)
            }

            PremiumState.PREMIUM -> {
                removeAdsItem.setVisible(false)
                premiumPendingItem.setVisible(false)
                premiumItem.setVisible(true)
            }
        }

        // Set an item click listener for the menu
        popupMenu.itemClickListener = MainActivityResultListener(this, 2)

        // Show the menu
        val showHelper = popupMenu.popupHelper as PopupHelper
        // Shown only when not already showing, so a second tap on the menu button does not open a
        // second popup.
        if (!showHelper.isShowing()) {
            if (showHelper.anchorView == null) {
                // Throws if showHelper.anchorView is null when the popup has to be shown.
                throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
            }
            // The popup is shown at offset 0,0 with no offset set.
            showHelper.showPopup(0, 0, false, false)
        }
    }

    // ***********************************
    // Other
    // ***********************************
    fun updateTipSelector(animate: Boolean) {
        // Tip data by > Chips
        binding.chipTipByPercentage.setChipIconTintResource(
            if(tip.tipDataBy == TIP_DATA_BY_PERCENTAGE) R.color.colorPrimary
            else R.color.colorIconS2
        )
        // The active mode's chip icon gets colorPrimary and the other one colorIconS2; a tipDataBy
        // that matches neither constant leaves both icons grey.
        binding.chipTipByAmount.setChipIconTintResource(
            if(tip.tipDataBy == TIP_DATA_BY_TOTAL_TIP) R.color.colorPrimary
            else R.color.colorIconS2
        )

        // Any tipDataBy other than percentage checks the amount chip, including DEFAULT_TIP_TYPE
        // 0.
        val tipDataByChipIdToCheck = when(tip.tipDataBy) {
            TIP_DATA_BY_PERCENTAGE -> R.id.chipTipByPercentage
            else -> R.id.chipTipByAmount
        }
        binding.chipGroupSetTipBy.check(tipDataByChipIdToCheck)

        // Tip data by > Views animation
        if(tip.tipDataBy == TIP_DATA_BY_PERCENTAGE) {
            binding.btnTipEdit.setImageResource(R.drawable.ic_percent_edit) // Change icon
            run { // Update margins
                val layoutParams = binding.layoutTipValueActions.layoutParams as LinearLayoutCompat.LayoutParams
                // Percentage mode pulls the tip actions row up by 5 dp, while the amount branch
                // below uses 10 dp.
                layoutParams.setMargins(0, m4_2.dpToPx(this, -5), 0, 0)
            }
            binding.layoutTipSelector.visibility = View.VISIBLE
            if (!animate) {
                val animator = binding.layoutTipSelector.animate().scaleX(1f).scaleY(1f)
                animator.setListener(AnimatorEndListener(animator, 4))
            }
        } else {
            binding.btnTipEdit.setImageResource(R.drawable.ic_cash_edit) // Change icon
            if (animate) {
                binding.layoutTipSelector.scaleX = 0f
                binding.layoutTipSelector.scaleY = 0f
                binding.layoutTipSelector.visibility = View.GONE
                run { // Update margins
                    val layoutParams = binding.layoutTipValueActions.layoutParams as LinearLayoutCompat.LayoutParams
                    layoutParams.setMargins(0, m4_2.dpToPx(this, -10), 0, 0)
                }
            } else {
                // Hide layout
                val animator = binding.layoutTipSelector.animate().scaleX(0f).scaleY(0f)
                animator.setListener(TipSelectorHideListener(animator, this))
            }
        }

        // Select the chip matching the tip percentage, if any
        val group = binding.chipGroupTips
        // compareTo is used instead of equals because BigDecimal equals also compares scale: 15.00
        // equals 15 is false, but compareTo gives 0 and selects chipP15. Only 0, 5, 10, 15, 20, 25
        // and 30 map to a chip, so 12.5 gives null.
        val chipTipPercentageChipId: Int? = when {
            tip.tipPercentage.compareTo(BigDecimal.ZERO) == 0 -> R.id.chipP0
            tip.tipPercentage.compareTo(BigDecimal("5")) == 0 -> R.id.chipP5
            tip.tipPercentage.compareTo(BigDecimal("10")) == 0 -> R.id.chipP10
            tip.tipPercentage.compareTo(BigDecimal("15")) == 0 -> R.id.chipP15
            tip.tipPercentage.compareTo(BigDecimal("20")) == 0 -> R.id.chipP20
            tip.tipPercentage.compareTo(BigDecimal("25")) == 0 -> R.id.chipP25
            tip.tipPercentage.compareTo(BigDecimal("30")) == 0 -> R.id.chipP30
            else -> null
        }

        // With a matching preset the group requires a selection, so the user cannot uncheck it.
        // For a custom value the requirement is turned off first and then every chip is cleared.
        if(chipTipPercentageChipId != null) {
            group.check(chipTipPercentageChipId)
            group.setSelectionRequired(true)
        } else {
            group.setSelectionRequired(false)
            group.clearCheck()
        }

        // Update tip value
        binding.tvTip.text = tip.tipFormatted

        // Hide the subtract button if there's no value to subtract from
        val tipSubtractVisibility = if(
                if (tip.tipDataBy == TIP_DATA_BY_PERCENTAGE) tip.tipPercentage > BigDecimal.ZERO
                else tip.tipValue > BigDecimal.ZERO) View.VISIBLE
            else View.GONE
        // The subtract button tracks the active mode's value: a percentage of 0 hides it in
        // percentage mode, and a tip amount of 0 hides it in amount mode.
        binding.btnTipSubtract.visibility = tipSubtractVisibility

        if(animate) {
            // When animating, MainActivityRunnable 0 is posted on the main looper 200 ms later.
            Handler(Looper.getMainLooper()).postDelayed(MainActivityRunnable(this, 0), 200)
        }
    }

    /**
     * Repaints every section from tip in screen order and calls updateTipSelector partway through.
     * Every onValueEntered branch calls it with animate false, and onCreate calls it once with
     * animate true.
     */
    fun refreshTipViews(animate: Boolean) {
        // Total Bill
        binding.tvTotalBill.text = tip.totalBillFormatted
        // The bill subtract button is shown only while the bill is above zero.
        binding.btnTotalBillSubtract.visibility =
            if (tip.totalBillValue > BigDecimal.ZERO) View.VISIBLE else View.GONE

        // Taxes
        binding.cbDoNotTipOnTaxes.isChecked = !tip.tipOnTaxes
        // The checkbox shows the inverse of tipOnTaxes. When animating, MainActivityRunnable 1 is
        // posted 200 ms later.
        if (animate) {
            Handler(Looper.getMainLooper()).postDelayed(MainActivityRunnable(this, 1), 200)
        }

        if (tip.tipOnTaxes) { // Hide taxes
            if (animate) {
                binding.btnTaxesHelp.visibility = View.VISIBLE
                binding.tvTaxes.visibility = View.GONE
                // Hidden taxes views are moved off by their own width: the text to the left, the
                // percentage button upward, and the amount button downward in both branches.
                // Before the first layout pass a view's width is 0, so these offsets are 0 then.
                binding.tvTaxes.translationX = -binding.tvTaxes.width.toFloat()
                binding.btnSetTaxesByPercentage.visibility = View.GONE
                binding.btnSetTaxesByPercentage.translationY = -binding.btnSetTaxesByPercentage.width.toFloat()
                binding.btnSetTaxesByAmount.visibility = View.GONE
            } else {
                // Taxes help button
                binding.btnTaxesHelp.visibility = View.VISIBLE
                val helpAnimator = binding.btnTaxesHelp.animate().translationX(0f)
                helpAnimator.setListener(AnimatorEndListener(helpAnimator, 0))
                // Taxes text
                binding.tvTaxes.visibility = View.GONE
                binding.tvTaxes.translationX = -binding.tvTaxes.width.toFloat()
                // Set taxes by percentage button
                binding.btnSetTaxesByPercentage.visibility = View.GONE
                binding.btnSetTaxesByPercentage.translationY = -binding.btnSetTaxesByPercentage.width.toFloat()
                // Set taxes by amount button
                binding.btnSetTaxesByAmount.visibility = View.GONE
            }
            binding.btnSetTaxesByAmount.translationY = binding.btnSetTaxesByAmount.width.toFloat()
        } else { // Show taxes
            if (animate) {
                binding.btnTaxesHelp.visibility = View.GONE
                // Showing taxes parks the help button to the right by its own width.
                binding.btnTaxesHelp.translationX = binding.btnTaxesHelp.width.toFloat()
                // Taxes text
                binding.tvTaxes.visibility = View.VISIBLE
                // Set taxes by percentage button
                binding.btnSetTaxesByPercentage.visibility = View.VISIBLE
                // Set taxes by amount button
                binding.btnSetTaxesByAmount.visibility = View.VISIBLE
            } else {
                // Taxes help button
                binding.btnTaxesHelp.visibility = View.GONE
                binding.btnTaxesHelp.translationX = binding.btnTaxesHelp.width.toFloat()
                // Taxes text
                binding.tvTaxes.visibility = View.VISIBLE
                val taxesAnimator = binding.tvTaxes.animate().translationX(0f)
                taxesAnimator.setListener(AnimatorEndListener(taxesAnimator, 1))
                // Set taxes by percentage button
                binding.btnSetTaxesByPercentage.visibility = View.VISIBLE
                val byPercentageAnimator = binding.btnSetTaxesByPercentage.animate().translationY(0f)
                byPercentageAnimator.setListener(AnimatorEndListener(byPercentageAnimator, 2))
                // Set taxes by amount button
                binding.btnSetTaxesByAmount.visibility = View.VISIBLE
                val byAmountAnimator = binding.btnSetTaxesByAmount.animate().translationY(0f)
                byAmountAnimator.setListener(AnimatorEndListener(byAmountAnimator, 3))
            }
        }
        // The taxes text is rebuilt on every refresh, even while tvTaxes is hidden.
        binding.tvTaxes.text = getString(R.string.taxes_template, tip.taxesFormatted)

        // Tip
        updateTipSelector(animate)

        // Split bill
        binding.btnSplitBillSubtract.visibility =
            if(tip.splitNumber > BigDecimal.ONE) View.VISIBLE else View.GONE

        // A null splitNumberFormatted means no split. The split icon is then hidden and a fixed
        // "no split" string is shown instead. The split subtract button above is shown only for a
        // split number greater than 1.
        val splitBillText: String?
        if (tip.splitNumberFormatted == null) {
            // No split number provided (hide fields)
            binding.imgSplitBill.visibility = View.GONE
            splitBillText = getString(R.string.no_split_total)
        } else {
            // Split number has a value (show fields)
            binding.imgSplitBill.visibility = View.VISIBLE
            splitBillText = tip.splitNumberFormatted
        }
        binding.tvSplitBill.text = splitBillText

        // Total final to pay (rounding mode) Chip
        val roundTotalToPay: Chip = binding.chipRoundingMode
        // ROUND_NO shows a text label with no icon. The other modes show an empty label with an
        // arrow: up for ROUND_UP, and down for any other mode, including ROUND_LOWER.
        if (tip.totalToPayRoundingMode == ROUND_NO) {
            roundTotalToPay.isChecked = false
            roundTotalToPay.setChipBackgroundColorResource(R.color.chipRoundingModeBg)

            roundTotalToPay.text = getString(R.string.round_no)
            roundTotalToPay.isChipIconVisible = false
            roundTotalToPay.chipIcon = null
        } else {
            roundTotalToPay.isChecked = false
            roundTotalToPay.setChipBackgroundColorResource(R.color.chipRoundingModeBg2)

            roundTotalToPay.text = ""
            roundTotalToPay.isChipIconVisible = true
            // The icon size is 20 dp in pixels; at a density of 2.0 this is 40 px.
            roundTotalToPay.chipIconSize = 20f * resources.displayMetrics.density
            roundTotalToPay.iconStartPadding = BaseController.dpToPx(this, 13.5f)
            roundTotalToPay.setChipIconResource(
                if(tip.totalToPayRoundingMode == ROUND_UP) { R.drawable.ic_arrow_up }
                else { R.drawable.ic_arrow_down }
            )
        }

        // Amount cannot be paid alert
        if (tip.totalFinalToPay < tip.totalBillValue  // Error 1
            && tip.totalToPayRoundingMode == ROUND_LOWER // Rounding down
        ) {
            // The warning appears only when rounding down leaves the final total below the bill; a
            // final total of 10 against a bill of 10.40 in ROUND_LOWER shows both icons.
            amountWarningVisible = true
            binding.ivTotalFinalToPayErr1.visibility = View.VISIBLE
            binding.ivTotalFinalToPayErr2.visibility = View.VISIBLE
            // The total text is clickable only while the warning is shown; otherwise its listener
            // is removed.
            binding.tvTotalFinalToPay.setOnClickListener(MainClickListener(this, 3))
        } else {
            amountWarningVisible = false
            binding.ivTotalFinalToPayErr1.visibility = View.GONE
            binding.ivTotalFinalToPayErr2.visibility = View.GONE
            binding.tvTotalFinalToPay.setOnClickListener(null)
        }

        // Payments
        val textColor: Int
        // Without a split, the per-person row is hidden and the final total gets a 2 dp top margin
        // and the S5 color. With a split it gets no top margin and the S7 color. The bottom margin
        // is 9 dp either way.
        if (tip.splitNumberFormatted == null) {
            // No split number provided
            // Hide total to pay per person
            binding.layoutTotalToPayPerPerson.visibility = View.GONE
            // Total final to pay margin
            run {
                val layoutParams = binding.layoutTotalFinalToPay.layoutParams as LinearLayoutCompat.LayoutParams
                layoutParams.setMargins(0, m4_2.dpToPx(this, 2), 0, m4_2.dpToPx(this, 9))
            }
            textColor = R.color.textValuesS5
        } else {
            // Split number has a value (show fields)
            binding.layoutTotalToPayPerPerson.visibility = View.VISIBLE
            // Total final to pay margin
            run {
                val layoutParams = binding.layoutTotalFinalToPay.layoutParams as LinearLayoutCompat.LayoutParams
                layoutParams.setMargins(0, 0, 0, m4_2.dpToPx(this, 9))
            }
            textColor = R.color.textValuesS7
        }
        // The color resource chosen above is resolved to a color only here.
        binding.tvTotalFinalToPay.setTextColor(CompatHelpers.getColor(this, textColor))
        binding.tvTotalToPayPerPerson.text = tip.totalToPayPerPersonFormatted
        binding.tvTotalFinalToPay.text = tip.totalFinalToPayFormatted
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles itself,
     * so the activity is not recreated and the orientation field keeps its previous value for
     * comparison.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        updateOrientationLayout(newConfig.orientation)

        // Load ads
        BannerAds.loadBanner(this, binding.scrollViewContent, binding.layoutAdContainer)
    }

    // Static Data
    companion object {

        // Requests for calculator dialog
        const val REQUEST_TOTAL_BILL: Int = 1
        /**
         * Request codes passed with calculator requests and matched in onValueEntered; values
         * other than 1 to 6 are ignored there.
         */
        const val REQUEST_TAXES_PERCENTAGE: Int = 2
        const val REQUEST_TAXES_AMOUNT: Int = 3
        const val REQUEST_TIP_PERCENTAGE: Int = 4
        const val REQUEST_TIP_AMOUNT: Int = 5
        const val REQUEST_SPLIT_NUMBER: Int = 6

        // Taxes types
        const val TAXES_BY_AMOUNT: Int = 1
        /**
         * Passed as the first argument of tip.setTaxes to say whether the value is an amount or a
         * percentage.
         */
        const val TAXES_BY_PERCENTAGE: Int = 2

        // Tip data by
        const val TIP_DATA_BY_TOTAL_TIP: Int = 1
        /**
         * Compared against tip.tipDataBy in updateTipSelector; only the percentage value gets
         * percentage handling there.
         */
        const val TIP_DATA_BY_PERCENTAGE: Int = 2

        // Total to pay rounding modes
        const val ROUND_NO: Int = 1
        const val ROUND_UP: Int = 2
        /**
         * ROUND_LOWER is the only mode that can show the cannot-be-paid warning in
         * refreshTipViews.
         */
        const val ROUND_LOWER: Int = 3

        /**
         * Its value 0 matches neither tip data constant, so updateTipSelector would treat a tip
         * with this type as amount mode.
         */
        const val DEFAULT_TIP_TYPE: Int = 0
    }
}
