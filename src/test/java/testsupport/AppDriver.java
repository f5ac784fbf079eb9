/*
 * Gives test code static helpers that act on the app through Robolectric shadows: building
 * activities to the resumed state, firing popup-menu and dialog-button clicks, finding the
 * calculator's EditText, and turning a started intent into a live activity. After each action the
 * main looper is idled, so posted work finishes before the caller asserts. The popup and dialog
 * helpers always act on the latest one Robolectric recorded, so they must run right after the
 * screen shows it.
 */
package testsupport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.cytabex.tipcalculator.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/** Drives the app as a user does: starts screens, taps menu items and types into dialogs. */
public final class AppDriver {

    private AppDriver() {
    }

    /** Starts App and MainActivity as the launcher does (create, start, resume). */
    public static MainActivity startMain() {
        // setup() runs create, start, postCreate, resume and visible, so the activity is ready for
        // clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted during startup before the caller looks at the activity.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps an item of the popup menu that is showing. */
    public static void clickPopupItem(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener directly instead of touching a view, so the popup needs
        // a listener; findItem gives null for an id the menu lacks.
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the main screen's menu button, then one of the main menu's items. */
    public static void clickMainMenuItem(MainActivity main, int itemId) {
        // Reads the binding field directly; the button's click must show the popup that
        // clickPopupItem then reads.
        main.binding.btnMenu.performClick();
        clickPopupItem(itemId);
    }

    public static AlertDialog latestAlertDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps one of the buttons of the dialog that is showing (DialogInterface.BUTTON_*). */
    public static void clickDialogButton(int which) {
        // which must name a button the latest dialog has.
        latestAlertDialog().getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types a number or an expression into the calculator dialog that is showing and taps OK. */
    public static void enterInCalculator(String text) {
        // The text is set before OK is tapped, so the dialog's OK handling sees it.
        calculatorField().setText(text);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** The text field of the calculator dialog that is showing. */
    public static EditText calculatorField() {
        // Searches the latest dialog's whole view tree and returns the first EditText found, or
        // null when there is none.
        return findEditText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Searches depth-first in pre-order: a group's children are tried in index order, and the
     * first match in any subtree wins.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the activity that the given screen asked for, as the system would. */
    public static Activity startNext(Activity from) {
        // Takes the next intent the screen queued and removes it, so each started activity is
        // returned once.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        try {
            // The intent must name an explicit component; asSubclass throws ClassCastException if
            // the class is not an Activity.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The intent is passed on, so the new activity's getIntent() sees its extras, and
            // setup() brings the activity to resumed.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class name becomes an unchecked exception, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }
}
