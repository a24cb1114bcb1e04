/*
 * Observes a bitmap and fits it to the screen for scene creation. It scales the image to a square
 * whose side is 70% of the shorter screen side. It stores the scaled image as the view model's
 * picture, then passes false to setMainVisible and loads the same image into the crop view. It
 * reads the fragment's stateHolder, viewModel, binding and logger each time. An uninitialized
 * stateHolder, viewModel or logger throws UninitializedPropertyAccessException.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import app.fenlalia.ui_scenedetail.CreateSceneFragment;

import com.canhub.cropper.CropImageView;

import java.io.IOException;
import androidx.lifecycle.Observer;

public final class BitmapLoadCallback implements Observer {
   /**
    * The fragment that owns every piece of state this callback reads or updates; a value that
    * arrives before its lateinit fields are set fails.
    */
   public final CreateSceneFragment sceneFragment;

   @Override
   public final void onChanged(Object value) {
      CreateSceneFragment sceneFragment = this.sceneFragment;
      // The observed value must be a Bitmap, or the cast throws ClassCastException; a null value
      // fails the non-null check that follows.
      Bitmap bitmap = (Bitmap)value;
      int zeroConstant = CreateSceneFragment.ZERO_CONSTANT;
      Intrinsics.checkNotNullParameter(sceneFragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");

      try {
         if (false) {
            throw (IOException)null;
         } else {
            ScreenUtils screenUtils = sceneFragment.stateHolder;
            if (screenUtils == null) {
               Intrinsics.throwUninitializedPropertyAccessException("screenUtils");
               throw null;
            } else {
               // The display metrics are read again on every emission, so a rotation between
               // emissions gives a different target size.
               int widthPixels = screenUtils.context.getResources().getDisplayMetrics().widthPixels;
               ScreenUtils screenUtils2 = sceneFragment.stateHolder;
               if (screenUtils2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("screenUtils");
                  throw null;
               } else {
                  // Square image with 70% of the shorter screen side
                  int maxSize = (int)(Math.min(widthPixels, screenUtils2.context.getResources().getDisplayMetrics().heightPixels) * 0.7);
                  Intrinsics.checkNotNullParameter(bitmap, "image");
                  // For example, on a 1080x2340 screen min(1080, 2340) * 0.7 = 756.0, so the
                  // result is a filtered 756x756 bitmap; a non-square source is stretched, because
                  // width and height both get the same size.
                  Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, maxSize, maxSize, true);
                  Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(image, maxSize, maxSize, true)");
                  SceneDetailViewModel viewModel = sceneFragment.viewModel;
                  if (viewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                     throw null;
                  } else {
                     Intrinsics.checkNotNullParameter(scaledBitmap, "bitmap");
                     // The scaled picture is the scene's picture; the crop below gives its thumbnail.
                     viewModel.setPicture(scaledBitmap);

                     sceneFragment.setMainVisible(false);
                     // A null binding or crop view only skips showing the image; the view model
                     // already holds the picture.
                     CreateSceneBinding binding = (CreateSceneBinding)sceneFragment.getBinding();
                     if (binding != null) {
                        CropImageView view = binding.cropView;
                        if (view != null) {
                           view.setImageBitmap(scaledBitmap);
                        }
                     }

                  }
               }
            }
         }
      } catch (IOException e) {
         // If the logger is not initialized, the catch block throws
         // UninitializedPropertyAccessException instead of logging.
         Logger3 logger = sceneFragment.logger;
         if (logger != null) {
            logger.error(e);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
         }
      }
   }

   public BitmapLoadCallback(CreateSceneFragment sceneFragment) {
      this.sceneFragment = sceneFragment;
   }
}
