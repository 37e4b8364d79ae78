/*
 * Defines a protobuf-lite message with three fields: an int version, a nested KeyParams and raw
 * key bytes. The message's own setters are private, so outside code changes fields only through
 * Builder. Each Builder setter copies the wrapped instance before changing it and then forwards to
 * the matching private setter. The static parse methods and the parser all start from
 * DEFAULT_INSTANCE. The protobuf runtime calls dynamicMethod to create instances and builders,
 * fetch field metadata and get the lazily built parser.
 */
package keys;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Parser;

import java.nio.ByteBuffer;

/**
 * Protobuf message holding a key's version, its parameters and the raw key bytes.
 */
public final class SourceKey extends
    GeneratedMessageLite<SourceKey, SourceKey.Builder> implements
    CompletableEmitter {
  /**
   * Only the bytes field needs an explicit start value, so getKeyValue never returns null. An
   * unset version reads as 0 and unset params stay null.
   */
  private SourceKey() {
    keyValue_ = ByteString.EMPTY;
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  @java.lang.Override
  public int getVersion() {
    return version_;
  }
  private void setVersion(int value) {
    
    version_ = value;
  }
  private void clearVersion() {
    
    version_ = 0;
  }

  public static final int PARAMS_FIELD_NUMBER = 2;
  /**
   * A null value here marks params as unset. hasParams tests for null, while getParams returns the
   * shared default instance, so callers never receive null.
   */
  private KeyParams params_;
  @java.lang.Override
  public boolean hasParams() {
    return params_ != null;
  }
  /**
   * @return the params, or the default instance when unset.
   */
  @java.lang.Override
  public KeyParams getParams() {
    return params_ == null ? KeyParams.getDefaultInstance() : params_;
  }
  private void setParams(KeyParams value) {
    // Calling getClass() on null throws NullPointerException, which rejects null before it can be
    // stored.
    value.getClass();
  params_ = value;
    
    }
  /**
   * Merges the given params into the current ones, or replaces them when unset or default.
   */
  @SuppressWarnings("ReturnValueIgnored")
  private void mergeParams(KeyParams value) {
    value.getClass();
  // When params are already set to a non-default value, a copy of them has the given value merged
  // in, and buildPartial skips the initialization check. Otherwise the given value is stored as it
  // is, so merging into unset params simply stores that object.
  if (params_ != null &&
        params_ != KeyParams.getDefaultInstance()) {
      params_ =
        KeyParams.newBuilder(params_).mergeFrom(value).buildPartial();
    } else {
      params_ = value;
    }
    
  }
  private void clearParams() {  params_ = null;
    
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  private ByteString keyValue_;
  @java.lang.Override
  public ByteString getKeyValue() {
    return keyValue_;
  }
  private void setKeyValue(
      ByteString value) {
    // Same null check as setParams: a null ByteString throws here instead of being stored.
    value.getClass();
  
    keyValue_ = value;
  }
  private void clearKeyValue() {
    
    // Resets to the default instance's value, which the constructor set to ByteString.EMPTY.
    keyValue_ = getDefaultInstance().getKeyValue();
  }

  public static SourceKey parseFrom(
      ByteBuffer data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    // Each parse overload hands DEFAULT_INSTANCE to the runtime as the prototype. Malformed input
    // raises InvalidProtocolBufferException instead of returning a partial message.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SourceKey parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SourceKey parseFrom(ByteString data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SourceKey parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SourceKey parseFrom(byte[] data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SourceKey parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SourceKey parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SourceKey parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * The delimited variants first read a varint length prefix and then parse exactly that many
   * bytes, so several messages can share one stream.
   */
  public static SourceKey parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SourceKey parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SourceKey parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SourceKey parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The runtime reaches the NEW_BUILDER case of dynamicMethod to create this builder.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SourceKey prototype) {
    // The builder starts with the prototype's field values, and the prototype itself is not
    // changed.
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Getters read the wrapped instance directly. Every mutator calls copyOnWrite first, so a
   * message already returned by build() is not changed by later calls on the builder.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SourceKey, Builder> implements
      CompletableEmitter {
    // Construct using keys.SourceKey.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public int getVersion() {
      return instance.getVersion();
    }
    public Builder setVersion(int value) {
      // Without this copy the setter would change a message that may already have been built and
      // shared.
      copyOnWrite();
      ((SourceKey) instance).setVersion(value);
      return this;
    }
    public Builder clearVersion() {
      copyOnWrite();
      ((SourceKey) instance).clearVersion();
      return this;
    }

    @java.lang.Override
    public boolean hasParams() {
      return instance.hasParams();
    }
    @java.lang.Override
    public KeyParams getParams() {
      return instance.getParams();
    }
    public Builder setParams(KeyParams value) {
      copyOnWrite();
      ((SourceKey) instance).setParams(value);
      return this;
    }
    public Builder setParams(
        KeyParams.Builder builderForValue) {
      // The given builder is built right here, so later changes to that builder do not reach this
      // message.
      copyOnWrite();
      ((SourceKey) instance).setParams(builderForValue.build());
      return this;
    }
    public Builder mergeParams(KeyParams value) {
      copyOnWrite();
      ((SourceKey) instance).mergeParams(value);
      return this;
    }
    public Builder clearParams() {  copyOnWrite();
      ((SourceKey) instance).clearParams();
      return this;
    }

    @java.lang.Override
    public ByteString getKeyValue() {
      return instance.getKeyValue();
    }
    public Builder setKeyValue(ByteString value) {
      copyOnWrite();
      ((SourceKey) instance).setKeyValue(value);
      return this;
    }
    public Builder clearKeyValue() {  copyOnWrite();
      ((SourceKey) instance).clearKeyValue();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings("unchecked")
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Each case answers one request from the protobuf runtime. Any request not listed falls
    // through to the exception at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SourceKey();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // These names must match the private field names, since the runtime finds the fields
          // through them. Renaming a field requires changing this array.
          Object[] objects = new Object[] {
            "version_",
            "params_",
            "keyValue_",
          };
          String info =
              "";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SourceKey> parser = PARSER;
        // Double-checked locking builds the parser at most once. The volatile PARSER field makes
        // the finished parser visible to other threads, and the second check inside the lock stops
        // a racing thread from creating another one.
        if (parser == null) {
          synchronized (SourceKey.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports the message as initialized, so building or parsing never fails for missing
      // fields. The matching SET request is ignored by returning null.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final SourceKey DEFAULT_INSTANCE;
  static {
    // The registration lets the runtime look up the default instance by class. Parsing and
    // builders depend on DEFAULT_INSTANCE being set.
    SourceKey defaultInstance = new SourceKey();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        SourceKey.class, defaultInstance);
  }

  public static SourceKey getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SourceKey> PARSER;

  public static Parser<SourceKey> parser() {
    // getParserForType reaches the GET_PARSER case above, so this returns the same cached parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
