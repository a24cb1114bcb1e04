package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

/**
 * Each get builds a new SaveSceneRequest from the current use case and bitmap controller.
 */
public final class SceneSaveProvider implements Provider2 {
	public final PlaceholderHolder sceneModule;
	public final ValueProvider<SaveSceneUseCase> saveScene;
	public final ValueProvider<HueSceneBitmapController> bitmapController;

	public SceneSaveProvider(PlaceholderHolder sceneModule, ValueProvider<SaveSceneUseCase> saveScene,
			ValueProvider<HueSceneBitmapController> bitmapController) {
		this.sceneModule = sceneModule;
		this.saveScene = saveScene;
		this.bitmapController = bitmapController;
	}

	@Override
	public Object get() {
		PlaceholderHolder sceneModule = this.sceneModule;
		SaveSceneUseCase saveSceneUseCase = this.saveScene.get();
		HueSceneBitmapController controller = this.bitmapController.get();
		// The module is only null-checked and is not passed to the request.
		Objects.requireNonNull(sceneModule);
		Intrinsics.checkNotNullParameter(saveSceneUseCase, "saveScene");
		Intrinsics.checkNotNullParameter(controller, "hueSceneBitmapController");
		return new SaveSceneRequest(saveSceneUseCase, controller);
	}
}
