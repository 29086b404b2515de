// Stand-in for AppCompat's toolbar: its children in a row.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * No title, navigation button or menu is drawn, unlike AppCompat's Toolbar.
 */
public class Toolbar extends LinearLayout {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
