// Stand-in for the AndroidX data binding runtime: the component interface generated bindings receive.
package androidx.databinding;

public interface DataBindingComponent {
}
