// Stand-in for the interface that data binding's annotation processor generates in each app (no
// processor runs here): it names no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
