/*
 * Small working replacement of the data-binding runtime class androidx.databinding.ObservableField
 * (androidx.databinding:databinding-runtime is served by no registry): a value that tells its callbacks
 * when it changes.
 */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {

    private T value;

    public ObservableField(T value) {
        this.value = value;
    }

    public ObservableField() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
