/*
 * Small working replacement of the data-binding runtime class androidx.databinding.ObservableBoolean
 * (androidx.databinding:databinding-runtime is served by no registry): a boolean value that tells its
 * callbacks when it changes.
 */
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {

    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
