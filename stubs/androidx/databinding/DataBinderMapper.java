/*
 * Small working replacement of the data-binding runtime class androidx.databinding.DataBinderMapper
 * (androidx.databinding:databinding-runtime is served by no registry): maps a layout to its binding.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag layout/<name>_0, or 0. */
    public abstract int getLayoutId(String tag);

    /** Mappers of the libraries this mapper's module depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
