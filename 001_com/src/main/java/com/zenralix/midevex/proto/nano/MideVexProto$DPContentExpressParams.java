/*
 * Holds the settings for one content placement: an int `type` plus at most one of five
 * widget-setting messages, kept one-of-a-kind by the setters. `mergeFrom` reads these from
 * protobuf wire data, and `computeSerializedSize` and `writeTo` turn them back into bytes. Those
 * two methods must test the same conditions in the same order, or the size they report will not
 * match the bytes written. The widget members are private, so only the setters, `clear` and
 * `mergeFrom` can change them. Each of those paths goes through the setters or nulls the whole
 * group, so two members are never set at once.
 */
package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * A DP content placement: type (1 news, 2 grid, 3 single video, 4 slide show, 5 draw video) and the settings of that widget.
 */
public final class MideVexProto$DPContentExpressParams extends ParcelableMessageNano {

    /**
     * Lets the message travel through an Android `Parcel`; the creator is given this class so that
     * it can build instances of it when unparcelling.
     */
    public static final Parcelable.Creator<MideVexProto$DPContentExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$DPContentExpressParams.class);

    /**
     * Written as field 1 only when it is nonzero. Nothing here ties its value to which widget
     * member is set, so the two can disagree.
     */
    public int type;
    /**
     * This member and the four below form the one-of-a-kind group. A null field means that member
     * is absent, and at most one of them is non-null after any setter or parse step.
     */
    private MideVexProto$DPNewsWidgetParams newsWidgetParams;
    private MideVexProto$DPGridWidgetParams gridWidgetParams;
    private MideVexProto$DPSingleVideoParams singleVideoParams;
    private MideVexProto$DPSlideShowVideoParams slideShowVideoParams;
    private MideVexProto$DPDrawVideoParams drawVideoParams;

    public MideVexProto$DPContentExpressParams() {
        clear();
    }

    /**
     * Resets every field to its default and returns `this` for chaining. Setting `cachedSize` to
     * -1 marks the stored size as stale, so the next size query recomputes it rather than reusing
     * a figure from before the reset.
     */
    public MideVexProto$DPContentExpressParams clear() {
        type = 0;
        newsWidgetParams = null;
        gridWidgetParams = null;
        singleVideoParams = null;
        slideShowVideoParams = null;
        drawVideoParams = null;
        cachedSize = -1;
        return this;
    }

    public MideVexProto$DPNewsWidgetParams getNewsWidgetParams() {
        return newsWidgetParams;
    }

    /**
     * Presence is just a null check. For example, after `setGridWidgetParams(g)` with a non-null
     * `g`, this returns false because that setter nulled the news member.
     */
    public boolean hasNewsWidgetParams() {
        return newsWidgetParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$DPContentExpressParams setNewsWidgetParams(MideVexProto$DPNewsWidgetParams value) {
        // Nulls all five members before assigning, so only the given one can remain. Passing null
        // therefore empties the whole group, and afterwards every `has...` method returns false.
        newsWidgetParams = null;
        gridWidgetParams = null;
        singleVideoParams = null;
        slideShowVideoParams = null;
        drawVideoParams = null;
        newsWidgetParams = value;
        return this;
    }

    public MideVexProto$DPGridWidgetParams getGridWidgetParams() {
        return gridWidgetParams;
    }

    public boolean hasGridWidgetParams() {
        return gridWidgetParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$DPContentExpressParams setGridWidgetParams(MideVexProto$DPGridWidgetParams value) {
        newsWidgetParams = null;
        gridWidgetParams = null;
        singleVideoParams = null;
        slideShowVideoParams = null;
        drawVideoParams = null;
        gridWidgetParams = value;
        return this;
    }

    public MideVexProto$DPSingleVideoParams getSingleVideoParams() {
        return singleVideoParams;
    }

    public boolean hasSingleVideoParams() {
        return singleVideoParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$DPContentExpressParams setSingleVideoParams(MideVexProto$DPSingleVideoParams value) {
        newsWidgetParams = null;
        gridWidgetParams = null;
        singleVideoParams = null;
        slideShowVideoParams = null;
        drawVideoParams = null;
        singleVideoParams = value;
        return this;
    }

    public MideVexProto$DPSlideShowVideoParams getSlideShowVideoParams() {
        return slideShowVideoParams;
    }

    public boolean hasSlideShowVideoParams() {
        return slideShowVideoParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$DPContentExpressParams setSlideShowVideoParams(MideVexProto$DPSlideShowVideoParams value) {
        newsWidgetParams = null;
        gridWidgetParams = null;
        singleVideoParams = null;
        slideShowVideoParams = null;
        drawVideoParams = null;
        slideShowVideoParams = value;
        return this;
    }

    public MideVexProto$DPDrawVideoParams getDrawVideoParams() {
        return drawVideoParams;
    }

    public boolean hasDrawVideoParams() {
        return drawVideoParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$DPContentExpressParams setDrawVideoParams(MideVexProto$DPDrawVideoParams value) {
        newsWidgetParams = null;
        gridWidgetParams = null;
        singleVideoParams = null;
        slideShowVideoParams = null;
        drawVideoParams = null;
        drawVideoParams = value;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Adds a tag-plus-value size for each field that will actually be written. For example,
        // `type` = 3 with only a news member set costs 2 bytes for field 1 plus that member's
        // message size.
        int size = super.computeSerializedSize();
        if (type != 0) {
            // An int32 costs one tag byte plus its varint. For example, 3 takes 2 bytes in total,
            // while any negative value takes 11 because it is sign-extended to ten varint bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        if (newsWidgetParams != null) {
            // A message field costs its tag, a varint length, and the nested message's own
            // serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(2, newsWidgetParams);
        }
        if (gridWidgetParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, gridWidgetParams);
        }
        if (singleVideoParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, singleVideoParams);
        }
        if (slideShowVideoParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, slideShowVideoParams);
        }
        if (drawVideoParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, drawVideoParams);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in field-number order. Zero and null values are skipped, so a default
        // `type` reads back as 0 after a round trip.
        if (type != 0) {
            output.writeInt32(1, type);
        }
        if (newsWidgetParams != null) {
            output.writeMessage(2, newsWidgetParams);
        }
        if (gridWidgetParams != null) {
            output.writeMessage(3, gridWidgetParams);
        }
        if (singleVideoParams != null) {
            output.writeMessage(4, singleVideoParams);
        }
        if (slideShowVideoParams != null) {
            output.writeMessage(5, slideShowVideoParams);
        }
        if (drawVideoParams != null) {
            output.writeMessage(6, drawVideoParams);
        }
        // Runs after all known fields, so anything the base class adds comes last.
        super.writeTo(output);
    }

    @Override
    public MideVexProto$DPContentExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag of 0 means the input is used up, which ends the loop and returns the filled-in
            // message.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 shifted left by three with wire type 0 (varint), that is 1 << 3
                // | 0.
                case 8:
                    type = input.readInt32();
                    break;
                // Tag 18 is field 2 with wire type 2 (length-delimited). A fresh instance is
                // parsed and then passed to the setter, so a repeated field 2 replaces the earlier
                // one instead of merging into it. The setter also drops any other member, so the
                // last member in the stream wins: field 3 followed by field 2 leaves only the news
                // member set.
                case 18: {
                    MideVexProto$DPNewsWidgetParams value = new MideVexProto$DPNewsWidgetParams();
                    input.readMessage(value);
                    setNewsWidgetParams(value);
                    break;
                }
                case 26: {
                    MideVexProto$DPGridWidgetParams value = new MideVexProto$DPGridWidgetParams();
                    input.readMessage(value);
                    setGridWidgetParams(value);
                    break;
                }
                case 34: {
                    MideVexProto$DPSingleVideoParams value = new MideVexProto$DPSingleVideoParams();
                    input.readMessage(value);
                    setSingleVideoParams(value);
                    break;
                }
                case 42: {
                    MideVexProto$DPSlideShowVideoParams value = new MideVexProto$DPSlideShowVideoParams();
                    input.readMessage(value);
                    setSlideShowVideoParams(value);
                    break;
                }
                case 50: {
                    MideVexProto$DPDrawVideoParams value = new MideVexProto$DPDrawVideoParams();
                    input.readMessage(value);
                    setDrawVideoParams(value);
                    break;
                }
                default:
                    // Skips an unrecognised field's bytes, so the field is dropped. A false result
                    // (an end-group tag) stops parsing and returns the message as it stands.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
