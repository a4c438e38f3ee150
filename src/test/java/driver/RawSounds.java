package driver;

import android.content.Context;
import com.tornenex.server.ctsbrush.R;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Tells the host's media player (Robolectric's ShadowMediaPlayer, which decodes nothing and knows no length) the
 * length of each of the app's raw WAV sounds, read from the sound itself as a device decodes it: the bytes of its
 * data chunk over the byte rate of its fmt chunk. MediaPlayer.create(context, R.raw.X) plays them for that long.
 */
public final class RawSounds {
    public static void publish(Context context) throws Exception {
        for (Field f : R.raw.class.getFields()) {
            int id = f.getInt(null);
            byte[] bytes;
            try (InputStream in = context.getResources().openRawResource(id)) {
                bytes = in.readAllBytes();
            }
            if (bytes.length < 12 || !chunk(bytes, 0).equals("RIFF") || !chunk(bytes, 8).equals("WAVE")) continue;
            ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            long byteRate = 0, data = 0;
            for (int at = 12; at + 8 <= bytes.length; at += 8 + ((wav.getInt(at + 4) + 1) & ~1)) {
                if (chunk(bytes, at).equals("fmt ")) byteRate = wav.getInt(at + 12);
                if (chunk(bytes, at).equals("data")) data = wav.getInt(at + 4) & 0xffffffffL;
            }
            if (byteRate == 0) continue;
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo((int) (data * 1000 / byteRate), 0));
        }
    }

    private static String chunk(byte[] bytes, int at) {
        return new String(bytes, at, 4, StandardCharsets.US_ASCII);
    }
}
