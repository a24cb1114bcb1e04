/*
 * Parses protocol-buffer style messages from byte streams, with the concrete parser supplying
 * parsePartialFromCoded. parsePartialFrom wraps the stream in a CodedInput, parses it, and
 * requires the input to end on tag 0. parseDelimitedFrom first reads a varint length prefix and
 * limits the stream to that many bytes. It then parses partially and passes the result to
 * checkInitialized, which rejects messages whose required fields are unset. When a parse fails,
 * the partly built message is attached to the thrown exception as unfinishedMessage.
 */
package teldeza;

import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractParser<MessageType extends ProtoMessage> implements MessageParser<MessageType> {
    static {
        ExtensionRegistry registry = ExtensionRegistry.DEFAULT;
    }

    /**
     * A null message passes through unchanged; an uninitialized one raises
     * ProtocolBufferException, which carries the error text and the message itself.
     */
    public final MessageType checkInitialized(MessageType message) throws ProtocolBufferException {
        if (message != null && !message.isInitialized()) {
            RuntimeException exception;
            if (message instanceof AbstractMessage) {
                exception = new UninitializedMessageError();
            } else {
                exception = new UninitializedMessageError();
            }
            ProtocolBufferException error = new ProtocolBufferException(exception.getMessage());
            error.unfinishedMessage = message;
            throw error;
        }
        return message;
    }

    public MessageType parsePartialFrom(InputStream input, ExtensionRegistry extensionRegistry) throws ProtocolBufferException {
        CodedInput codedInput = new CodedInput(input);
        MessageType message = parsePartialFromCoded(codedInput, extensionRegistry);
        try {
            // The last tag read must be 0, meaning the input ended cleanly rather than on an
            // end-group tag; on a mismatch the parsed message still travels with the exception.
            codedInput.checkLastTag(0);
            return message;
        } catch (ProtocolBufferException e) {
            e.unfinishedMessage = message;
            throw e;
        }
    }

    public Object parseDelimitedFrom(InputStream input, ExtensionRegistry extensionRegistry) throws ProtocolBufferException {
        int firstByte;
        int size;
        try {
            firstByte = input.read();
            // End of stream before any byte means there are no more messages, so null is returned
            // instead of an error.
            if (firstByte == -1) {
                return null;
            }
            // A clear high bit means a one-byte length, e.g. 0x05 gives size 5.
            if ((firstByte & 128) == 0) {
                size = firstByte;
            } else {
                // Reads the rest of the varint length prefix
                int shift = 7;
                // Example: bytes 0xAC 0x02 give 0x2C | (0x02 << 7) = 300.
                int result = firstByte & 127;
                readLoop:
                while (true) {
                    // Within 32 bits, each byte adds its low 7 bits at the current shift, and a
                    // clear high bit ends the length.
                    if (shift < 32) {
                        int readUnsignedByte = input.read();
                        if (readUnsignedByte == -1) {
                            throw ProtocolBufferException.truncatedMessage();
                        }
                        result |= (readUnsignedByte & 127) << shift;
                        if ((readUnsignedByte & 128) == 0) {
                            break;
                        }
                        shift += 7;
                    } else {
                        // Bytes beyond 32 bits are read and discarded
                        for (; shift < 64; shift += 7) {
                            int discarded = input.read();
                            if (discarded == -1) {
                                throw ProtocolBufferException.truncatedMessage();
                            }
                            if ((discarded & 128) == 0) {
                                break readLoop;
                            }
                        }
                        throw new ProtocolBufferException("CodedInputStream encountered a malformed varint.");
                    }
                }
                size = result;
            }
        } catch (IOException e) {
            throw new ProtocolBufferException(e.getMessage());
        }
        // LimitedInputStream stops reading after size bytes, so bytes of a following delimited
        // message stay in the stream.
        return checkInitialized(parsePartialFrom(new AbstractMessage.Builder.LimitedInputStream(input, size), extensionRegistry));
    }
}
