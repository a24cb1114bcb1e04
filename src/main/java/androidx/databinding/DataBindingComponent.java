package androidx.databinding;

/**
 * The binding component that the data-binding compiler generates for the app. The app has no
 * binding adapters that need an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
