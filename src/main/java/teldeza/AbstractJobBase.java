package teldeza;

/**
 * Declares no members; subclasses get their behavior from ListNodeBase and Disposable.
 */
public abstract class AbstractJobBase extends ListNodeBase
        implements Disposable {
}
