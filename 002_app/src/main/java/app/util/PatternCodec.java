package app.util;

import com.andrognito.patternlockview.PatternLockView;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PatternCodec {
    public static String hash(PatternLockView instance, List<PatternLockView.Dot> dots) {
        String result = null;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(serialize(instance, dots).getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            BigInteger bigInt = new BigInteger(1, digest);
            String hashText = String.format((Locale) null, "%0" + (digest.length << 1) + "x", bigInt).toLowerCase();
            result = hashText;
        } catch (NoSuchAlgorithmException e) {
            ;
        } catch (UnsupportedEncodingException e) {
            ;
        }
        return result;
    }

    public static String serialize(PatternLockView instance, List<PatternLockView.Dot> dots) {
        if (dots == null) {
            return "";
        } else {
            int size = dots.size();
            StringBuilder stringBuilder = new StringBuilder();

            for(int i = 0; i < size; ++i) {
                PatternLockView.Dot dot = dots.get(i);
                int code = dot.getRow() * instance.getDotCount() + dot.getColumn();
                stringBuilder.append(code);
            }

            return stringBuilder.toString();
        }
    }

    public static List<PatternLockView.Dot> deserialize(PatternLockView instance, String pattern) {
        List<PatternLockView.Dot> dotList = new ArrayList<>();

        for(int i = 0; i < pattern.length(); ++i) {
            int patternInt = Character.getNumericValue(pattern.charAt(i));
            PatternLockView.Dot dot = PatternLockView.Dot.of(patternInt / instance.getDotCount(), patternInt % instance.getDotCount());
            dotList.add(dot);
        }

        return dotList;
    }
}
