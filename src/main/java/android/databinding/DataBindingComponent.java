package android.databinding;

/**
 * Data binding 1.x leaves this interface to the app. No layout here uses binding adapters, so it
 * declares none.
 */
public interface DataBindingComponent {
}
