/*
 * Small working replacement of the data-binding runtime interface androidx.databinding.DataBindingComponent
 * (androidx.databinding:databinding-runtime is served by no registry). The app binds with no adapters
 * of its own, so the component has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
