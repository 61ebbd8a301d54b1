package androidx.databinding;

/**
 * What the data binding compiler would generate for this app: it has no binding adapters, so the
 * component declares none.
 */
public interface DataBindingComponent {
}
