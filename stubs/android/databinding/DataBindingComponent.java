/*
 * Stand-in for android.databinding.DataBindingComponent, which the data binding compiler of 1.x
 * generates into the app (the library aar only names it). The app's binding adapters are all
 * static, so the component has no members; bindings carry it through to ViewDataBinding.
 */
package android.databinding;

public interface DataBindingComponent {
}
