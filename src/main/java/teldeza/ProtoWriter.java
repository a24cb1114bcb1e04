package teldeza;

import java.nio.charset.Charset;
import java.util.Objects;

/**
 * Proto writing implementation.
 */
public final class ProtoWriter implements ProtoSink {

  public final CodedWriter writer;

  public ProtoWriter(CodedWriter writer) {
    Charset charset = ProtoInternal.DEFAULT_CHARSET;
    this.writer = writer;
    // The writer is linked back to this sink. writeGroup relies on that link to route nested
    // fields through it.
    writer.protoOutput = this;
  }

  public void writeDouble(int fieldNum, double val) throws CodedWriter.WriteException {
    CodedWriter writer = this.writer;
    Objects.requireNonNull(writer);
    // Raw bits keep NaN payloads exactly as given rather than collapsing them to one canonical
    // NaN.
    writer.writeFixed64Field(fieldNum, Double.doubleToRawLongBits(val));
  }

  public void writeFloat(int fieldNum, float val) throws CodedWriter.WriteException {
    CodedWriter writer = this.writer;
    Objects.requireNonNull(writer);
    writer.writeFixed32Field(fieldNum, Float.floatToRawIntBits(val));
  }

  /**
   * Writes a message as a group: an opening tag, the message fields, then a closing tag.
   */
  public void writeGroup(int fieldNum, Object val, ProtoSchema schema) throws CodedWriter.WriteException {
    CodedWriter writer = this.writer;
    // Wire type 3 opens a group and 4 closes it. Both tags must carry the same field number, with
    // the nested fields written between them.
    MessageLite message = (MessageLite) val;
    // Opening tag of the group
    writer.writeTag(fieldNum, 3);

    // Nested fields go to writer.protoOutput, which is this sink once the constructor has run.
    schema.writeTo(message, writer.protoOutput);

    // Closing tag of the group
    writer.writeTag(fieldNum, 4);
  }

  public void writeInt32(int fieldNum, int val) throws CodedWriter.WriteException {
    // The value is written as a plain varint; only sint32 fields take the zigzag encoding
    writer.writeInt32Field(fieldNum, val);
  }

  public void writeMessage(int fieldNum, Object val, ProtoSchema schema) throws CodedWriter.WriteException {
    writer.writeMessageField(fieldNum, (MessageLite) val, schema);
  }

  /**
   * Writes either a byte string or a message.
   */
  public final void writeBytesOrMessage(int tag, Object value) throws CodedWriter.WriteException {
    // Any value that is not a ByteString is cast to MessageLite, so other types throw
    // ClassCastException.
    if (value instanceof ByteString) {
      writer.writeBytesField(tag, (ByteString) value);
    } else {
      writer.writeMessageField(tag, (MessageLite) value);
    }
  }

  public void writeInt64(int fieldNum, long val) throws CodedWriter.WriteException {
    // The value is written as a plain varint; only sint64 fields take the zigzag encoding
    writer.writeInt64Field(fieldNum, val);
  }
}
