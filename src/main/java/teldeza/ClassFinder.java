/*
 * Declares three lookups: a class file for a request, the known class names in a package, and a
 * class declaration by fully qualified name. ClassFinderRequest bundles the key for a class-file
 * lookup: a required class id, optional class-file bytes that were already read, and an optional
 * outer class. Its equals, hashCode and toString give it value semantics over those three fields,
 * so two requests built from the same arguments compare equal.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.Set;

public interface ClassFinder {

    /**
     * 按请求查找类
     * @param request 查找请求
     * @return 找到的类
     */
    public abstract KotlinClassFile findClassFile(ClassFinderRequest request);

    /**
     * 返回给定包中声明的类名的集合
     * @param fqName 父包
     */
    public abstract Set<String> getKnownClassNames(FqName fqName);

    /**
     * 按全名查找对应的声明
     * @param classId 全名
     */
    public ClassDescriptorBase findKotlinClass(FqName classId);

    /**
     * 类查找请求
     * @param classId                        要查找的类的id
     * @param previouslyFoundClassFileContent 之前已找到的类文件内容
     * @param outerClass                     外部类(如果有)
     */
    public static final class ClassFinderRequest {

        public final ClassId classId;
        public final byte[] previouslyFoundClassFileContent;
        public final KotlinClassFile outerClass;

        /**
         * Bits in defaultsMask force parameters to their defaults: bit 2 sets the content to null
         * and bit 4 sets outerClass to null, whatever was passed. For example, a mask of 6 leaves
         * only classId. Bit 1 has no effect, because classId is required and is checked for null
         * first.
         */
        public ClassFinderRequest(ClassId classId, byte[] previouslyFoundClassFileContent, KotlinClassFile outerClass, int defaultsMask) {
            Intrinsics.checkNotNullParameter(classId, "classId");
            int contentDefaultBit = defaultsMask & 2;
            KotlinClassFile resolvedOuterClass = (defaultsMask & 4) != 0 ? null : outerClass;
            this.classId = classId;
            this.previouslyFoundClassFileContent = contentDefaultBit != 0 ? null : previouslyFoundClassFileContent;
            this.outerClass = resolvedOuterClass;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClassFinderRequest)) {
                return false;
            }
            ClassFinderRequest classFinderRequest = (ClassFinderRequest) other;
            if (!Intrinsics.areEqual(this.classId, classFinderRequest.classId)) {
                return false;
            }
            // Intrinsics.areEqual delegates to equals, which compares arrays by identity. Two
            // requests are equal here only if they share the same array instance or both hold
            // null.
            if (!Intrinsics.areEqual(this.previouslyFoundClassFileContent, classFinderRequest.previouslyFoundClassFileContent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.outerClass, classFinderRequest.outerClass)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is built as ((h(classId) * 31) + h(content)) * 31 + h(outerClass), with 0
            // for a null field. The bytes are hashed by content through Arrays.hashCode.
            int iHashCode = this.classId.hashCode() * 31;
            byte[] bArr = this.previouslyFoundClassFileContent;
            int iHashCode2 = 0;
            int iHashCode3 = (iHashCode + (bArr == null ? 0 : Arrays.hashCode(bArr))) * 31;
            KotlinClassFile bu = this.outerClass;
            if (bu != null) {
                iHashCode2 = bu.hashCode();
            }
            return iHashCode3 + iHashCode2;
        }

        @Override
        public String toString() {
            // Arrays.toString prints each byte of the content, or "null" when there is no content.
            return "Request(classId=" + this.classId + ", previouslyFoundClassFileContent=" + Arrays.toString(this.previouslyFoundClassFileContent) + ", outerClass=" + this.outerClass + ')';
        }
    }
}
