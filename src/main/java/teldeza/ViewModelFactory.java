package teldeza;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import java.util.Map;
import javax.inject.Provider;

/**
 * Hands a screen the view models of its component, keyed by view model class (the holders' view
 * model map, also named MapFactory). A class missing from the map is an error of the component.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
  public final Map<Class<?>, Provider<?>> viewModels;

  public ViewModelFactory(Map<Class<?>, Provider<?>> viewModels) {
    this.viewModels = viewModels;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Provider<?> provider = viewModels.get(modelClass);
    if (provider == null) {
      throw new IllegalArgumentException("No view model bound for " + modelClass.getName());
    }
    return (T) provider.get();
  }
}
