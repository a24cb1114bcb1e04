/*
 * Unpacks a zip archive while its bytes are being written. A ZipHeaderParser cuts each entry
 * header from the stream. Regular file entries are written to files under outputDir. Every other
 * header with its data, and the whole central directory, goes to the ArchiveWriter. The header,
 * remaining, metadataOffset and fileOut fields carry state between write calls, so one entry can
 * span many calls. Once the central directory is reached, every later byte is appended to the
 * writer's metadata.
 */
package teldeza;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ExtractingOutputStream extends OutputStream {

    public final File outputDir;

    public final ArchiveWriter writer;

    public final ZipHeaderParser parser = new ZipHeaderParser();

    public ZipEntryHeader header;

    /**
     * Bytes of the current entry's data still expected; zero means the next bytes start a new
     * header.
     */
    public long remaining;

    /**
     * Stays zero until the central directory is reached, then holds the next metadata write
     * position; being nonzero stops any further header parsing.
     */
    public long metadataOffset;

    public FileOutputStream fileOut;

    public ExtractingOutputStream(File outputDir, ArchiveWriter writer) {
        this.outputDir = outputDir;
        this.writer = writer;
    }

    private File resolveEntryFile(String name) throws IOException {
        // Canonical paths resolve ".." and links, so an entry such as "../x" lands outside and is
        // rejected; the separator suffix keeps "/out2/a" from passing as inside "/out".
        String basePath = new File(this.outputDir, "").getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        File file = new File(this.outputDir, name);
        if (!file.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("Entry is outside of the output directory: " + name);
        }
        return file;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b});
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        long chunk;
        while (length > 0) {
            // Nothing pending for the current entry: read the next header first
            if (this.remaining == 0 && this.metadataOffset == 0) {
                // On -1 the method returns at once, leaving header and counters as they were.
                int consumed = this.parser.parse(buffer, offset, length);
                if (consumed == -1) {
                    return;
                }
                offset += consumed;
                length -= consumed;
                this.header = this.parser.takeHeader();
                ZipEntryHeader entryHeader = this.header;
                if (entryHeader.isCentralDirectory) {
                    this.remaining = 0;
                    this.writer.writeMetadata(entryHeader.headerBytes, entryHeader.headerBytes.length);
                    this.metadataOffset = (long) this.header.headerBytes.length;
                } else if (!entryHeader.isFileEntry() || this.header.isDirectory()) {
                    ZipEntryHeader otherHeader = this.header;
                    byte[] headerBytes = otherHeader.headerBytes;
                    this.writer.writeMetadata(headerBytes, headerBytes.length);
                    this.remaining = this.header.size;
                } else {
                    this.writer.writeFileHeader(this.header.headerBytes);
                    File file = resolveEntryFile(this.header.name);
                    // Parent directories are created first so nested entry names can be opened; a
                    // zero-size entry still gets an empty file, which is closed below once left is
                    // 0.
                    file.getParentFile().mkdirs();
                    this.remaining = this.header.size;
                    this.fileOut = new FileOutputStream(file);
                }
            }
            if (!this.header.isDirectory()) {
                ZipEntryHeader currentHeader = this.header;
                if (currentHeader.isCentralDirectory) {
                    // The central directory has no known length, so the whole rest of the chunk is
                    // taken and the offset grows by that amount.
                    this.writer.writeMetadataAt(this.metadataOffset, buffer, offset, length);
                    this.metadataOffset += (long) length;
                    chunk = (long) length;
                } else if (currentHeader.isFileEntry()) {
                    chunk = (int) Math.min(length, this.remaining);
                    this.fileOut.write(buffer, offset, (int) chunk);
                    long left = this.remaining - chunk;
                    this.remaining = left;
                    if (left == 0) {
                        this.fileOut.close();
                    }
                } else {
                    chunk = (int) Math.min(length, this.remaining);
                    ArchiveWriter archiveWriter = this.writer;
                    // Data is placed relative to the entry's start, after its header: with a
                    // 30-byte header, size 100 and 60 bytes remaining, the chunk goes to offset 30
                    // + 100 - 60 = 70.
                    long entryEnd = ((long) this.header.headerBytes.length) + this.header.size;
                    long left = this.remaining;
                    archiveWriter.writeMetadataAt(entryEnd - left, buffer, offset, (int) chunk);
                    this.remaining = left - chunk;
                }
                offset += (int) chunk;
                length -= (int) chunk;
            }
        }
    }
}
