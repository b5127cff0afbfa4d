package android.databinding;

/**
 * STAND-IN for the data-binding DataBindingComponent, which the build tool generates in each app
 * and library 1.3.1 does not ship. The app's bindings use it only as a type; the app has no
 * binding adapters of its own, so it declares nothing.
 */
public interface DataBindingComponent {
}
