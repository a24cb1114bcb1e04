/*
 * Descriptor contract exposing choice and modality plus the actual, data and inline flags.
 */
package teldeza;

public interface ModalityDescriptor extends Descriptor, BaseDescriptor {
    @Override
    ChoiceDescriptor getChoice();

    Modality getModality();

    boolean isActual();

    boolean isData();

    boolean isInline();
}
