/*
 * One-argument function that turns a RenderableDescriptor into text by joining the shared
 * renderer's output and the descriptor's label.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DescriptorRenderLambda extends Lambda implements Function1 {
   public static final DescriptorRenderLambda INSTANCE = new DescriptorRenderLambda();

   public DescriptorRenderLambda() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      RenderableDescriptor descriptor = (RenderableDescriptor) o;
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      // Example: rendered text R and label text L give "R | L".
      return Formatter.renderer.render(descriptor) + " | " + DescriptorLabels.label(descriptor).text();
   }
}
