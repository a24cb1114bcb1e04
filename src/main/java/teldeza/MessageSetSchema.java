/*
 * Implements a protobuf-style Schema for messages in MessageSet form, whose only content is
 * unknown fields plus extensions. Every operation reads unknown fields through UnknownFieldSchema
 * and extensions through ExtensionSchema. Merging, equality, size and hash touch extensions only
 * when the message type supports them, which is decided once at construction. Writing emits
 * extensions first, each as a message entry keyed by its field number, and then the unknown
 * fields.
 */
package teldeza;

import java.util.Iterator;
import java.util.Map;

public final class MessageSetSchema<T> implements Schema<T> {
  public final UnknownFieldSchema<?, ?> unknownFieldSchema;
  public final boolean hasExtensions;
  public final ExtensionSchema<?> extensionSchema;
  public final ProcessorApi messageInfo;

  public MessageSetSchema(
      UnknownFieldSchema<?, ?> unknownFieldSchema,
      ExtensionSchema<?> extensionSchema,
      ProcessorApi messageInfo) {
    this.unknownFieldSchema = unknownFieldSchema;
    // Decided once from messageInfo and reused by every method that checks it.
    this.hasExtensions = extensionSchema.hasExtensions(messageInfo);
    this.extensionSchema = extensionSchema;
    this.messageInfo = messageInfo;
  }

  @Override
  public void mergeFrom(T message, T other) {
    UnknownFieldSchema schema = unknownFieldSchema;
    Class<?> generatedMessageClass = SchemaUtil.GENERATED_MESSAGE_CLASS;
    // Stores the merge of both unknown-field sets back on message; other is only read.
    schema.setToMessage(message, schema.merge(schema.getFromMessage(message), schema.getFromMessage(other)));
    if (hasExtensions) {
      SchemaUtil.mergeExtensions(extensionSchema, message, other);
    }
  }

  @Override
  public void writeTo(T message, Writer writer) throws MessageParseException.InvalidDataException {
    FieldSet<?> extensions = extensionSchema.getExtension(message);
    Iterator<?> iterator = extensions.iterator();
    while (iterator.hasNext()) {
      Map.Entry<?, Object> extension = (Map.Entry<?, Object>) iterator.next();
      FieldSet.FieldDescriptor fd = (FieldSet.FieldDescriptor) extension.getKey();
      // A MessageSet item must be a single, unpacked, message-typed extension. Any other extension
      // stops writing with IllegalStateException, after earlier items have already been written.
      if (fd.getLiteJavaType() != JavaType.MESSAGE || fd.isRepeated() || fd.isPacked()) {
        throw new IllegalStateException("Found invalid MessageSet item.");
      }
      if (extension instanceof LazyField.LazyEntry) {
        // lazily parsed values are written as their raw bytes
        ((CodedWriter) writer).writeBytesOrMessage(fd.getNumber(), ((LazyField) ((LazyField.LazyEntry) extension).entry.getValue()).toByteString());
      } else {
        ((CodedWriter) writer).writeBytesOrMessage(fd.getNumber(), extension.getValue());
      }
    }
    UnknownFieldSchema schema = unknownFieldSchema;
    schema.writeTo(schema.getFromMessage(message), writer);
  }

  @Override
  public void makeImmutable(T message) {
    unknownFieldSchema.makeImmutable(message);
    extensionSchema.makeImmutable(message);
  }

  @Override
  public final boolean isInitialized(T message) {
    FieldSet<?> extensions = extensionSchema.getExtension(message);
    // Only extensions are checked; unknown fields do not affect the result.
    return extensions.isInitialized();
  }

  @Override
  public boolean valuesEqual(T message, T other) {
    // Unknown fields must match first. Extensions are compared only when the type has them;
    // otherwise equal unknown fields are enough.
    if (!unknownFieldSchema.getFromMessage(message).equals(unknownFieldSchema.getFromMessage(other))) {
      return false;
    }
    if (hasExtensions) {
      FieldSet<?> messageExtensions = extensionSchema.getExtension(message);
      FieldSet<?> otherExtensions = extensionSchema.getExtension(other);
      return messageExtensions.equals(otherExtensions);
    }
    return true;
  }

  @Override
  public int getSerializedSize(T message) {
    UnknownFieldSchema schema = unknownFieldSchema;
    int size = schema.getSerializedSize(schema.getFromMessage(message));
    if (hasExtensions) {
      FieldSet<?> extensions = extensionSchema.getExtension(message);
      int extensionsSize = 0;
      // The field map keeps entries in an array part and an overflow part, so both are summed.
      // Each entry is counted at its MessageSet size.
      for (int i = 0; i < extensions.fields.getArrayEntryCount(); i++) {
        extensionsSize += extensions.getMessageSetSerializedSize(extensions.fields.getArrayEntry(i));
      }
      for (Map.Entry<?, Object> entry : extensions.fields.getOverflowEntries()) {
        extensionsSize += extensions.getMessageSetSerializedSize(entry);
      }
      size += extensionsSize;
    }
    return size;
  }

  @Override
  public int computeHashCode(T message) {
    int hashCode = unknownFieldSchema.getFromMessage(message).hashCode();
    if (hasExtensions) {
      // Mixes in extensions as hash*53+ext. For example, an unknown-field hash of 2 and an
      // extension hash of 5 give 111.
      hashCode = hashCode * 53 + extensionSchema.getExtension(message).hashCode();
    }
    return hashCode;
  }
}
