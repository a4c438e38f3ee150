/*
 * Protobuf nano response message with eight string fields (numbers 1 to 8) and a repeated
 * ExtraEntry list on field 10, which can also pass through an Android Parcel via CREATOR.
 * mergeFrom reads wire data into the fields and appends incoming extras to any already held.
 * computeSerializedSize and writeTo emit only non-default values and must agree on what they skip.
 * ExtraEntry is a nested two-string key/value message, and reset() gives extras a zero-length
 * array that every reset instance shares.
 */
package com.zenralix.attribute.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class AttributeProto$AttributeResponse extends ParcelableMessageNano
{
	public static final Parcelable.Creator<AttributeProto$AttributeResponse> CREATOR = new ParcelableMessageNanoCreator<AttributeProto$AttributeResponse>(
			AttributeProto$AttributeResponse.class);
	public String code;
	public String name;
	public String value;
	public String message;
	public String source;
	public String timestamp;
	public String signature;
	/**
	 * This class only assigns extras a non-null array: reset uses the shared empty array and
	 * mergeFrom a new one. Readers still guard against null and against null slots.
	 */
	public ExtraEntry[] extras;
	public String unit;

	public AttributeProto$AttributeResponse()
	{
		reset();
	}

	public AttributeProto$AttributeResponse reset()
	{
		code = "";
		name = "";
		value = "";
		unit = "";
		message = "";
		source = "";
		timestamp = "";
		signature = "";
		extras = ExtraEntry.getEmptyEntries();
		cachedSize = -1;
		return this;
	}

	@Override
	public AttributeProto$AttributeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			switch (tag)
			{
				case 0:
					return this;
				case 10:
					code = input.readString();
					continue;
				case 18:
					name = input.readString();
					continue;
				case 26:
					value = input.readString();
					continue;
				case 34:
					// Tag 34 is field 4, so unit sits between value and message on the wire even
					// though it is declared last.
					unit = input.readString();
					continue;
				case 42:
					message = input.readString();
					continue;
				case 50:
					source = input.readString();
					continue;
				case 58:
					timestamp = input.readString();
					continue;
				case 66:
					signature = input.readString();
					continue;
				case 82:
				{
					// Counts how many consecutive field-10 entries start here, including the one
					// whose tag was just read, then rewinds the input, so length is at least 1.
					int length = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
					// New entries go after existing ones, so merging twice accumulates extras
					// instead of replacing them.
					int lastIndex = extras == null ? 0 : extras.length;
					ExtraEntry[] newExtra = new ExtraEntry[lastIndex + length];
					if (lastIndex != 0)
					{
						System.arraycopy(extras, 0, newExtra, 0, lastIndex);
					}
					// Reads length minus one entries and consumes the tag before each following
					// entry. For example, with 2 existing extras and 3 incoming, the array has 5
					// slots: slots 2 and 3 are read here and slot 4 after the loop.
					while (lastIndex < newExtra.length - 1)
					{
						newExtra[lastIndex] = new ExtraEntry();
						input.readMessage(newExtra[lastIndex]);
						input.readTag();
						lastIndex++;
					}
					// The last entry is read without consuming the next tag, which leaves that tag
					// for the outer loop's readTag.
					newExtra[lastIndex] = new ExtraEntry();
					input.readMessage(newExtra[lastIndex]);
					extras = newExtra;
					continue;
				}
				default:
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
		if(!code.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(1, code);
		}
		if(!name.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(2, name);
		}
		if(!value.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(3, value);
		}
		if(!unit.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(4, unit);
		}
		if(!message.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(5, message);
		}
		if(!source.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(6, source);
		}
		if(!timestamp.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(7, timestamp);
		}
		if(!signature.equals("")){
			size += CodedOutputByteBufferNano.computeStringSize(8, signature);
		}
		
		// Each non-null extra adds its own tag, length prefix and body. Null slots are skipped
		// both here and in writeTo, so the size stays consistent with the written bytes.
		if (extras != null && extras.length > 0)
		{
			for (int i = 0; i < extras.length; i++)
			{
				ExtraEntry element = extras[i];
				if (element != null)
				{
					size += CodedOutputByteBufferNano.computeMessageSize(10, element);
				}
			}
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		if (!code.equals(""))
		{
			output.writeString(1, code);
		}
		if (!name.equals(""))
		{
			output.writeString(2, name);
		}
		if (!value.equals(""))
		{
			output.writeString(3, value);
		}
		if (!unit.equals(""))
		{
			output.writeString(4, unit);
		}
		if (!message.equals(""))
		{
			output.writeString(5, message);
		}
		if (!source.equals(""))
		{
			output.writeString(6, source);
		}
		if (!timestamp.equals(""))
		{
			output.writeString(7, timestamp);
		}
		if (!signature.equals(""))
		{
			output.writeString(8, signature);
		}
		if (extras != null && extras.length > 0)
		{
			for (int i = 0; i < extras.length; i++)
			{
				ExtraEntry element = extras[i];
				if (element != null)
				{
					output.writeMessage(10, element);
				}
			}
		}
		super.writeTo(output);
	}
	/**
	 * Nested key/value message stored in extras; an empty key or value is omitted on write and
	 * comes back as an empty string on read.
	 */
	public static final class ExtraEntry extends ParcelableMessageNano
	{
		public static final Parcelable.Creator<ExtraEntry> CREATOR = new ParcelableMessageNanoCreator<ExtraEntry>(
				ExtraEntry.class);
		/**
		 * Volatile so that the array created under the lock is visible to threads that pass the
		 * unsynchronized first check.
		 */
		public static volatile ExtraEntry[] emptyEntries;
		public String key;
		public String value;

		public ExtraEntry()
		{
			reset();
		}

		public static ExtraEntry[] getEmptyEntries()
		{
			// Double-checked locking: the outer test avoids the lock on later calls, and the inner
			// one stops two threads from each creating an array.
			if (emptyEntries == null)
			{
				synchronized (InternalNano.LAZY_INIT_LOCK)
				{
					if (emptyEntries == null)
					{
						emptyEntries = new ExtraEntry[0];
					}
				}
			}
			return emptyEntries;
		}

		public ExtraEntry reset()
		{
			key = "";
			value = "";
			cachedSize = -1;
			return this;
		}

		@Override
		public ExtraEntry mergeFrom(CodedInputByteBufferNano input) throws IOException
		{
			while (true)
			{
				int tag = input.readTag();
				switch (tag)
				{
					case 0:
						return this;
					case 10:
						key = input.readString();
						continue;
					case 18:
						value = input.readString();
						continue;
					default:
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
			if(!key.equals("")){
				size += CodedOutputByteBufferNano.computeStringSize(1, key);
			}
			if(!value.equals("")){
				size += CodedOutputByteBufferNano.computeStringSize(2, value);
			}
			
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException
		{
			if (!key.equals(""))
			{
				output.writeString(1, key);
			}
			if (!value.equals(""))
			{
				output.writeString(2, value);
			}
			super.writeTo(output);
		}
	}
}
