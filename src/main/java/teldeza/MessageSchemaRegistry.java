/*
 * Builds a schema for a message class on first request and keeps it in a concurrent map shared by
 * all callers of INSTANCE. schemaFor checks that the class is a generated message and reads its
 * MessageInfo from the factory. It then picks the schema by wire format (message set or not), by
 * lite versus full runtime and, outside message sets, by proto2 versus other syntax.
 * schemaForMessage resolves through the runtime class of a given message.
 */
package teldeza;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Registry that caches {@link MessageSchema} instances per message type.
 *
 * <p>Returned schemas are memoized; repeated requests for the same message type return the same
 * instance.
 */
public final class MessageSchemaRegistry {

  public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();

  public final ConcurrentMap<Class<?>, MessageSchema<?>> messageInfoCache = new ConcurrentHashMap<>();
  public final MessageFactory messageInfoFactory;

  public MessageSchemaRegistry() {
    messageInfoFactory = new MessageFactoryRegistry();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public <T> MessageSchema<T> schemaFor(Class<T> messageType) {
    Objects.requireNonNull(messageType, "messageType");

    // This is the fast path: a cache hit returns the stored schema without building anything or
    // taking a lock.
    MessageSchema schema = messageInfoCache.get(messageType);

    if (schema == null) {
      // The constructor is the only place that sets the field, and it always sets a
      // MessageFactoryRegistry, so this cast holds.
      MessageFactoryRegistry registry = (MessageFactoryRegistry) messageInfoFactory;
      Objects.requireNonNull(registry);
      // Only generated message classes can be described by a schema.
      if (!GeneratedLiteMessage.class.isAssignableFrom(messageType)) {
        Class generatedMessageClass = SchemaConstants.GENERATED_MESSAGE_CLASS;
        // When this constant is null the check is skipped, and any non-lite class is accepted.
        if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
          throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
        }
      }

      MessageInfo messageInfo = registry.infoFactory.messageInfoFor(messageType);
      // Message-set wire format always gets a MessageSetSchema, whatever the syntax. Only lite
      // versus full decides its unknown-field and extension schemas.
      if (messageInfo.isMessageSetWireFormat()) {
        if (GeneratedLiteMessage.class.isAssignableFrom(messageType)) {
          schema =
              new MessageSetSchema<>(
                  SchemaConstants.LITE_UNKNOWN_FIELD_SCHEMA,
                  ExtensionSchemas.LITE_SCHEMA,
                  messageInfo.getDefaultInstance());
        } else {
          ExtensionSchema extensionSchema = ExtensionSchemas.FULL_SCHEMA;
          // The full-runtime path refuses to build a message-set schema without a full extension
          // schema.
          if (extensionSchema == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
          }
          schema =
              new MessageSetSchema<>(
                  SchemaConstants.PROTO2_UNKNOWN_FIELD_SCHEMA,
                  extensionSchema,
                  messageInfo.getDefaultInstance());
        }
      } else {
        if (GeneratedLiteMessage.class.isAssignableFrom(messageType)) {
          // Lite proto2 gets the lite extension schema; every other lite syntax is given a null
          // extension schema.
          schema =
              messageInfo.getSyntax() == Syntax.PROTO2
                  ? GeneratedMessageSchema.newSchema(
                      messageInfo,
                      FieldReaders.LITE,
                      ListAccessor.LITE,
                      SchemaConstants.LITE_UNKNOWN_FIELD_SCHEMA,
                      ExtensionSchemas.LITE_SCHEMA,
                      MapFieldSchemas.LITE_SCHEMA)
                  : GeneratedMessageSchema.newSchema(
                      messageInfo,
                      FieldReaders.LITE,
                      ListAccessor.LITE,
                      SchemaConstants.LITE_UNKNOWN_FIELD_SCHEMA,
                      /* extensionSchema= */ null,
                      MapFieldSchemas.LITE_SCHEMA);
        } else if (messageInfo.getSyntax() == Syntax.PROTO2) {
          // Full proto2 also requires the full extension schema and fails with the same error when
          // it is absent.
          ExtensionSchema extensionSchema = ExtensionSchemas.FULL_SCHEMA;
          if (extensionSchema == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
          }
          schema =
              GeneratedMessageSchema.newSchema(
                  messageInfo,
                  FieldReaders.FULL,
                  ListAccessor.FULL,
                  SchemaConstants.PROTO2_UNKNOWN_FIELD_SCHEMA,
                  extensionSchema,
                  MapFieldSchemas.FULL_SCHEMA);
        } else {
          // The remaining case is the full runtime with non-proto2 syntax. It uses the proto3
          // unknown-field schema and no extension schema.
          schema =
              GeneratedMessageSchema.newSchema(
                  messageInfo,
                  FieldReaders.FULL,
                  ListAccessor.FULL,
                  SchemaConstants.PROTO3_UNKNOWN_FIELD_SCHEMA,
                  /* extensionSchema= */ null,
                  MapFieldSchemas.FULL_SCHEMA);
        }
      }

      // Two threads can build a schema for the same class at the same time. putIfAbsent keeps the
      // first stored schema and the other thread adopts it, so every caller ends up with one
      // instance.
      MessageSchema previous = messageInfoCache.putIfAbsent(messageType, schema);
      if (previous != null) {
        schema = previous;
      }
    }

    return (MessageSchema<T>) schema;
  }

  @SuppressWarnings("unchecked")
  public <T> MessageSchema<T> schemaForMessage(T message) {
    // The runtime class is used, so a subclass instance gets the subclass's schema. A null message
    // throws NullPointerException from getClass.
    return schemaFor((Class<T>) message.getClass());
  }
}
