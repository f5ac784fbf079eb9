/*
 * Stand-in for AlertController.AlertParams: what dialog.DialogBuilder.show() puts into the
 * AlertDialog. secondButton* is the neutral button.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;

public class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence secondButtonText;
    public DialogInterface.OnClickListener secondButtonListener;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsClickListener;
    public int checkedItem = -1;
    public boolean singleChoice;

    public DialogParams(Context context) {
        this.context = context;
    }
}
