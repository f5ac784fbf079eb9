/* Stand-in for the app maker's helper library's share helper: text or an image through the
   system share chooser. */
package share;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

public class ShareUtils {
    public static final ShareUtils instance = new ShareUtils();

    /** Shares plain text; shareCase names the place of the share (the library logs it; not here). */
    public void shareText(Activity activity, String text, int titleRes, String shareCase) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, activity.getString(titleRes)));
    }

    /** Shares a PNG image given by a content Uri, with read access granted to the receiver. */
    public void shareImage(Activity activity, Uri imageUri, int titleRes) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, imageUri);
        send.setClipData(ClipData.newRawUri(null, imageUri));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, activity.getString(titleRes));
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(chooser);
    }
}
