// Stand-in for AnyLayer (per.goweii.anylayer, not served): the entry point of the layers.
package per.goweii.anylayer;

import android.content.Context;

public class AnyLayer {
    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
