/*
 * A use case that switches a list of lights on or off through the LightRepository, which it takes
 * from a Lazy only when doWork runs. getDispatcher reports the I/O dispatcher taken from
 * CoroutineDispatchers. Params carries the lights, the target power state and the event source,
 * and has value equality.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import dagger.Lazy;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SetLightsUseCase extends UseCase {
    public final CoroutineDispatcher dispatcher;
    public final Lazy<LightRepository> lightRepository;
    
    public SetLightsUseCase(Lazy<LightRepository> hueLightRepository, CoroutineDispatchers dispatchers) {
        super(false);
        Intrinsics.checkNotNullParameter(hueLightRepository, "hueLightRepository");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");

        lightRepository = hueLightRepository;
        dispatcher = dispatchers.io;
    }

    @Override
    public Object doWork(Object input, Continuation continuation) {
        Params params = (Params)input;
        // Reading the Lazy here keeps repository lookup out of the constructor.
        LightRepository sceneRepository = lightRepository.get();
        
        // The repository's suspend result, or the coroutine suspension marker, is returned
        // straight to the caller with the given continuation.
        return sceneRepository.setLightPowerState(params.lights, params.setOn, params.source, continuation);
    }

    @Override
    public CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }

    public static final class Params {
        public final List<Light> lights;

        public final boolean setOn;

        public final EventSource source;

        public Params(List<? extends Light> lights, boolean setOn, EventSource source) {
            Intrinsics.checkNotNullParameter(lights, "lights");
            Intrinsics.checkNotNullParameter(source, "source");

            // This is an unchecked cast; the list is kept as it was passed.
            this.lights = (List<Light>) lights;
            this.setOn = setOn;
            this.source = source;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Params)) {
                return false;
            }
            Params otherParams = (Params)other;
            
            if (Intrinsics.areEqual(lights, otherParams.lights) == false) {
                return false;
            }
            if (setOn != otherParams.setOn) {
                return false;
            }

            // source is compared by reference with ==, while lights uses list equality.
            return source == otherParams.source;
        }

        @Override
        public int hashCode() {
            int result = lights.hashCode();
            result = result * 31 + (setOn ? 1 : 0);

            // Example: lights hashing to 7, setOn true and a source hashing to 3 give (7*31 +
            // 1)*31 + 3 = 6761.
            return result * 31 + source.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Params(lights=");
            sb.append(lights);
            sb.append(", setOn=");
            sb.append(setOn);
            sb.append(", source=");
            sb.append(source);
            sb.append(')');
            return sb.toString();
        }
    }
}
