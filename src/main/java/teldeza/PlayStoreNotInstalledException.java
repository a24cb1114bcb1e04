package teldeza;

/**
 * Exception thrown when the Play Store app on the device isn't installed or isn't the official version.
 */
public final class PlayStoreNotInstalledException extends AppException {

    /**
     * The message is fixed, and no constructor accepts a cause.
     */
    public PlayStoreNotInstalledException() {
        super("Play Store app is either not installed or not the official version");
    }

}// end class
