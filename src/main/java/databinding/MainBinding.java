/*
 * Inflates activity_main and resolves each view the code uses into a typed final field once, so
 * other code can reach views without calling findViewById. inflate is the only way to build a
 * binding: it inflates the layout without a parent and passes the root to the private constructor.
 * The constructor looks up every id through find, so a missing view or a view of the wrong class
 * makes the whole binding fail at once instead of at some later first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytabex.tipcalculator.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the main screen (res/layout/activity_main.xml). Every field is the view whose id
 * has the field's name; all of them are required, so a layout without one fails at inflate.
 */
public final class MainBinding {
    /**
     * The inflated root; getRoot hands out this same instance, which the screen must attach, for
     * example as its content view.
     */
    private final ConstraintLayout rootView;

    /**
     * Several fields are declared only as ViewGroup or View, so the layout can change those
     * containers' concrete classes without changing this class.
     */
    public final ViewGroup toolbarCard;
    public final ViewGroup landscapeToolbar;
    /**
     * btnMenu must be an AppCompatImageButton while btnMenuAlt may be any ImageButton; each
     * field's declared type is the class its view must have.
     */
    public final AppCompatImageButton btnMenu;
    public final ImageButton btnMenuAlt;
    public final TextView textAppTitle;
    /**
     * The field types are checked when find's result is assigned, so a view whose class does not
     * match throws ClassCastException in the constructor.
     */
    public final ScrollView scrollViewContent;
    public final LinearLayoutCompat layoutMainContainer;
    public final ViewGroup layoutTopMenu;
    public final ImageButton btnRestore;
    public final ImageButton btnCalculator;
    public final ImageButton btnReceipt;
    public final ImageButton btnShare;
    public final MaterialTextView tvTotalBillLabel;
    public final MaterialTextView tvTotalBill;
    public final ImageButton btnTotalBillSubtract;
    public final ImageButton btnTotalBillEdit;
    public final ImageButton btnTotalBillAdd;
    /**
     * The taxes card must be a FrameLayout or a subclass of it.
     */
    public final FrameLayout cardTaxes;
    public final MaterialCheckBox cbDoNotTipOnTaxes;
    public final ImageButton btnTaxesHelp;
    public final ImageButton btnSetTaxesByPercentage;
    public final ImageButton btnSetTaxesByAmount;
    public final MaterialTextView tvTaxes;
    public final ChipGroup chipGroupSetTipBy;
    public final Chip chipTipByPercentage;
    public final Chip chipTipByAmount;
    public final ViewGroup layoutTipSelector;
    public final ChipGroup chipGroupTips;
    /**
     * The seven chips are looked up one by one, and each must be a Chip.
     */
    public final Chip chipP0;
    public final Chip chipP5;
    public final Chip chipP10;
    public final Chip chipP15;
    public final Chip chipP20;
    public final Chip chipP25;
    public final Chip chipP30;
    /**
     * Typed as plain View, so any view class is accepted for this id.
     */
    public final View layoutTipSelectorAltFill;
    public final ViewGroup layoutTipValueActions;
    public final ImageButton btnTipSubtract;
    public final ImageButton btnTipEdit;
    public final ImageButton btnTipAdd;
    public final MaterialTextView tvTip;
    public final ImageButton btnSplitBillSubtract;
    public final ImageButton btnSplitBillEdit;
    public final ImageButton btnSplitBillAdd;
    public final ImageView imgSplitBill;
    public final MaterialTextView tvSplitBill;
    public final Chip chipRoundingMode;
    public final ViewGroup layoutTotalToPayPerPerson;
    public final MaterialTextView tvTotalToPayPerPerson;
    public final ViewGroup layoutTotalFinalToPay;
    public final MaterialTextView tvTotalFinalToPay;
    public final AppCompatImageView ivTotalFinalToPayErr1;
    public final AppCompatImageView ivTotalFinalToPayErr2;
    /**
     * The ad container must be a LinearLayoutCompat.
     */
    public final LinearLayoutCompat layoutAdContainer;

    /**
     * Lookups run in field order, and the first missing id throws before any later field is set,
     * so a binding that fails halfway is never returned.
     */
    private MainBinding(ConstraintLayout root) {
        this.rootView = root;
        this.toolbarCard = find(root, R.id.toolbarCard, "toolbarCard");
        this.landscapeToolbar = find(root, R.id.landscapeToolbar, "landscapeToolbar");
        this.btnMenu = find(root, R.id.btnMenu, "btnMenu");
        this.btnMenuAlt = find(root, R.id.btnMenuAlt, "btnMenuAlt");
        this.textAppTitle = find(root, R.id.textAppTitle, "textAppTitle");
        this.scrollViewContent = find(root, R.id.scrollViewContent, "scrollViewContent");
        this.layoutMainContainer = find(root, R.id.layoutMainContainer, "layoutMainContainer");
        this.layoutTopMenu = find(root, R.id.layoutTopMenu, "layoutTopMenu");
        this.btnRestore = find(root, R.id.btnRestore, "btnRestore");
        this.btnCalculator = find(root, R.id.btnCalculator, "btnCalculator");
        this.btnReceipt = find(root, R.id.btnReceipt, "btnReceipt");
        this.btnShare = find(root, R.id.btnShare, "btnShare");
        this.tvTotalBillLabel = find(root, R.id.tvTotalBillLabel, "tvTotalBillLabel");
        this.tvTotalBill = find(root, R.id.tvTotalBill, "tvTotalBill");
        this.btnTotalBillSubtract = find(root, R.id.btnTotalBillSubtract, "btnTotalBillSubtract");
        this.btnTotalBillEdit = find(root, R.id.btnTotalBillEdit, "btnTotalBillEdit");
        this.btnTotalBillAdd = find(root, R.id.btnTotalBillAdd, "btnTotalBillAdd");
        this.cardTaxes = find(root, R.id.cardTaxes, "cardTaxes");
        this.cbDoNotTipOnTaxes = find(root, R.id.cbDoNotTipOnTaxes, "cbDoNotTipOnTaxes");
        this.btnTaxesHelp = find(root, R.id.btnTaxesHelp, "btnTaxesHelp");
        this.btnSetTaxesByPercentage = find(root, R.id.btnSetTaxesByPercentage, "btnSetTaxesByPercentage");
        this.btnSetTaxesByAmount = find(root, R.id.btnSetTaxesByAmount, "btnSetTaxesByAmount");
        this.tvTaxes = find(root, R.id.tvTaxes, "tvTaxes");
        this.chipGroupSetTipBy = find(root, R.id.chipGroupSetTipBy, "chipGroupSetTipBy");
        this.chipTipByPercentage = find(root, R.id.chipTipByPercentage, "chipTipByPercentage");
        this.chipTipByAmount = find(root, R.id.chipTipByAmount, "chipTipByAmount");
        this.layoutTipSelector = find(root, R.id.layoutTipSelector, "layoutTipSelector");
        this.chipGroupTips = find(root, R.id.chipGroupTips, "chipGroupTips");
        this.chipP0 = find(root, R.id.chipP0, "chipP0");
        this.chipP5 = find(root, R.id.chipP5, "chipP5");
        this.chipP10 = find(root, R.id.chipP10, "chipP10");
        this.chipP15 = find(root, R.id.chipP15, "chipP15");
        this.chipP20 = find(root, R.id.chipP20, "chipP20");
        this.chipP25 = find(root, R.id.chipP25, "chipP25");
        this.chipP30 = find(root, R.id.chipP30, "chipP30");
        this.layoutTipSelectorAltFill = find(root, R.id.layoutTipSelectorAltFill, "layoutTipSelectorAltFill");
        this.layoutTipValueActions = find(root, R.id.layoutTipValueActions, "layoutTipValueActions");
        this.btnTipSubtract = find(root, R.id.btnTipSubtract, "btnTipSubtract");
        this.btnTipEdit = find(root, R.id.btnTipEdit, "btnTipEdit");
        this.btnTipAdd = find(root, R.id.btnTipAdd, "btnTipAdd");
        this.tvTip = find(root, R.id.tvTip, "tvTip");
        this.btnSplitBillSubtract = find(root, R.id.btnSplitBillSubtract, "btnSplitBillSubtract");
        this.btnSplitBillEdit = find(root, R.id.btnSplitBillEdit, "btnSplitBillEdit");
        this.btnSplitBillAdd = find(root, R.id.btnSplitBillAdd, "btnSplitBillAdd");
        this.imgSplitBill = find(root, R.id.imgSplitBill, "imgSplitBill");
        this.tvSplitBill = find(root, R.id.tvSplitBill, "tvSplitBill");
        this.chipRoundingMode = find(root, R.id.chipRoundingMode, "chipRoundingMode");
        this.layoutTotalToPayPerPerson = find(root, R.id.layoutTotalToPayPerPerson, "layoutTotalToPayPerPerson");
        this.tvTotalToPayPerPerson = find(root, R.id.tvTotalToPayPerPerson, "tvTotalToPayPerPerson");
        this.layoutTotalFinalToPay = find(root, R.id.layoutTotalFinalToPay, "layoutTotalFinalToPay");
        this.tvTotalFinalToPay = find(root, R.id.tvTotalFinalToPay, "tvTotalFinalToPay");
        this.ivTotalFinalToPayErr1 = find(root, R.id.ivTotalFinalToPayErr1, "ivTotalFinalToPayErr1");
        this.ivTotalFinalToPayErr2 = find(root, R.id.ivTotalFinalToPayErr2, "ivTotalFinalToPayErr2");
        this.layoutAdContainer = find(root, R.id.layoutAdContainer, "layoutAdContainer");
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into LayoutParams. The
        // cast needs the layout's root element to be a ConstraintLayout.
        return new MainBinding((ConstraintLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id, String name) {
        // findViewById also checks the root itself, so the root's own id would match too.
        View view = root.findViewById(id);
        if (view == null) {
            // The message carries the field name rather than the numeric id, so the failing view
            // can be told apart in a crash log.
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        // The cast is unchecked here, and the real type check happens where the caller assigns the
        // result to a typed field.
        return (T) view;
    }
}
