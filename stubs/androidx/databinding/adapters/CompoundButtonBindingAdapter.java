/*
 * Small working replacement of the data-binding runtime class
 * androidx.databinding.adapters.CompoundButtonBindingAdapter (androidx.databinding:databinding-runtime is
 * served by no registry): sets the bound checked state of a CompoundButton.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
