/*
 * Builds a composite lookup over two factories and keeps it in field b. The first factory is
 * qh0.a. The second is found by reflection as
 * com.google.protobuf.DescriptorMessageInfoFactory.getInstance() and falls back to the static
 * factory a if that lookup fails. The composite asks each factory in array order whether it
 * handles a class and delegates to the first that says yes, so qh0.a always has priority.
 */
package teldeza;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class Dh0 implements Zh0 {
    /**
     * Reports support for no type, so the composite never selects it, and its a method is
     * unreachable through b.
     */
    public static final Kh0 a = new Kh0() {
        @Override
        public Jh0 a(Class<?> type) {
            throw new IllegalStateException("This should never be called.");
        }

        @Override
        public boolean b(Class<?> type) {
            return false;
        }
    };
    public final Kh0 b;

    /**
     * Composite over an array of factories whose order decides precedence.
     */
    public static class b implements Kh0 {
        public Kh0[] a;

        public b(Kh0... factories) {
            this.a = factories;
        }

        /**
         * True as soon as any factory accepts the type; with an empty array it is false.
         */
        @Override
        public boolean b(Class<?> type) {
            Kh0[] factories = this.a;
            for (Kh0 factory : factories) {
                if (factory.b(type)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Delegates to the first factory whose b accepts the type. If none accepts it, including
         * with an empty array, it throws naming the class.
         */
        @Override
        public Jh0 a(Class<?> type) {
            Kh0[] factories = this.a;
            for (Kh0 factory : factories) {
                if (factory.b(type)) {
                    return factory.a(type);
                }
            }
            throw new UnsupportedOperationException(StringBuilders.of("No factory is available for message type: ")
                    .append(type.getName()).toString());
        }
    }

    /**
     * Every exception from the reflective lookup is swallowed below, so a missing class or method
     * leaves the fallback in slot 1.
     */
    public Dh0() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Kh0 messageInfoFactory;
        messageInfoFactory = qh0.a;
        Kh0[] factories = new Kh0[2];
        factories[0] = messageInfoFactory;
        Kh0 messageInfoFactory2 = a;

        try {
            // getInstance is invoked with a null receiver, as a static method.
            messageInfoFactory2 = (Kh0) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                    .getDeclaredMethod("getInstance")
                    .invoke(null);
        } catch (Exception e) {
            // falls back to the empty factory
        }

        // This slot holds either the reflected factory or the empty fallback, and is never null.
        factories[1] = messageInfoFactory2;
        b composite = new b(factories);
        // read only so that th0 gets initialized
        Charset charset = th0.a;
        this.b = composite;
    }
}
