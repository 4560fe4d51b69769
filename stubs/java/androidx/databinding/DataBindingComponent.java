// Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler generates
// into each app (it is in no artifact): the app has no instance binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
