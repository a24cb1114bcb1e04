/*
 * Writes the source's toString text as UTF-8 bytes to the file named in the store's state, opened
 * through the state's Android context. Mode 0 is Context.MODE_PRIVATE, which replaces any existing
 * contents. call returns null and lets an IOException reach whoever runs the task.
 */
package teldeza;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class WriteFileTask implements Callable {
    public final FileStore fileStore;
    public final BridgeJsonSource source;

    @Override
    public final Object call() throws IOException {
        FileStore fileStore = this.fileStore;
        BridgeJsonSource source = this.source;
        FileStoreState fileStoreState = fileStore.state;
        // Locking the shared state keeps two tasks for the same store from writing the file at
        // once; source.toString also runs inside the lock.
        synchronized (fileStoreState) {
            FileOutputStream openFileOutput = fileStoreState.context.openFileOutput(fileStoreState.fileName, 0);
            try {
                openFileOutput.write(source.toString().getBytes("UTF-8"));
            } finally {
                // The stream is closed even when write throws.
                openFileOutput.close();
            }
        }
        return null;
    }

    public WriteFileTask(FileStore fileStore, BridgeJsonSource source) {
        this.fileStore = fileStore;
        this.source = source;
    }
}
