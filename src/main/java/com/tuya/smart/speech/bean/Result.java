/*
 * Holds one speech result as an immutable protocol-buffer message built on the protobuf lite
 * runtime, with six flat fields (three-plus strings, a flag, raw bytes) and two nested messages,
 * Nlu and Skill. Instances are read-only to callers: every private setter is reached only through
 * the nested Builder, which calls copyOnWrite before mutating its instance and so never alters a
 * message already handed out. Encoding runs through writeTo and getSerializedSize, which skip
 * fields holding their default value. Decoding enters through the static parseFrom overloads,
 * which hand DEFAULT_INSTANCE to the runtime, which in turn calls back into dynamicMethod to
 * create, fill and merge instances.
 */
package com.tuya.smart.speech.bean;

import java.util.Objects;

/**
 * Protobuf type {@code Result}
 */
public  final class Result extends
        com.google.protobuf.GeneratedMessageLite<
                Result, Result.Builder> implements
        ResultOrBuilder {
    /**
     * Starts every string field at "" and block at the empty ByteString, so these fields are never
     * null and writeTo can call isEmpty on them without a null check; keepSession starts false and
     * the two message fields start null, meaning absent.
     */
    private Result() {
        type_ = "";
        sessionId_ = "";
        asr_ = "";
        nlg_ = "";
        block_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Holds the decoded text, never null; "" doubles as both the default and "not set", so an
     * explicitly set empty string cannot be told apart from an unset one and is not encoded.
     */
    private java.lang.String type_;
    /**
     * <code>string type = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getType() {
        return type_;
    }
    /**
     * <code>string type = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getTypeBytes() {
        // Encodes the string to UTF-8 afresh on each call rather than caching bytes, so repeated
        // calls allocate a new ByteString each time.
        return com.google.protobuf.ByteString.copyFromUtf8(type_);
    }
    /**
     * <code>string type = 1;</code>
     */
    private void setType(
            java.lang.String value) {
        // Rejecting null here keeps the non-null invariant that writeTo, getSerializedSize and the
        // VISIT merge rely on when they call isEmpty.
        Objects.requireNonNull(value);

        type_ = value;
    }
    /**
     * <code>string type = 1;</code>
     */
    private void clearType() {

        // Resets to the value held by the shared default instance, which the constructor set to
        // "", so a cleared field is treated as unset and skipped on output.
        type_ = getDefaultInstance().getType();
    }
    /**
     * <code>string type = 1;</code>
     */
    private void setTypeBytes(
            com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        // Rejects bytes that are not valid UTF-8 before converting them, so the stored string
        // always round-trips to the same bytes through getTypeBytes.
        checkByteStringIsUtf8(value);
        type_ = value.toStringUtf8();

    }

    public static final int SESSIONID_FIELD_NUMBER = 2;
    /**
     * Same rules as type_: never null, "" means unset, and it sits under field number 2 on the
     * wire.
     */
    private java.lang.String sessionId_;
    /**
     * <code>string sessionId = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getSessionId() {
        return sessionId_;
    }
    /**
     * <code>string sessionId = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getSessionIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(sessionId_);
    }
    /**
     * <code>string sessionId = 2;</code>
     */
    private void setSessionId(
            java.lang.String value) {
        Objects.requireNonNull(value);

        sessionId_ = value;
    }
    /**
     * <code>string sessionId = 2;</code>
     */
    private void clearSessionId() {

        // Clearing restores "", so the field drops out of the next serialization.
        sessionId_ = getDefaultInstance().getSessionId();
    }
    /**
     * <code>string sessionId = 2;</code>
     */
    private void setSessionIdBytes(
            com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        // Decodes only after the UTF-8 check on the line above has passed, so no replacement
        // characters can enter the stored value.
        sessionId_ = value.toStringUtf8();

    }

    public static final int KEEPSESSION_FIELD_NUMBER = 3;
    /**
     * Uses false as both default and "unset"; only a true value is ever written, taking two bytes
     * (tag 24, then 1).
     */
    private boolean keepSession_;
    /**
     * <code>bool keepSession = 3;</code>
     */
    @java.lang.Override
    public boolean getKeepSession() {
        return keepSession_;
    }
    /**
     * <code>bool keepSession = 3;</code>
     */
    private void setKeepSession(boolean value) {

        keepSession_ = value;
    }
    /**
     * <code>bool keepSession = 3;</code>
     */
    private void clearKeepSession() {

        // Clearing to false is the same as never having set the flag, since false is not encoded.
        keepSession_ = false;
    }

    public static final int ASR_FIELD_NUMBER = 4;
    /**
     * Never null; "" means unset and is not written. It is carried as field number 4.
     */
    private java.lang.String asr_;
    /**
     * <code>string asr = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getAsr() {
        return asr_;
    }
    /**
     * <code>string asr = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getAsrBytes() {
        // Builds a fresh UTF-8 ByteString on every call from the stored string.
        return com.google.protobuf.ByteString.copyFromUtf8(asr_);
    }
    /**
     * <code>string asr = 4;</code>
     */
    private void setAsr(
            java.lang.String value) {
        Objects.requireNonNull(value);

        asr_ = value;
    }
    /**
     * <code>string asr = 4;</code>
     */
    private void clearAsr() {

        asr_ = getDefaultInstance().getAsr();
    }
    /**
     * <code>string asr = 4;</code>
     */
    private void setAsrBytes(
            com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        asr_ = value.toStringUtf8();

    }

    public static final int NLG_FIELD_NUMBER = 5;
    /**
     * Never null; "" means unset. It is carried as field number 5.
     */
    private java.lang.String nlg_;
    /**
     * <code>string nlg = 5;</code>
     */
    @java.lang.Override
    public java.lang.String getNlg() {
        return nlg_;
    }
    /**
     * <code>string nlg = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getNlgBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(nlg_);
    }
    /**
     * <code>string nlg = 5;</code>
     */
    private void setNlg(
            java.lang.String value) {
        Objects.requireNonNull(value);

        nlg_ = value;
    }
    /**
     * <code>string nlg = 5;</code>
     */
    private void clearNlg() {

        nlg_ = getDefaultInstance().getNlg();
    }
    /**
     * <code>string nlg = 5;</code>
     */
    private void setNlgBytes(
            com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        // The preceding UTF-8 check guarantees that toStringUtf8 yields the exact text those bytes
        // encode.
        nlg_ = value.toStringUtf8();

    }

    public static final int BLOCK_FIELD_NUMBER = 6;
    /**
     * Stores raw bytes; ByteString is immutable, so the value passed in can be kept directly
     * without copying.
     */
    private com.google.protobuf.ByteString block_;
    /**
     * <code>bytes block = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getBlock() {
        return block_;
    }
    /**
     * <code>bytes block = 6;</code>
     */
    private void setBlock(com.google.protobuf.ByteString value) {
        // A null check keeps block_ non-null, which writeTo and getSerializedSize depend on when
        // they call isEmpty.
        Objects.requireNonNull(value);

        block_ = value;
    }
    /**
     * <code>bytes block = 6;</code>
     */
    private void clearBlock() {

        // Restores the empty ByteString from the default instance, so a cleared block is not
        // written.
        block_ = getDefaultInstance().getBlock();
    }

    public static final int NLU_FIELD_NUMBER = 7;
    /**
     * Null means the nested message is absent; this is what hasNlu reports, as opposed to getNlu,
     * which never returns null.
     */
    private com.tuya.smart.speech.bean.Nlu nlu_;
    /**
     * <code>.Nlu nlu = 7;</code>
     */
    @java.lang.Override
    public boolean hasNlu() {
        return nlu_ != null;
    }
    /**
     * <code>.Nlu nlu = 7;</code>
     */
    @java.lang.Override
    public com.tuya.smart.speech.bean.Nlu getNlu() {
        // Substitutes Nlu's shared default instance when the field is absent, so callers can read
        // through it without a null check; use hasNlu to tell the two apart.
        return nlu_ == null ? com.tuya.smart.speech.bean.Nlu.getDefaultInstance() : nlu_;
    }
    /**
     * <code>.Nlu nlu = 7;</code>
     */
    private void setNlu(com.tuya.smart.speech.bean.Nlu value) {
        Objects.requireNonNull(value);
        nlu_ = value;

    }
    /**
     * <code>.Nlu nlu = 7;</code>
     */
    private void setNlu(
            com.tuya.smart.speech.bean.Nlu.Builder builderForValue) {
        // Builds the nested message at the moment of the call, so later changes to that builder do
        // not reach this field.
        nlu_ = builderForValue.build();

    }
    /**
     * <code>.Nlu nlu = 7;</code>
     */
    private void mergeNlu(com.tuya.smart.speech.bean.Nlu value) {
        // Merges into the existing value only when one is present and is not the shared default;
        // otherwise the incoming value simply replaces it, since merging into an empty message
        // would give the same result.
        if (nlu_ != null &&
                nlu_ != com.tuya.smart.speech.bean.Nlu.getDefaultInstance()) {
            // Copies the current Nlu into a builder and merges the argument into it: fields set in
            // value override, and nested content combines. buildPartial returns the result without
            // checking for missing required fields.
            nlu_ =
                    com.tuya.smart.speech.bean.Nlu.newBuilder(nlu_).mergeFrom(value).buildPartial();
        } else {
            nlu_ = value;
        }

    }
    /**
     * <code>.Nlu nlu = 7;</code>
     */
    private void clearNlu() {  nlu_ = null;

    }

    public static final int SKILL_FIELD_NUMBER = 8;
    /**
     * Null means the Skill message is absent; hasSkill reports exactly this.
     */
    private com.tuya.smart.speech.bean.Skill skill_;
    /**
     * <code>.Skill skill = 8;</code>
     */
    @java.lang.Override
    public boolean hasSkill() {
        return skill_ != null;
    }
    /**
     * <code>.Skill skill = 8;</code>
     */
    @java.lang.Override
    public com.tuya.smart.speech.bean.Skill getSkill() {
        // Never returns null: an absent field reads as Skill's default instance.
        return skill_ == null ? com.tuya.smart.speech.bean.Skill.getDefaultInstance() : skill_;
    }
    /**
     * <code>.Skill skill = 8;</code>
     */
    private void setSkill(com.tuya.smart.speech.bean.Skill value) {
        Objects.requireNonNull(value);
        skill_ = value;

    }
    /**
     * <code>.Skill skill = 8;</code>
     */
    private void setSkill(
            com.tuya.smart.speech.bean.Skill.Builder builderForValue) {
        skill_ = builderForValue.build();

    }
    /**
     * <code>.Skill skill = 8;</code>
     */
    private void mergeSkill(com.tuya.smart.speech.bean.Skill value) {
        // Same rule as mergeNlu: merge field by field only when a non-default Skill is already
        // present, otherwise replace.
        if (skill_ != null &&
                skill_ != com.tuya.smart.speech.bean.Skill.getDefaultInstance()) {
            skill_ =
                    com.tuya.smart.speech.bean.Skill.newBuilder(skill_).mergeFrom(value).buildPartial();
        } else {
            skill_ = value;
        }

    }
    /**
     * <code>.Skill skill = 8;</code>
     */
    private void clearSkill() {  skill_ = null;

    }

    /**
     * Writes the fields in ascending field-number order and skips any that hold their default. For
     * example, a message whose only set field is type "a" writes three bytes: tag 10, length 1,
     * and the byte for 'a'.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        if (!type_.isEmpty()) {
            output.writeString(1, getType());
        }
        if (!sessionId_.isEmpty()) {
            output.writeString(2, getSessionId());
        }
        // Only true is written; the explicit comparison mirrors the default check used for the
        // other fields.
        if (keepSession_ != false) {
            output.writeBool(3, keepSession_);
        }
        if (!asr_.isEmpty()) {
            output.writeString(4, getAsr());
        }
        if (!nlg_.isEmpty()) {
            output.writeString(5, getNlg());
        }
        // An empty block is skipped like an empty string, so an empty array set through setBlock
        // is not sent.
        if (!block_.isEmpty()) {
            output.writeBytes(6, block_);
        }
        // Nested messages are written whenever they are present, even if every field inside them
        // is at its default, because presence itself is tracked by null.
        if (nlu_ != null) {
            output.writeMessage(7, getNlu());
        }
        if (skill_ != null) {
            output.writeMessage(8, getSkill());
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // Reuses a size computed earlier; -1 means not yet computed. The cache is valid because a
        // message is not changed after it is handed out, since Builder copies before writing.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // The skip conditions below must match writeTo exactly, or the memoized size would
        // disagree with the bytes actually written.
        size = 0;
        if (!type_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getType());
        }
        if (!sessionId_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getSessionId());
        }
        // For keepSession true, computeBoolSize(3, true) adds 2: one tag byte plus one value byte.
        if (keepSession_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(3, keepSession_);
        }
        if (!asr_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(4, getAsr());
        }
        if (!nlg_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(5, getNlg());
        }
        if (!block_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(6, block_);
        }
        // computeMessageSize counts the tag, the length prefix and the nested message's own
        // serialized size.
        if (nlu_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(7, getNlu());
        }
        if (skill_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(8, getSkill());
        }
        // Stores the total so later calls, including those made while writing a length-prefixed
        // copy, return at once.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Parses a whole ByteString as one Result; the runtime uses DEFAULT_INSTANCE to create a new
     * instance and then drives MERGE_FROM_STREAM in dynamicMethod.
     */
    public static com.tuya.smart.speech.bean.Result parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.tuya.smart.speech.bean.Result parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Treats the entire array as exactly one message; malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static com.tuya.smart.speech.bean.Result parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.tuya.smart.speech.bean.Result parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tuya.smart.speech.bean.Result parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.tuya.smart.speech.bean.Result parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, which lets several
     * messages share one stream.
     */
    public static com.tuya.smart.speech.bean.Result parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tuya.smart.speech.bean.Result parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from an already-open CodedInputStream until a zero tag or the end of input ends the
     * loop in MERGE_FROM_STREAM.
     */
    public static com.tuya.smart.speech.bean.Result parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.tuya.smart.speech.bean.Result parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so every field begins unset.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.tuya.smart.speech.bean.Result prototype) {
        // Copies the prototype's set fields into a fresh builder; since fields at their default
        // count as unset, they are left as they are.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Result}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    com.tuya.smart.speech.bean.Result, Builder> implements
            com.tuya.smart.speech.bean.ResultOrBuilder {
        /**
         * Binds the builder to DEFAULT_INSTANCE; the first mutating call replaces it with a
         * private mutable copy through copyOnWrite.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string type = 1;</code>
         */
        @java.lang.Override
        public java.lang.String getType() {
            // Reads straight from the instance being built, so the result reflects any setter
            // already called on this builder.
            return instance.getType();
        }
        /**
         * <code>string type = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getTypeBytes() {
            return instance.getTypeBytes();
        }
        /**
         * <code>string type = 1;</code>
         */
        public Builder setType(
                java.lang.String value) {
            // Must run before each mutation: it makes the builder's instance a private copy if the
            // current one may already have been returned by build, so a built Result never changes
            // afterwards.
            copyOnWrite();
            instance.setType(value);
            // Returns this so calls can be chained, e.g.
            // newBuilder().setType(t).setKeepSession(true).build().
            return this;
        }
        /**
         * <code>string type = 1;</code>
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }
        /**
         * <code>string type = 1;</code>
         */
        public Builder setTypeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTypeBytes(value);
            return this;
        }

        /**
         * <code>string sessionId = 2;</code>
         */
        @java.lang.Override
        public java.lang.String getSessionId() {
            return instance.getSessionId();
        }
        /**
         * <code>string sessionId = 2;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getSessionIdBytes() {
            return instance.getSessionIdBytes();
        }
        /**
         * <code>string sessionId = 2;</code>
         */
        public Builder setSessionId(
                java.lang.String value) {
            copyOnWrite();
            instance.setSessionId(value);
            return this;
        }
        /**
         * <code>string sessionId = 2;</code>
         */
        public Builder clearSessionId() {
            copyOnWrite();
            instance.clearSessionId();
            return this;
        }
        /**
         * <code>string sessionId = 2;</code>
         */
        public Builder setSessionIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setSessionIdBytes(value);
            return this;
        }

        /**
         * <code>bool keepSession = 3;</code>
         */
        @java.lang.Override
        public boolean getKeepSession() {
            return instance.getKeepSession();
        }
        /**
         * <code>bool keepSession = 3;</code>
         */
        public Builder setKeepSession(boolean value) {
            // Same order as every mutator here: copy first, then delegate to the private setter on
            // the instance.
            copyOnWrite();
            instance.setKeepSession(value);
            return this;
        }
        /**
         * <code>bool keepSession = 3;</code>
         */
        public Builder clearKeepSession() {
            copyOnWrite();
            instance.clearKeepSession();
            return this;
        }

        /**
         * <code>string asr = 4;</code>
         */
        @java.lang.Override
        public java.lang.String getAsr() {
            return instance.getAsr();
        }
        /**
         * <code>string asr = 4;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getAsrBytes() {
            return instance.getAsrBytes();
        }
        /**
         * <code>string asr = 4;</code>
         */
        public Builder setAsr(
                java.lang.String value) {
            copyOnWrite();
            instance.setAsr(value);
            return this;
        }
        /**
         * <code>string asr = 4;</code>
         */
        public Builder clearAsr() {
            copyOnWrite();
            instance.clearAsr();
            return this;
        }
        /**
         * <code>string asr = 4;</code>
         */
        public Builder setAsrBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAsrBytes(value);
            return this;
        }

        /**
         * <code>string nlg = 5;</code>
         */
        @java.lang.Override
        public java.lang.String getNlg() {
            return instance.getNlg();
        }
        /**
         * <code>string nlg = 5;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getNlgBytes() {
            return instance.getNlgBytes();
        }
        /**
         * <code>string nlg = 5;</code>
         */
        public Builder setNlg(
                java.lang.String value) {
            copyOnWrite();
            instance.setNlg(value);
            return this;
        }
        /**
         * <code>string nlg = 5;</code>
         */
        public Builder clearNlg() {
            copyOnWrite();
            instance.clearNlg();
            return this;
        }
        /**
         * <code>string nlg = 5;</code>
         */
        public Builder setNlgBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNlgBytes(value);
            return this;
        }

        /**
         * <code>bytes block = 6;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString getBlock() {
            return instance.getBlock();
        }
        /**
         * <code>bytes block = 6;</code>
         */
        public Builder setBlock(com.google.protobuf.ByteString value) {
            // Null is rejected by the instance's setBlock after the copy has already been made.
            copyOnWrite();
            instance.setBlock(value);
            return this;
        }
        /**
         * <code>bytes block = 6;</code>
         */
        public Builder clearBlock() {
            copyOnWrite();
            instance.clearBlock();
            return this;
        }

        /**
         * <code>.Nlu nlu = 7;</code>
         */
        @java.lang.Override
        public boolean hasNlu() {
            return instance.hasNlu();
        }
        /**
         * <code>.Nlu nlu = 7;</code>
         */
        @java.lang.Override
        public com.tuya.smart.speech.bean.Nlu getNlu() {
            return instance.getNlu();
        }
        /**
         * <code>.Nlu nlu = 7;</code>
         */
        public Builder setNlu(com.tuya.smart.speech.bean.Nlu value) {
            copyOnWrite();
            instance.setNlu(value);
            return this;
        }
        /**
         * <code>.Nlu nlu = 7;</code>
         */
        public Builder setNlu(
                com.tuya.smart.speech.bean.Nlu.Builder builderForValue) {
            copyOnWrite();
            // Passes the builder through to the instance, which calls build on it at this point.
            instance.setNlu(builderForValue);
            return this;
        }
        /**
         * <code>.Nlu nlu = 7;</code>
         */
        public Builder mergeNlu(com.tuya.smart.speech.bean.Nlu value) {
            copyOnWrite();
            // Delegates to Result.mergeNlu, which merges into a present, non-default value or
            // otherwise replaces it.
            instance.mergeNlu(value);
            return this;
        }
        /**
         * <code>.Nlu nlu = 7;</code>
         */
        public Builder clearNlu() {  copyOnWrite();
            // Sets the field back to null, so hasNlu becomes false and the field is no longer
            // written.
            instance.clearNlu();return this;
        }

        /**
         * <code>.Skill skill = 8;</code>
         */
        @java.lang.Override
        public boolean hasSkill() {
            return instance.hasSkill();
        }
        /**
         * <code>.Skill skill = 8;</code>
         */
        @java.lang.Override
        public com.tuya.smart.speech.bean.Skill getSkill() {
            return instance.getSkill();
        }
        /**
         * <code>.Skill skill = 8;</code>
         */
        public Builder setSkill(com.tuya.smart.speech.bean.Skill value) {
            copyOnWrite();
            instance.setSkill(value);
            return this;
        }
        /**
         * <code>.Skill skill = 8;</code>
         */
        public Builder setSkill(
                com.tuya.smart.speech.bean.Skill.Builder builderForValue) {
            copyOnWrite();
            instance.setSkill(builderForValue);
            return this;
        }
        /**
         * <code>.Skill skill = 8;</code>
         */
        public Builder mergeSkill(com.tuya.smart.speech.bean.Skill value) {
            copyOnWrite();
            // Same merge rule as mergeNlu, applied to the Skill field.
            instance.mergeSkill(value);
            return this;
        }
        /**
         * <code>.Skill skill = 8;</code>
         */
        public Builder clearSkill() {  copyOnWrite();
            instance.clearSkill();return this;
        }
    }
    /**
     * Serves as the single callback the protobuf lite runtime uses for creating, merging, parsing
     * and locating the parser of Result. Each case reads arg0 and arg1 as a different type.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Creates a fresh mutable instance with all defaults from the private constructor;
                // builders and the parser start from this.
                return new com.tuya.smart.speech.bean.Result();
            }
            case IS_INITIALIZED: {
                // Returns a non-null value; no field here is required, so there is nothing to
                // validate.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // No per-field freezing is needed, since every field holds an immutable value or a
                // message reference.
                return null;
            }
            case NEW_BUILDER: {
                // The private Builder constructor is reachable here, which is how toBuilder on
                // DEFAULT_INSTANCE produces the builders returned by newBuilder.
                return new Builder();
            }
            case VISIT: {
                // Merges other into this field by field: each string, bool and bytes field passes
                // whether it is set on each side, so the visitor can choose which value to keep.
                Visitor visitor = (Visitor) arg0;
                com.tuya.smart.speech.bean.Result other = (com.tuya.smart.speech.bean.Result) arg1;
                type_ = visitor.visitString(!type_.isEmpty(), type_,
                        !other.type_.isEmpty(), other.type_);
                sessionId_ = visitor.visitString(!sessionId_.isEmpty(), sessionId_,
                        !other.sessionId_.isEmpty(), other.sessionId_);
                keepSession_ = visitor.visitBoolean(keepSession_ != false, keepSession_,
                        other.keepSession_ != false, other.keepSession_);
                asr_ = visitor.visitString(!asr_.isEmpty(), asr_,
                        !other.asr_.isEmpty(), other.asr_);
                nlg_ = visitor.visitString(!nlg_.isEmpty(), nlg_,
                        !other.nlg_.isEmpty(), other.nlg_);
                // Here "set" is decided by identity with ByteString.EMPTY rather than by isEmpty,
                // unlike writeTo.
                block_ = visitor.visitByteString(
                        block_ != com.google.protobuf.ByteString.EMPTY,
                        block_,
                        other.block_ != com.google.protobuf.ByteString.EMPTY,
                        other.block_);
                // Nested messages are handed to the visitor as they stand, with null meaning
                // absent on either side.
                nlu_ = visitor.visitMessage(nlu_, other.nlu_);
                skill_ = visitor.visitMessage(skill_, other.skill_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                // arg0 supplies the bytes and arg1 the registry that is passed on to nested
                // messages; this instance is filled in place.
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag packs the field number and the wire type as (field << 3) |
                        // type; readTag returns 0 at the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            // A zero tag ends the loop normally, leaving every field not seen at
                            // its current value.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Skips fields this message does not know so that newer senders
                                // can still be read; skipField returns false on an end-group tag,
                                // which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is (1 << 3) | 2: field 1 (type) as a length-delimited string;
                            // readStringRequireUtf8 fails on invalid UTF-8.
                            case 10: {
                                java.lang.String s = input.readStringRequireUtf8();

                                type_ = s;
                                break;
                            }
                            case 18: {
                                java.lang.String s = input.readStringRequireUtf8();

                                sessionId_ = s;
                                break;
                            }
                            // Tag 24 is (3 << 3) | 0: field 3 as a varint boolean.
                            case 24: {

                                keepSession_ = input.readBool();
                                break;
                            }
                            case 34: {
                                java.lang.String s = input.readStringRequireUtf8();

                                asr_ = s;
                                break;
                            }
                            case 42: {
                                java.lang.String s = input.readStringRequireUtf8();

                                nlg_ = s;
                                break;
                            }
                            // Tag 50 is (6 << 3) | 2: the block bytes. A repeated occurrence
                            // overwrites rather than appends, as with the string fields above.
                            case 50: {

                                block_ = input.readBytes();
                                break;
                            }
                            // Tag 58 is (7 << 3) | 2: the nested Nlu message.
                            case 58: {
                                com.tuya.smart.speech.bean.Nlu.Builder subBuilder = null;
                                // Keeps any Nlu already read so that a second occurrence of field
                                // 7 merges with it instead of replacing it.
                                if (nlu_ != null) {
                                    subBuilder = nlu_.toBuilder();
                                }
                                nlu_ = input.readMessage(com.tuya.smart.speech.bean.Nlu.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    // Folds the newly read message into the earlier one; fields
                                    // present in the later occurrence win.
                                    subBuilder.mergeFrom(nlu_);
                                    nlu_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 66 is (8 << 3) | 2: the nested Skill message, merged across
                            // repeated occurrences in the same way as Nlu.
                            case 66: {
                                com.tuya.smart.speech.bean.Skill.Builder subBuilder = null;
                                if (skill_ != null) {
                                    subBuilder = skill_.toBuilder();
                                }
                                skill_ = input.readMessage(com.tuya.smart.speech.bean.Skill.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(skill_);
                                    skill_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Attaches this partly filled message to the exception before wrapping it, so
                    // whatever was decoded before the failure can be recovered from it.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Converts any other I/O failure into InvalidProtocolBufferException carrying
                    // the partial message, keeping the failure type uniform for callers.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // Reached both directly and by falling through from MERGE_FROM_STREAM once the read
            // loop ends, since that case has no return of its own.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Creates the parser lazily with double-checked locking; the volatile PARSER field
                // makes the instance built inside the lock visible to threads that skip the lock.
                if (PARSER == null) {    synchronized (com.tuya.smart.speech.bean.Result.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser<com.tuya.smart.speech.bean.Result>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    /**
     * The shared all-defaults instance: returned by getDefaultInstance and by getters for an
     * absent nested field, and used as the seed for builders and parsers.
     */
    private static final com.tuya.smart.speech.bean.Result DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new com.tuya.smart.speech.bean.Result();
        // Marks the shared default immutable before anyone can reach it, so it can be handed out
        // freely.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the same instance on every call; mergeNlu and mergeSkill compare against default
     * instances by identity.
     */
    public static com.tuya.smart.speech.bean.Result getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts null and is filled once by the GET_PARSER case.
     */
    private static volatile com.google.protobuf.Parser<com.tuya.smart.speech.bean.Result> PARSER;

    public static com.google.protobuf.Parser<com.tuya.smart.speech.bean.Result> parser() {
        // Goes through the runtime's getParserForType, which reaches the GET_PARSER case and so
        // returns the same lazily created parser each time.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
