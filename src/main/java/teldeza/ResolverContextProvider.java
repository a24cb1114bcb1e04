/*
 * Builds a fresh ResolverContext2 on demand. It derives the new context from an outer one and the
 * given owner. Every resolver component is copied except the cache, which ResolverEmptyHolder.a
 * replaces. The outer type parameter resolver, nullability qualifiers, containing declaration and
 * w are kept unchanged. Nothing is cached here, so each invoke() builds a new set of context
 * objects.
 */
package teldeza;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import kotlin.jvm.internal.Lambda;

public final class ResolverContextProvider extends Lambda implements Function0 {
   public final ResolverContext2 outerContext;
   public final ClassDescriptor containingOwner;

   @Override
   public Object invoke() {
      return c();
   }

   public Object c() {
      ResolverContext2 outerContext = this.outerContext;
      ResolverEmptyHolder emptyHolder = ResolverEmptyHolder.a;
      Intrinsics.checkNotNullExpressionValue(emptyHolder, "EMPTY");
      ClassDescriptor containingOwner = this.containingOwner;
      // A null outerContext fails here with NullPointerException, before any of its fields are
      // read.
      Objects.requireNonNull(outerContext);
      Intrinsics.checkNotNullParameter(emptyHolder, "javaResolverCache");
      ResolverContext resolverContext = outerContext.y;
      ResolverComponents components = resolverContext.a;
      Objects.requireNonNull(components);
      Intrinsics.checkNotNullParameter(emptyHolder, "javaResolverCache");
      // The components are read field by field; g is never read because its constructor slot, the
      // seventh, receives emptyHolder.
      zA0 a = components.a;
      Zs0 b = components.b;
      Dv0 c = components.c;
      wv0 d = components.d;
      vt0 e = components.e;
      Fz0 f = components.f;
      rt0 h = components.h;
      Sy0 i = components.i;
      uu0 j = components.j;
      Nt0 k = components.k;
      Jv0 l = components.l;
      pq0 m = components.m;
      Fs0 n = components.n;
      Vp0 o = components.o;
      Qo0 p = components.p;
      Ls0 q = components.q;
      iv0 r = components.r;
      at0 s = components.s;
      It0 t = components.t;
      RB0 u = components.u;
      cD0 v = components.v;
      // Same components, with the empty resolver cache in place of the original one
      ResolverComponents resolverComponents = new ResolverComponents(a, b, c, d, e, f, emptyHolder, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v);
      Intrinsics.checkNotNullParameter(resolverContext, "<this>");
      Intrinsics.checkNotNullParameter(resolverComponents, "components");
      TypeParameterResolver typeParameterResolver = resolverContext.b;
      Nk0<NullabilityQualifiers> qualifiers = resolverContext.c;
      // Only the components differ from the outer ResolverContext; the resolver and qualifiers are
      // shared, not rebuilt.
      ResolverContext resolverContext2 = new ResolverContext(resolverComponents, typeParameterResolver, qualifiers);
      // The containing declaration comes from outerContext.d() and must be non-null, or the check
      // below throws.
      Fp0 containingDeclaration = outerContext.d();
      Intrinsics.checkNotNullExpressionValue(containingDeclaration, "containingDeclaration");
      ClassFileBinary w = outerContext.w;
      // The owner passed to the constructor becomes the fourth argument, next to the outer
      // context's w.
      return new ResolverContext2(resolverContext2, containingDeclaration, w, containingOwner);
   }

   public ResolverContextProvider(ResolverContext2 outerContext, ClassDescriptor containingOwner) {
      // Arity 0 matches Function0, so invoke() takes no arguments.
      super(0);
      this.outerContext = outerContext;
      this.containingOwner = containingOwner;
   }
}
