package app.listeners;

import android.content.DialogInterface;

/**
 * Button listener for dialogs opened by MainClickListener, which passes modes 1, 4, 5 and 6. No
 * branch changes any state; every mode only returns.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;


    public DialogButtonListener(int mode) {
        this.mode = mode;
    }

    /**
     * Neither the dialog nor which is read.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            default: {
                return;
            }
            case 11: {
                return;
            }
            case 10: {
                return;
            }
            case 9: {
                return;
            }
            case 8: {
                return;
            }
            case 7: {
                return;
            }
            case 6: {
                return;
            }
            case 5: {
                return;
            }
            case 4: {
                return;
            }
            case 3: {
                return;
            }
            case 2: {
                return;
            }
            case 1: {
                return;
            }
            // Mode 0 falls through to the end of the method.
            case 0: 
        }
    }
}
