/*
 * Firebase value encoder that writes a Boolean by adding it to the ValueEncoderContext; INSTANCE
 * is one shared encoder that holds no state.
 */
package teldeza;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import java.io.IOException;

public final class BooleanEncoder implements ValueEncoder {
  public static final BooleanEncoder INSTANCE = new BooleanEncoder();

  @Override
  public final void encode(Object obj, Object encoderContext)
      throws IOException {
    // Both casts throw ClassCastException if an argument has another type.
    Boolean value = (Boolean) obj;
    ValueEncoderContext valueEncoderContext = (ValueEncoderContext) encoderContext;
    valueEncoderContext.add(value);
  }
}
