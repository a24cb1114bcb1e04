package teldeza;

/**
 * processImage is the suspending call of SuspendImageEditor, with its result delivered as a
 * ReturnCode.
 */
public interface ImageEditor extends SuspendImageEditor {
}
