package teldeza;

import com.jalbenix.fenlalia.FenlaLiaApplication;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * The application's component: the builder hands the application to the holder graph
 * (OwnerHolder), which injects it and every activity, fragment, service and receiver.
 */
public final class DaggerApplicationInjectorComponent {
  private DaggerApplicationInjectorComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FenlaLiaApplication application;

    private Builder() {}

    public Builder application(FenlaLiaApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @SuppressWarnings("unchecked")
    public AndroidInjector<FenlaLiaApplication> build() {
      Preconditions.checkBuilderRequirement(application, FenlaLiaApplication.class);
      return new OwnerHolder(new EmptyModule(), new EmptyHolder(), application);
    }
  }
}
