/*
 * Visitor-style contract for reading a class's binary metadata. An implementation exposes the
 * class header, id and location, and feeds annotations and members from a byte array to visitors.
 * Annotation arguments go to an ArgumentVisitor, which hands out nested visitors for
 * annotation-valued and array-valued arguments. ArrayArgumentVisitor receives unnamed elements,
 * and both argument visitors have a visitEnd call.
 */
package teldeza;

public interface NetworkProtocol {
    ClassHeader getClassHeader();

    void loadClassAnnotations(AnnotationVisitor visitor, byte[] data);

    void visitMembers(MemberVisitor visitor, byte[] data);

    ClassId getClassId();

    String getLocation();

    public interface MethodAnnotationVisitor extends AnnotationVisitor {
    }

    public interface AnnotationVisitor {
        ArgumentVisitor visitAnnotation(ClassId classId, OwnerClass source);
    }

    public interface MemberVisitor {
    }

    public interface ArrayArgumentVisitor {
        void visitEnd();

        NetworkProtocol.ArgumentVisitor visitAnnotation(ClassId classId);

        void visitClassLiteral(ClassLiteral value);

        void visit(Object value);

        void visitEnum(ClassId enumClassId, ArgumentKey entryName);
    }

    public interface ArgumentVisitor {
        void visitEnd();

        void visitClassLiteral(ArgumentKey name, ClassLiteral value);

        NetworkProtocol.ArgumentVisitor visitAnnotation(ArgumentKey name, ClassId classId);

        void visit(ArgumentKey name, Object value);

        void visitEnum(ArgumentKey name, ClassId enumClassId, ArgumentKey entryName);

        NetworkProtocol.ArrayArgumentVisitor visitArray(ArgumentKey name);
    }
}
