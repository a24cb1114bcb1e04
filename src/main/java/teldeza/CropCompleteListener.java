/*
 * Finishes an image crop on the scene-creation screen. When the crop view reports completion, it
 * reads the cropped bitmap and the view's crop rectangle. If the fragment's view model already
 * holds a picture, it stores a 100x100 thumbnail plus those bounds with it. In every case it then
 * sets the view model to the custom color mode and flags the crop as finished on the fragment.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.Rect;

import app.fenlalia.ui_scenedetail.CreateSceneFragment;

import com.canhub.cropper.CropImageView;

public final class CropCompleteListener implements CropImageView.OnCropImageCompleteListener {
    public final CreateSceneFragment fragment;

    public CropCompleteListener(CreateSceneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCropImageComplete(CropImageView cropImageView, CropImageView.CropResult result) {
        CreateSceneFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "result");
        SceneDetailViewModel viewModel = fragment.viewModel;
        // The view model is a late-initialised property of the fragment. If the crop completes
        // before it is set, the call below throws, so the following throw is never reached.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Bitmap croppedBitmap = result.getBitmap(fragment.requireContext());
        Intrinsics.checkNotNullExpressionValue(croppedBitmap, "cropResult.bitmap");
        Rect rect = ((CreateSceneBinding) fragment.requireBinding()).cropView.getCropRect();
        Intrinsics.checkNotNullExpressionValue(rect, "requireBinding().cropImageView.cropRect");
        Intrinsics.checkNotNullParameter(croppedBitmap, "croppedBitmap");
        Intrinsics.checkNotNullParameter(rect, "cropRect");
        // With no picture held, the thumbnail and bounds are dropped, yet the mode change and the
        // finished flag below still run.
        Bitmap draft = viewModel.getPicture();
        if (draft != null) {
            Intrinsics.checkNotNullParameter(croppedBitmap, "image");
            // Keep only a small thumbnail of the cropped image.
            Bitmap bitmap = Bitmap.createScaledBitmap(croppedBitmap, 100, 100, true);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(image, maxSize, maxSize, true)");
            // Aspect ratio is not kept: a 400x200 crop is stretched to 100x100.
            // Bounds come from the view's crop rectangle, not from the 100x100 thumbnail.
            viewModel.setPicture(draft, bitmap, new PictureRect(rect.left, rect.top, rect.right, rect.bottom));
        }
        viewModel.updateState(ColorMode.Custom);
        fragment.setCropFinished(true);
    }
}
