package teldeza;

import androidx.databinding.BaseObservable;

/** A model whose properties the bindings observe (notifyPropertyChanged with the property's id). */
public class ObservableModel extends BaseObservable {
}
