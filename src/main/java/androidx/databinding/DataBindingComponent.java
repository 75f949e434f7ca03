package androidx.databinding;

/** What the data-binding compiler writes: the app declares no binding adapters that need instances. */
public interface DataBindingComponent {
}
