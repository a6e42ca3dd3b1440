/*
 * Small working replacement of the data-binding runtime class androidx.databinding.ObservableInt
 * (androidx.databinding:databinding-runtime is served by no registry): a int value that tells its
 * callbacks when it changes.
 */
package androidx.databinding;

public class ObservableInt extends BaseObservable {

    private int value;

    public ObservableInt(int value) {
        this.value = value;
    }

    public ObservableInt() {
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
