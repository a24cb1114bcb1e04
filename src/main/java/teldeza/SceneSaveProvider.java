/*
 * Provider that builds a new SaveSceneRequest on each get(), from a save-scene use case and a
 * bitmap controller taken from their providers.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import javax.inject.Provider;

public final class SceneSaveProvider implements Provider {
	public final PlaceholderHolder sceneModule;
	public final Provider<SaveSceneUseCase> saveScene;
	public final Provider<HueSceneBitmapController> bitmapController;

	public SceneSaveProvider(PlaceholderHolder sceneModule, Provider<SaveSceneUseCase> saveScene,
			Provider<HueSceneBitmapController> bitmapController) {
		this.sceneModule = sceneModule;
		this.saveScene = saveScene;
		this.bitmapController = bitmapController;
	}

	@Override
	public Object get() {
		PlaceholderHolder sceneModule = this.sceneModule;
		SaveSceneUseCase saveSceneUseCase = this.saveScene.get();
		HueSceneBitmapController controller = this.bitmapController.get();
		Objects.requireNonNull(sceneModule);
		// Each fetched dependency is checked before construction, so a provider that returns null
		// fails here, naming the parameter, rather than inside SaveSceneRequest.
		Intrinsics.checkNotNullParameter(saveSceneUseCase, "saveScene");
		Intrinsics.checkNotNullParameter(controller, "hueSceneBitmapController");
		return new SaveSceneRequest(saveSceneUseCase, controller);
	}
}
