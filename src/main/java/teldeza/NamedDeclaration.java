/*
 * A base class for declarations that expose an ArgumentKey name through Named2.getName(). The name
 * is fixed once in the constructor.
 */
package teldeza;

public abstract class NamedDeclaration implements Named2 {

    public final ArgumentKey name;

    public NamedDeclaration(ArgumentKey name) {
        this.name = name;
    }

    @Override
    public ArgumentKey getName() {
        return this.name;
    }
}
