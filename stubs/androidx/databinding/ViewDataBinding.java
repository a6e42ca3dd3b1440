/*
 * Small working replacement of the data-binding runtime class androidx.databinding.ViewDataBinding
 * (androidx.databinding:databinding-runtime is served by no registry). It keeps the members that the
 * app's binding classes call: it finds the bound views of an inflated layout (ids, binding_N and
 * layout/<name>_N tags, included layouts), rebinds on the main looper after a change, and rebinds when
 * a registered Observable or LiveData changes.
 */
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";
    /** The binding of each bound root view, so that a view is bound once. */
    private static final Map<View, ViewDataBinding> BOUND_ROOTS = new WeakHashMap<>();

    private final View rootView;
    private final Object[] localFieldListeners;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            // This runs at once whether or not the root is attached; the library, when the root is
            // not attached to a window, waits for it to be attached first.
            executePendingBindings();
        }
    };
    private boolean pendingRebind;
    private boolean executing;
    private ViewDataBinding containingBinding;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver startObserver;

    /**
     * The bindingComponent argument is dropped and the thread is not checked; the library keeps
     * the component and throws IllegalStateException when the creating thread has no Looper.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.rootView = root;
        this.localFieldListeners = new Object[localFieldCount];
    }

    public View getRoot() {
        return rootView;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Runs the pending bindings now; an included binding runs through the binding that holds it. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Posts one rebind to the main looper; with a lifecycle owner that is not started, it waits for the start. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // This stub always posts a Runnable to a main-looper Handler; the library posts a
        // Choreographer frame callback on the thread that created the binding.
        mainHandler.post(rebindRunnable);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                startObserver = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_START) {
                            executePendingBindings();
                        }
                    }
                };
            }
            owner.getLifecycle().addObserver(startObserver);
        }
        for (Object listener : localFieldListeners) {
            if (listener instanceof LiveDataListener) {
                ((LiveDataListener) listener).setOwner(owner);
            }
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /**
     * Roots are recorded only in this weak map and no tag is set on the view; the library stores
     * the binding as the view's R.id.dataBinding tag.
     */
    protected void setRootTag(View view) {
        BOUND_ROOTS.put(view, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            BOUND_ROOTS.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : BOUND_ROOTS.get(view);
    }

    /** Watches an Observable in the given slot; a change that onFieldChange accepts rebinds. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Object current = localFieldListeners[localFieldId];
        if (current instanceof ObservableListener && ((ObservableListener) current).target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        // A null observable returns true even for an empty slot; the library returns true there
        // only when it removes a listener.
        if (observable != null) {
            ObservableListener listener = new ObservableListener(localFieldId, observable);
            localFieldListeners[localFieldId] = listener;
            observable.addOnPropertyChangedCallback(listener);
        }
        return true;
    }

    /** Watches a LiveData in the given slot while the lifecycle owner is active; a change rebinds. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        Object current = localFieldListeners[localFieldId];
        if (current instanceof LiveDataListener && ((LiveDataListener) current).target == liveData) {
            return false;
        }
        unregisterFrom(localFieldId);
        // As with an Observable, a null LiveData returns true even for an empty slot, unlike the
        // library.
        if (liveData != null) {
            LiveDataListener listener = new LiveDataListener(localFieldId, liveData);
            localFieldListeners[localFieldId] = listener;
            // If the owner is already started, observe may hand the current value straight to
            // onChanged, so a change is handled during registration; the library ignores changes
            // raised while it registers a LiveData.
            listener.setOwner(lifecycleOwner);
        }
        return true;
    }

    private void unregisterFrom(int localFieldId) {
        Object current = localFieldListeners[localFieldId];
        if (current instanceof ObservableListener) {
            ObservableListener listener = (ObservableListener) current;
            listener.target.removeOnPropertyChangedCallback(listener);
        } else if (current instanceof LiveDataListener) {
            ((LiveDataListener) current).setOwner(null);
        }
        localFieldListeners[localFieldId] = null;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * The listener holds its binding strongly, so a watched Observable keeps the binding
     * reachable; the library's listeners reach the binding through weak references.
     */
    private final class ObservableListener extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        ObservableListener(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            handleFieldChange(localFieldId, sender, propertyId);
        }
    }

    private final class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;
        private LifecycleOwner observingOwner;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void setOwner(LifecycleOwner owner) {
            if (observingOwner != null) {
                target.removeObserver(this);
            }
            observingOwner = owner;
            if (owner != null) {
                ((LiveData<Object>) target).observe(owner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    protected static <T> T getFromArray(T[] array, int index) {
        return array == null || index < 0 || index >= array.length ? null : array[index];
    }

    /**
     * Collects the bound views of a layout: slot N of the result holds the view tagged layout/<name>_N
     * (root level) or binding_N, the view whose id viewsWithIds maps to N, or the binding of a layout
     * that includes lists for N.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int slot = -1;
        if (isRoot && tagText != null && tagText.startsWith(LAYOUT_TAG_PREFIX)) {
            slot = trailingNumber(tagText, tagText.lastIndexOf('_') + 1);
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            slot = trailingNumber(tagText, BINDING_TAG_PREFIX.length());
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idSlot = viewsWithIds.get(view.getId(), -1);
            if (idSlot >= 0 && bindings[idSlot] == null) {
                bindings[idSlot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int includeSet = includes != null && slot >= 0 ? slot : -1;
        String[] layouts = includeSet >= 0 ? includes.layouts[includeSet] : null;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int found = layouts == null ? -1 : findInclude(layouts, nextInclude, child.getTag());
            if (found < 0) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                continue;
            }
            nextInclude = found + 1;
            int includedSlot = includes.indexes[includeSet][found];
            int layoutId = includes.layoutIds[includeSet][found];
            // An included <merge> layout adds several root views, tagged layout/<name>_N one after another.
            String prefix = LAYOUT_TAG_PREFIX + layouts[found] + "_";
            int end = i + 1;
            while (end < group.getChildCount() && isLayoutTag(group.getChildAt(end).getTag(), prefix)) {
                end++;
            }
            if (bindings[includedSlot] == null) {
                if (end - i == 1) {
                    bindings[includedSlot] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                } else {
                    View[] roots = new View[end - i];
                    for (int r = 0; r < roots.length; r++) {
                        roots[r] = group.getChildAt(i + r);
                    }
                    bindings[includedSlot] = DataBindingUtil.bind(bindingComponent, roots, layoutId);
                }
            }
            i = end - 1;
        }
    }

    private static int findInclude(String[] layouts, int from, Object tag) {
        if (!(tag instanceof String)) {
            return -1;
        }
        for (int j = from; j < layouts.length; j++) {
            if (tag.equals(LAYOUT_TAG_PREFIX + layouts[j] + "_0")) {
                return j;
            }
        }
        return -1;
    }

    private static boolean isLayoutTag(Object tag, String prefix) {
        return tag instanceof String && ((String) tag).startsWith(prefix)
                && trailingNumber((String) tag, prefix.length()) > 0;
    }

    private static int trailingNumber(String text, int start) {
        if (start <= 0 || start >= text.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** The layouts included directly below each tagged parent slot, in the order they appear. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
