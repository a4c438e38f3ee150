/*
 * Protobuf nano request message of nine strings and one bool, which can also pass through an
 * Android Parcel via CREATOR. reset() puts every field at its default, and mergeFrom,
 * computeSerializedSize and writeTo map those fields to and from wire format under field numbers 1
 * to 10. The size and write methods must skip exactly the same fields, and packageName is the only
 * field emitted even when empty.
 */
package com.zenralix.attribute.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class AttributeProto$AttributeRequest extends ParcelableMessageNano
{
	public static final Parcelable.Creator<AttributeProto$AttributeRequest> CREATOR = new ParcelableMessageNanoCreator<AttributeProto$AttributeRequest>(
			AttributeProto$AttributeRequest.class);
	public String packageName;
	public String attributeName;
	public String locale;
	public String version;
	public boolean enabled;
	public String deviceId;
	public String imei;
	public String token;
	public String model;
	public String brand;

	public AttributeProto$AttributeRequest()
	{
		reset();
	}

	public AttributeProto$AttributeRequest reset()
	{
		packageName = "";
		attributeName = "";
		locale = "";
		version = "";
		enabled = false;
		deviceId = "";
		imei = "";
		token = "";
		model = "";
		brand = "";
		// -1 marks the cached serialized size as not yet computed, so a later size query
		// recalculates it after the reset.
		cachedSize = -1;
		return this;
	}

	@Override
	public AttributeProto$AttributeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			// Each tag packs the field number and wire type as (number << 3) | type: 10 is field 1
			// with length-delimited type 2, and 40 is field 5 with varint type 0.
			int tag = input.readTag();
			switch (tag)
			{
				// Tag 0 means the input has no more bytes, which ends the merge.
				case 0:
					return this;
				case 10:
					packageName = input.readString();
					continue;
				case 18:
					attributeName = input.readString();
					continue;
				case 26:
					locale = input.readString();
					continue;
				case 34:
					version = input.readString();
					continue;
				case 40:
					enabled = input.readBool();
					continue;
				case 50:
					deviceId = input.readString();
					continue;
				case 58:
					imei = input.readString();
					continue;
				case 66:
					model = input.readString();
					continue;
				case 74:
					brand = input.readString();
					continue;
				case 82:
					token = input.readString();
					continue;
				default:
					// Unknown tags are skipped so extra fields do not break parsing;
					// parseUnknownField returns false on an end-group tag, which stops parsing
					// here.
					if (!WireFormatNano.parseUnknownField(input, tag))
						return this;
					continue;
			}
		}
	}

	@Override
	public int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		size += CodedOutputByteBufferNano.computeStringSize(1, packageName);
		// Unlike packageName, each remaining field is counted only when it differs from its reset
		// default, mirroring writeTo; any mismatch would make the computed size disagree with the
		// bytes written.
		if(!attributeName.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(2, attributeName);
		}
		if(!locale.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(3, locale);
		}
		if(!version.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(4, version);
		}
		// A false bool is the default and is left off the wire, while true costs one tag byte plus
		// one varint byte.
		if(enabled){
			size += CodedOutputByteBufferNano.computeBoolSize(5, enabled);
		}
		if(!deviceId.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(6, deviceId);
		}
		if(!imei.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(7, imei);
		}
		if(!model.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(8, model);
		}
		if(!brand.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(9, brand);
		}
		if(!token.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(10, token);
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		// Fields go out in ascending field number, which is why model, brand and token follow imei
		// here despite their declaration order.
		output.writeString(1, packageName);
		if (!attributeName.equals(""))
		{
			output.writeString(2, attributeName);
		}
		if (!locale.equals(""))
		{
			output.writeString(3, locale);
		}
		if (!version.equals(""))
		{
			output.writeString(4, version);
		}
		if (enabled)
		{
			output.writeBool(5, enabled);
		}
		if (!deviceId.equals(""))
		{
			output.writeString(6, deviceId);
		}
		if (!imei.equals(""))
		{
			output.writeString(7, imei);
		}
		if (!model.equals(""))
		{
			output.writeString(8, model);
		}
		if (!brand.equals(""))
		{
			output.writeString(9, brand);
		}
		if (!token.equals(""))
		{
			output.writeString(10, token);
		}
		super.writeTo(output);
	}
}
