/*
 * Small working replacement of the data-binding runtime class
 * androidx.databinding.adapters.TextViewBindingAdapter (androidx.databinding:databinding-runtime is
 * served by no registry): sets bound text on a TextView.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text unless the view already shows the same characters (keeps the cursor of an edit field). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == null ? old.length() == 0 : TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
