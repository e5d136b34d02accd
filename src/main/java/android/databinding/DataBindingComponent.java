package android.databinding;

/**
 * What the data binding compiler generates for this app: the component type passed to every
 * binding. The app's layouts use no binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
