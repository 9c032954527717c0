/*
 * Part of the host that stands in for the device. Robolectric's own Toast shadow gives a text
 * toast no view, as a device does for apps that target API 30 or later. This app targets API 28,
 * where a text toast carries the platform's text view, so this shadow gives it that view.
 */
package host;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@Implements(Toast.class)
public class TargetSdkToastShadow extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        toast.setView(ToastPresenter.getTextToastView(context, text));
        return toast;
    }
}
