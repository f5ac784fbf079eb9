/*
 * Stand-in for appcompat AlertDialog.Builder, over android.app.AlertDialog.Builder: the setters
 * fill params, show() builds and shows the dialog from params (title, message,
 * positive/negative/neutral buttons, plain or single-choice items).
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.util.DialogParams;

public class DialogBuilder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public DialogBuilder setTitle(int titleId) {
        params.title = params.context.getText(titleId);
        return this;
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }



    public DialogBuilder setMessage(int messageId) {
        params.message = params.context.getText(messageId);
        return this;
    }


    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = params.context.getText(textId);
        params.positiveButtonListener = listener;
        return this;
    }

    /**
     * Unlike appcompat's builder, this one builds a framework android.app.AlertDialog, so the
     * dialog gets the platform dialog theme rather than the AppCompat one.
     */
    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context)
                .setTitle(params.title)
                .setMessage(params.message);
        if (params.positiveButtonText != null) {
            builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            builder.setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        }
        if (params.secondButtonText != null) {
            builder.setNeutralButton(params.secondButtonText, params.secondButtonListener);
        }
        if (params.items != null) {
            if (params.singleChoice) {
                builder.setSingleChoiceItems(params.items, params.checkedItem, params.itemsClickListener);
            } else {
                builder.setItems(params.items, params.itemsClickListener);
            }
        }
        return builder.show();
    }
}
