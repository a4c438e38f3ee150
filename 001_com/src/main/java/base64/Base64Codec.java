package base64;

/**
 * Base64 编解码工具类
 */
public class Base64Codec {

    /**
     * Holds the standard alphabet in order: 'A'-'Z' at 0-25, 'a'-'z' at 26-51, '0'-'9' at 52-61,
     * then '+' at 62 and '/' at 63.
     */
    public static final char[] encodeTable = new char[64];
    /**
     * Indexed by char code 0-127. Chars outside the alphabet, '=' among them, keep -1, which
     * decodeRange rejects.
     */
    public static final byte[] decodeTable = new byte[128];

    static {
        char c = 'A';
        int i = 0;
        for (; c <= 'Z'; ++i, ++c)
            encodeTable[i] = c;
        for (c = 'a'; c <= 'z'; ++i, ++c)
            encodeTable[i] = c;
        for (c = '0'; c <= '9'; ++i, ++c)
            encodeTable[i] = c;
        encodeTable[i++] = '+';
        encodeTable[i++] = '/';
        // decodeTable
        for (i = 0; i < decodeTable.length; ++i)
            decodeTable[i] = -1;
        // Runs after the -1 fill so that the 64 alphabet entries overwrite it.
        for (i = 0; i < encodeTable.length; i++)
            decodeTable[encodeTable[i]] = (byte) i;
    }

    /**
     * Decodes the supplied base-64-encoded range of chars.
     *
     * @param input characters to parse for base-64 encoded data
     * @param ptr   offset for input chars to start parsing
     * @param len   number of input chars from <code>ptr</code> to parse
     * @return decoded data
     */
    public static byte[] decodeRange(char[] input, int ptr, int len) {
        // An empty range passes this check and yields an empty array.
        int inLen = len;
        if (inLen % 4 != 0)
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        // Only trailing '=' are dropped. Any '=' in the body reaches decodeTable as -1 and is
        // rejected.
        while (inLen > 0 && input[ptr + inLen - 1] == '=')
            --inLen;
        // For example, "QUI=" leaves inLen 3, so outLen is 9/4 = 2 bytes; "QQ==" leaves inLen 2,
        // so outLen is 6/4 = 1 byte.
        int outLen = 3 * inLen / 4;

        final byte[] out = new byte[outLen];
        int inEnd = ptr + inLen;
        int outPtr = 0;

        while (ptr < inEnd) {
            char ch0 = input[ptr++];
            char ch1 = input[ptr++];
            char ch2;
            // Missing chars of the last group become 'A' (value 0), so the shifts add only zero
            // bits. The outLen checks below drop the extra octets.
            if (ptr < inEnd)
                ch2 = input[ptr++];
            else
                ch2 = 'A';
            char ch3;
            if (ptr < inEnd)
                ch3 = input[ptr++];
            else
                ch3 = 'A';

            // Must come before the lookups, because decodeTable has only 128 entries and a larger
            // char would index past its end.
            if (ch0 > 127 || ch1 > 127 || ch2 > 127 || ch3 > 127)
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");

            byte bits0 = decodeTable[ch0];
            byte bits1 = decodeTable[ch1];
            byte bits2 = decodeTable[ch2];
            byte bits3 = decodeTable[ch3];

            if (bits0 < 0 || bits1 < 0 || bits2 < 0 || bits3 < 0)
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");

            int octet0 = (bits0 << 2) | (bits1 >>> 4);
            int octet1 = ((bits1 & 0xf) << 4) | (bits2 >>> 2);
            int octet2 = ((bits2 & 3) << 6) | bits3;

            out[outPtr++] = (byte) octet0;
            if (outPtr < outLen)
                out[outPtr++] = (byte) octet1;
            if (outPtr < outLen)
                out[outPtr++] = (byte) octet2;
        }

        return out;
    }

    /**
     * Encodes the supplied unencoded range of bytes.
     *
     * @param input binary data to base-64 encode
     * @param ptr   offset for input bytes to start processing
     * @param len   number of input bytes from <code>ptr</code> to process
     * @return encoded input data as an array of chars
     */
    public static char[] encodeRange(byte[] input, int ptr, int len) {
        // Counts the data chars without padding. For example, len 4 gives (16+2)/3 = 6 data chars
        // in an array of 8, so the last two become '='.
        int outLen = (len * 4 + 2) / 3;
        char[] out = new char[(len + 2) / 3 * 4];
        int inEnd = ptr + len;
        int outPtr = 0;

        while (ptr < inEnd) {
            // The mask turns the signed byte into 0-255, so the shifts below take no sign bits.
            int octet0 = input[ptr++] & 0xff;
            int octet1 = 0;
            if (ptr < inEnd)
                octet1 = input[ptr++] & 0xff;

            int octet2 = 0;
            if (ptr < inEnd)
                octet2 = input[ptr++] & 0xff;

            int bits0 = octet0 >>> 2;
            int bits1 = ((octet0 & 0x3) << 4) | (octet1 >>> 4);
            int bits2 = ((octet1 & 0xf) << 2) | (octet2 >>> 6);
            int bits3 = octet2 & 0x3f;

            out[outPtr++] = encodeTable[bits0];
            out[outPtr++] = encodeTable[bits1];
            out[outPtr] = outPtr < outLen ? encodeTable[bits2] : '=';
            outPtr++;
            out[outPtr] = outPtr < outLen ? encodeTable[bits3] : '=';
            outPtr++;
        }

        return out;
    }

    /**
     * Decodes the supplied base-64-encoded data.
     *
     * @param input string containing base-64-encoded data
     * @return decoded data
     */
    public static byte[] decodeString(String input) {
        return decodeChars(input.toCharArray());
    }

    /**
     * Decodes the supplied base-64-encoded data.
     *
     * @param input base-64-encoded data as an array of chars
     * @return decoded data
     */
    public static byte[] decodeChars(char[] input) {
        return decodeRange(input, 0, input.length);
    }

    /**
     * Encodes the supplied data.
     *
     * @param input binary data to base-64 encode
     * @return encoded data
     */
    public static String encodeToString(byte[] input) {
        return new String(encodeRange(input, 0, input.length));
    }

}
