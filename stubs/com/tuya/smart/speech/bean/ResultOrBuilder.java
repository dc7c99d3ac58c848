// Stands in for the speech bundle's generated protobuf code: the read side of the Result message and its builder.
package com.tuya.smart.speech.bean;

public interface ResultOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    String getType();

    com.google.protobuf.ByteString getTypeBytes();

    String getSessionId();

    com.google.protobuf.ByteString getSessionIdBytes();

    boolean getKeepSession();

    String getAsr();

    com.google.protobuf.ByteString getAsrBytes();

    String getNlg();

    com.google.protobuf.ByteString getNlgBytes();

    com.google.protobuf.ByteString getBlock();

    boolean hasNlu();

    Nlu getNlu();

    boolean hasSkill();

    Skill getSkill();
}
