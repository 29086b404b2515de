/*
 * Holds direct references to the paywall screen's views for PaywallFragment; it only stores the
 * views the constructor is given.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The views of fragment_paywall that PaywallFragment uses.
 */
public final class FragmentPaywallBinding {
    public final RelativeLayout root;
    public final CardView buttonBuy;
    public final ImageView buttonClosePaywall;
    public final TextView buttonRestore;
    public final RadioButton monthly;
    public final RadioGroup radioGroup;
    public final TextView tvSubscribed;
    public final RadioButton yearly;

    /**
     * Every view is stored as given, without checks, so a null passed here only surfaces when the
     * fragment uses that view.
     */
    public FragmentPaywallBinding(RelativeLayout root, CardView buttonBuy, ImageView buttonClosePaywall,
            TextView buttonRestore, RadioButton monthly, RadioGroup radioGroup, TextView tvSubscribed,
            RadioButton yearly) {
        this.root = root;
        this.buttonBuy = buttonBuy;
        this.buttonClosePaywall = buttonClosePaywall;
        this.buttonRestore = buttonRestore;
        this.monthly = monthly;
        this.radioGroup = radioGroup;
        this.tvSubscribed = tvSubscribed;
        this.yearly = yearly;
    }
}
