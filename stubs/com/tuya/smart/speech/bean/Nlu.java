// Stands in for the speech bundle's generated protobuf code: the Nlu message that Result carries. Its .proto is not
// here, so it declares no fields; its bytes are skipped when read.
package com.tuya.smart.speech.bean;

public final class Nlu extends com.google.protobuf.GeneratedMessageLite<Nlu, Nlu.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private Nlu() {}

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) {
    }

    @Override
    public int getSerializedSize() {
        return 0;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Nlu prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Nlu, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Nlu();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                return this;
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                try {
                    int tag;
                    // Each field is skipped and dropped here, whereas generated lite code keeps
                    // fields it does not know as unknown fields, so a parsed Nlu serializes to
                    // nothing.
                    while ((tag = input.readTag()) != 0 && input.skipField(tag)) {
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Nlu.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Nlu>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    private static final Nlu DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Nlu();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Nlu getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Nlu> PARSER;

    public static com.google.protobuf.Parser<Nlu> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
