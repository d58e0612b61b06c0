// Stand-in for the intent-animation library's CustomIntent (the library is not served): plays the
// named screen transition on the activity; a name it does not know plays none.
package maes.tech.intentanim;

import android.app.Activity;
import android.content.Context;

public class CustomIntent {

    /**
     * Only fadein-to-fadeout plays here; the library knows more names.
     */
    public static void customType(Context context, String animType) {
        if ("fadein-to-fadeout".equals(animType)) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
