/*
 * Handles clicks on the main tip screen, with the mode fixed at construction choosing one action
 * in a single switch. Most actions change the activity's shared tip calculator and then call
 * refreshTipViews(false) so the views show the new values. Others set up the activity's one
 * reusable calculator dialog fragment and show it, or build info, receipt and share menus. Mode 0
 * has no body of its own: it drops out of the switch to decrement the split number. Any mode
 * without a case sets a 10 percent tip.
 */
package app.listeners;

import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.google.android.gms.internal.measurement.CalculatorDialogSetup;
import com.cytabex.tipcalculator.R;
import com.cytabex.tipcalculator.activities.MainActivity;
import com.maltaisn.calcdialog.CalcNumpadLayout;
import com.maltaisn.calcdialog.CalcSettings;

import dialog.DialogBuilder;

import app.util.DialogParams;

import analytics.AnalyticsLogger;

import utils.TipUtils;

import calc.tip.TipCalculator;

import dialogs.CalculatorDialog;

import databinding.MainBinding;

import enums.EnumOrdinals;

import util.ResultUnwrapper;

import menucompat.MenuApi28;

import menuinflate.AppMenuInflater;

import menupopup.MenuPopupView;
import menupopup.PopupHelper;

import numbers.InputHelpers;

import popupmenu.MenuPopup;

import supportmenu.GroupDividerMenu;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Selects the action in onClick; values 0 to 28 have cases, and anything else takes the
     * default branch.
     */
    public final int mode;


    public MainClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Shared by cases 1 and 17, which both give the calculator dialog this numpad layout.
        CalcNumpadLayout numpadLayout = CalcNumpadLayout.CALCULATOR;
        int mode = this.mode;
        // Stays 1 unless the share popup in case 19 cannot be shown because it has no anchor; that
        // case then throws.
        int popupShown = 1;
        MainActivity activity = this.activity;
        switch (mode) {
            // Any mode without a case, for example 29 or -1, sets a 10 percent tip.
            default: {
                activity.tip.setTipPercentage(new BigDecimal("10"));
                activity.refreshTipViews(false);
                return;
            }
            case 28: {
                activity.tip.setTipPercentage(new BigDecimal("5"));
                activity.refreshTipViews(false);
                return;
            }
            case 27: {
                activity.tip.setTipPercentage(BigDecimal.ZERO);
                activity.refreshTipViews(false);
                return;
            }
            case 26: {
                // Steps whichever tip input currently drives the calculation: the percentage in
                // percentage mode, and the absolute tip value otherwise.
                if (activity.tip.tipDataBy == MainActivity.TIP_DATA_BY_PERCENTAGE) {
                    activity.tip.setTipPercentage(InputHelpers.increment(activity.tip.tipPercentage));
                } else {
                    activity.tip.setTipValue(InputHelpers.increment(activity.tip.tipValue));
                }
                activity.refreshTipViews(false);
                return;
            }
            case 25: {
                int tipDataBy = activity.tip.tipDataBy;
                CalculatorDialog calculatorDialog = activity.dialogFragment;
                MainBinding binding;
                if (tipDataBy == MainActivity.TIP_DATA_BY_PERCENTAGE) {
                    // Prepares the same shared dialog fragment for either percentage or amount
                    // entry, each with its own request code and title.
                    CalculatorDialogSetup.setUpPercentage(calculatorDialog, MainActivity.REQUEST_TIP_PERCENTAGE, activity.getString(R.string.tip_calc_percentage_title));
                    binding = activity.binding;
                } else {
                    CalculatorDialogSetup.setUpAmount(calculatorDialog, MainActivity.REQUEST_TIP_AMOUNT, activity.getString(R.string.tip_calc_amount_title));
                    binding = activity.binding;
                }
                // Both branches animate the tip edit button, so only the dialog setup differs
                // between them.
                ResultUnwrapper.animateClick(binding.btnTipEdit);
                calculatorDialog.show(activity.getSupportFragmentManager(), null);
                return;
            }
            case 24: {
                if (activity.tip.tipDataBy == MainActivity.TIP_DATA_BY_PERCENTAGE) {
                    activity.tip.setTipPercentage(InputHelpers.decrement(activity.tip.tipPercentage));
                } else {
                    activity.tip.setTipValue(InputHelpers.decrement(activity.tip.tipValue));
                }
                activity.refreshTipViews(false);
                return;
            }
            case 23: {
                if (activity.tip.tipDataBy == MainActivity.TIP_DATA_BY_PERCENTAGE) {
                    // Switches to entering the tip as a total amount only when it is currently
                    // percentage-based; in any other mode the click does nothing, not even a
                    // refresh.
                    activity.tip.setTipDataBy(MainActivity.TIP_DATA_BY_TOTAL_TIP);
                    activity.refreshTipViews(false);
                }
                return;
            }
            case 22: {
                activity.tip.setTipPercentage(new BigDecimal("30"));
                activity.refreshTipViews(false);
                return;
            }
            case 21: {
                activity.tip.setTipPercentage(new BigDecimal("25"));
                activity.refreshTipViews(false);
                return;
            }
            case 20: {
                // The mirror of case 23: it switches back to percentage entry only from total-tip
                // mode, and otherwise it returns without refreshing.
                if (activity.tip.tipDataBy == MainActivity.TIP_DATA_BY_TOTAL_TIP) {
                    activity.tip.setTipDataBy(MainActivity.TIP_DATA_BY_PERCENTAGE);
                    activity.refreshTipViews(false);
                }
                return;
            }
            case 19: {
                ResultUnwrapper.animateClick(activity.binding.btnShare);
                // Sharing is blocked while the total-to-pay warning is visible; the error is shown
                // instead of the menu.
                if (activity.amountWarningVisible) {
                    activity.showTotalToPayError();
                    return;
                }
                MenuPopup menuPopup = new MenuPopup(activity, activity.binding.btnShare);
                new AppMenuInflater(menuPopup.context).inflate(R.menu.share_menu, menuPopup.menu);
                PopupHelper popupHelper = menuPopup.popupHelper;
                // Icon forcing is set on the helper and, when its popup view is non-null, on that
                // view as well.
                popupHelper.forceShowIcon = true;
                MenuPopupView popupView = popupHelper.popup;
                if (popupView != null) {
                    popupView.setForceShowIcon(true);
                }
                menuPopup.popupHelper.dropDownGravity = Gravity.CENTER;
                GroupDividerMenu menu = menuPopup.menu;
                // Group dividers use the menu's own setter when it is a GroupDividerMenu;
                // otherwise only API 28 (P) and newer get them through MenuApi28, and older
                // versions get none.
                if (menu instanceof GroupDividerMenu) {
                    menu.setGroupDividerEnabled(true);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    MenuApi28.setGroupDividerEnabled(menu, true);
                }
                // Menu item selections are routed to MainActivityResultListener in mode 1.
                menuPopup.itemClickListener = new MainActivityResultListener(activity, 1);
                // Show the popup unless it is already showing; it needs an anchor view
                PopupHelper shownHelper = menuPopup.popupHelper;
                // If the popup is already showing, nothing happens and popupShown stays 1. If it
                // is not showing and the anchor is null, popupShown becomes 0 and the next check
                // throws IllegalStateException.
                if (!shownHelper.isShowing()) {
                    if (shownHelper.anchorView == null) {
                        popupShown = 0;
                    } else {
                        shownHelper.showPopup(0, 0, false, false);
                    }
                }
                if (popupShown == 0) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                return;
            }
            case 18: {
                ResultUnwrapper.animateClick(activity.binding.btnReceipt);
                if (activity.amountWarningVisible) {
                    activity.showTotalToPayError();
                    return;
                }
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle(R.string.receipt);
                builder.params.message = TipUtils.receiptText(activity, activity.tip);
                // The OK button uses DialogButtonListener mode 6, whose onClick only returns. The
                // second button is set directly on the params, with its text read through the
                // params' context, and routes to DialogClickListener mode 0.
                builder.setPositiveButton(R.string.ok, new DialogButtonListener(6));
                DialogClickListener shareListener = new DialogClickListener(activity, 0);
                DialogParams params = builder.params;
                params.secondButtonText = params.context.getText(R.string.share);
                builder.params.secondButtonListener = shareListener;
                builder.show();
                // Logged only after the dialog is shown; the warning branch above returns before
                // this point.
                AnalyticsLogger.getInstance().logEvent("show_receipt", null);
                return;
            }
            case 17: {
                CalculatorDialog calculatorDialog = activity.dialogFragment;
                CalcSettings settings = calculatorDialog.settings;
                // Sets up a general calculator: request code 0, no initial value, a range of
                // -1e100 to 1e100 and inputTarget 1.
                settings.requestCode = 0;
                settings.initialValue = null;
                NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
                // Raises the locale's maximum fraction digits to at least 10 but keeps a larger
                // existing maximum; for example, a maximum of 3 becomes 10, and 12 stays 12.
                if (numberFormat.getMaximumFractionDigits() < 10) {
                    numberFormat.setMaximumFractionDigits(10);
                }
                settings.setNumberFormat(numberFormat);
                settings.minValue = new BigDecimal("-1e100");
                settings.maxValue = new BigDecimal("1e100");
                settings.numpadLayout = numpadLayout;
                settings.C = true;
                settings.G = false;
                settings.D = true;
                settings.E = false;
                settings.F = true;
                settings.H = true;
                settings.L = true;
                calculatorDialog.inputTarget = 1;
                // An empty title overwrites whatever title an earlier opening of the shared dialog
                // left.
                calculatorDialog.title = "";
                ResultUnwrapper.animateClick(activity.binding.btnCalculator);
                calculatorDialog.show(activity.getSupportFragmentManager(), null);
                AnalyticsLogger.getInstance().logEvent("show_calculator_utility", null);
                return;
            }
            case 16: {
                // Replaces the calculator object with the one stored under "default_tip", so
                // anything still holding the old reference keeps its old values. The new object is
                // marked live, the flag case 7 checks before recalculating, and the content
                // scrolls back to the top.
                activity.tip = TipUtils.loadTip(activity, "default_tip");
                activity.tip.setLive(true);
                activity.binding.scrollViewContent.scrollTo(0, 0);
                activity.refreshTipViews(false);
                return;
            }
            case 15: {
                // Cases 14 and 15 open the same main menu anchored on the clicked view and differ
                // only in which button is animated.
                activity.showMainMenu(view);
                ResultUnwrapper.animateClick(activity.binding.btnMenuAlt);
                return;
            }
            case 14: {
                activity.showMainMenu(view);
                ResultUnwrapper.animateClick(activity.binding.btnMenu);
                return;
            }
            case 13: {
                // Cases 3, 12 and 13 all show the total-to-pay error and differ only in which view
                // gets the click animation.
                activity.showTotalToPayError();
                ResultUnwrapper.animateClick(activity.binding.ivTotalFinalToPayErr2);
                return;
            }
            case 12: {
                activity.showTotalToPayError();
                ResultUnwrapper.animateClick(activity.binding.ivTotalFinalToPayErr1);
                return;
            }
            case 11: {
                // Cycles the rounding mode of the total to pay
                int roundingOrdinal = EnumOrdinals.ordinal(activity.tip.totalToPayRoundingMode);
                // Steps by ordinal: 0 moves to ROUND_UP, 1 to ROUND_LOWER and 2 to ROUND_NO. Any
                // other ordinal changes nothing but still refreshes the views.
                if (roundingOrdinal != 0) {
                    if (roundingOrdinal != 1) {
                        if (roundingOrdinal == 2) {
                            activity.tip.setTotalToPayRoundingMode(MainActivity.ROUND_NO);
                        }
                    } else {
                        activity.tip.setTotalToPayRoundingMode(MainActivity.ROUND_LOWER);
                    }
                    activity.refreshTipViews(false);
                    return;
                }
                activity.tip.setTotalToPayRoundingMode(MainActivity.ROUND_UP);
                activity.refreshTipViews(false);
                return;
            }
            case 10: {
                // A tax amount can only be entered once the bill total is above zero. For a total
                // of zero or below, a message dialog explains why, and its OK listener (mode 5)
                // only returns.
                if (activity.tip.totalBillValue.compareTo(BigDecimal.ZERO) > 0) {
                    CalculatorDialogSetup.setUpAmount(activity.dialogFragment, MainActivity.REQUEST_TAXES_AMOUNT, activity.getString(R.string.taxes_calc_amount_title));
                    ResultUnwrapper.animateClick(activity.binding.btnSetTaxesByAmount);
                    activity.dialogFragment.show(activity.getSupportFragmentManager(), null);
                    return;
                }
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle(R.string.taxes_calc_amount_title);
                builder.setMessage(R.string.taxes_amount_cannot_be_defined_before_total);
                builder.setPositiveButton(R.string.ok, new DialogButtonListener(5));
                builder.show();
                return;
            }
            case 9: {
                // Unlike the tax amount in case 10, a tax percentage can be entered with no bill
                // total set.
                CalculatorDialogSetup.setUpPercentage(activity.dialogFragment, MainActivity.REQUEST_TAXES_PERCENTAGE, activity.getString(R.string.taxes_calc_percentage_title));
                ResultUnwrapper.animateClick(activity.binding.btnSetTaxesByPercentage);
                activity.dialogFragment.show(activity.getSupportFragmentManager(), null);
                return;
            }
            case 8: {
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle(R.string.do_not_tip_on_taxes);
                builder.setMessage(R.string.do_no_tip_on_taxes_help_msg);
                builder.setPositiveButton(R.string.ok, new DialogButtonListener(4));
                builder.show();
                return;
            }
            case 7: {
                TipCalculator tipCalculator = activity.tip;
                // The field is written directly rather than through a setter, so the recalculation
                // here is done by hand and is skipped when the calculator is not live.
                tipCalculator.tipOnTaxes = !tipCalculator.tipOnTaxes;
                if (tipCalculator.live) {
                    tipCalculator.recalculate();
                }
                activity.refreshTipViews(false);
                // The help dialog appears at most once, and only right after tipping on taxes is
                // turned off. The shown flag is saved to shared preferences with apply() and
                // copied to the activity field, so later clicks skip the dialog.
                if (!activity.taxesHelpMessageShown && !activity.tip.tipOnTaxes) {
                    DialogBuilder builder = new DialogBuilder(activity);
                    builder.setTitle(R.string.do_not_tip_on_taxes);
                    builder.setMessage(R.string.do_no_tip_on_taxes_help_msg);
                    builder.setPositiveButton(R.string.ok, new DialogButtonListener(1));
                    builder.show();
                    activity.sharedPreferences.edit().putBoolean("taxes_help_message_shown", true).apply();
                    activity.taxesHelpMessageShown = true;
                    return;
                }
                return;
            }
            case 6: {
                // Cases 6 and 4 step the bill total up and down through the same helpers used for
                // the tip.
                activity.tip.setTotalBillValue(InputHelpers.increment(activity.tip.totalBillValue));
                activity.refreshTipViews(false);
                return;
            }
            case 5: {
                CalculatorDialogSetup.setUpAmount(activity.dialogFragment, MainActivity.REQUEST_TOTAL_BILL, activity.getString(R.string.total_bill_calc_title));
                ResultUnwrapper.animateClick(activity.binding.btnTotalBillEdit);
                activity.dialogFragment.show(activity.getSupportFragmentManager(), null);
                return;
            }
            case 4: {
                activity.tip.setTotalBillValue(InputHelpers.decrement(activity.tip.totalBillValue));
                activity.refreshTipViews(false);
                return;
            }
            case 3: {
                activity.showTotalToPayError();
                ResultUnwrapper.animateClick(activity.binding.tvTotalFinalToPay);
                return;
            }
            case 2: {
                TipCalculator tipCalculator = activity.tip;
                // With no formatted split number yet, the first increment jumps straight to 2
                // instead of stepping the stored value; after that it increments splitNumber.
                tipCalculator.setSplitNumber(tipCalculator.splitNumberFormatted == null ? new BigDecimal("2") : InputHelpers.increment(tipCalculator.splitNumber));
                activity.refreshTipViews(false);
                return;
            }
            case 1: {
                String title = activity.getString(R.string.split_total_calc_title);
                CalculatorDialog calculatorDialog = activity.dialogFragment;
                CalcSettings settings = calculatorDialog.settings;
                // Sets up split-count entry: a whole-number format with maximum fraction digits 0,
                // a range of 0 to 1e20, request code REQUEST_SPLIT_NUMBER and inputTarget 4.
                settings.requestCode = MainActivity.REQUEST_SPLIT_NUMBER;
                settings.initialValue = null;
                NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
                numberFormat.setMaximumFractionDigits(0);
                settings.setNumberFormat(numberFormat);
                settings.minValue = BigDecimal.ZERO;
                settings.maxValue = new BigDecimal("1e20");
                settings.numpadLayout = numpadLayout;
                settings.C = true;
                settings.G = false;
                settings.D = true;
                settings.E = false;
                settings.F = false;
                settings.H = true;
                settings.L = true;
                calculatorDialog.inputTarget = 4;
                calculatorDialog.title = title;
                ResultUnwrapper.animateClick(activity.binding.btnSplitBillEdit);
                calculatorDialog.show(activity.getSupportFragmentManager(), null);
                return;
            }
            // Mode 0 has no body and falls through to the code after the switch.
            case 0: 
        }
        // The only action reached without returning inside the switch: it decrements the split
        // number and refreshes the views.
        activity.tip.setSplitNumber(InputHelpers.decrement(activity.tip.splitNumber));
        activity.refreshTipViews(false);
    }
}
