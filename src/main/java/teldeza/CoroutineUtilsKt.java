/*
 * Reads the kotlinx.coroutines.scheduler system property once, when the class loads.
 * addDefaultDispatcher merges a scope's context with an extra context and adds the default
 * dispatcher when needed. saveCallerContext walks a continuation's caller frames to find a
 * CallerContextHolder and records a context and value in it.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineUtilsKt {

   public static final boolean useCoroutineScheduler;

   static {
      String property = Coroutines.systemProp("kotlinx.coroutines.scheduler");
      boolean enabled;
      // unset, empty or "on" enable the scheduler, "off" disables it
      if (property == null) {
         enabled = true;
      } else {
         switch (property) {
            case "":
            case "on":
               enabled = true;
               break;
            case "off":
               enabled = false;
               break;
            default:
               String message = "System property 'kotlinx.coroutines.scheduler' has unrecognized value '" + property + "'";
               // Any other value makes class initialisation fail, so this class cannot be used
               // until the property is corrected.
               throw new IllegalStateException(message.toString());
         }
      }
      useCoroutineScheduler = enabled;
   }

   public static final CoroutineContext addDefaultDispatcher(CoroutineScope scope,
                                                             CoroutineContext context) {
      CoroutineContext combined = scope.getCoroutineContext().plus(context);
      DispatcherHolder dispatcherHolder = DispatcherHolder.INSTANCE;
      CoroutineDispatcherBase defaultDispatcher = DispatcherHolder.defaultDispatcher;
      // The dispatcher is added only when the merged context is not itself the default dispatcher
      // and holds no element under ActionHandler.Key.
      return combined != defaultDispatcher && combined.get(ActionHandler.Key.INSTANCE) == null
         ? combined.plus(defaultDispatcher) : combined;
   }

   public static final CallerContextHolder<?> saveCallerContext(Continuation<?> continuation,
                                                                CoroutineContext context,
                                                                Object value) {
      // Returns null unless the continuation is a StackFrame and the context carries a
      // CallerContextElement.
      if (!(continuation instanceof StackFrame)) {
         return null;
      }
      if (context.get(CallerContextElement.Key) == null) {
         return null;
      }
      StackFrame frame = (StackFrame) continuation;
      CallerContextHolder holder = null;
      // Checking starts at the caller of the given frame, not the frame itself, and stops at null
      // or at a StopMarker without looking past it.
      while (frame != null && !(frame instanceof StopMarker)) {
         frame = frame.getCallerFrame();
         if (frame instanceof CallerContextHolder) {
            holder = (CallerContextHolder) frame;
            break;
         }
      }
      // Only the first holder found is updated; when none is found, nothing is stored and null is
      // returned.
      if (holder != null) {
         holder.context = context;
         holder.value = value;
      }
      return holder;
   }
}
