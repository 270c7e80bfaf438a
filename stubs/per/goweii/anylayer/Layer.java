// Stand-in for AnyLayer (per.goweii.anylayer, not served): a layer shown over an activity.
package per.goweii.anylayer;

import android.view.View;

public abstract class Layer {
    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    public abstract void dismiss();
}
