/*
 * Opens CropActivity on a 400 x 200 PNG, red on the left half and blue on the right, written to
 * the app's cache directory. Tests pick an aspect ratio by clicking the parent of its label in the
 * ratio list. One test checks the size and ratio texts, then applies the crop and decodes the file
 * returned in the result intent. The other maps picture coordinates to view coordinates and drags
 * a crop edge with synthetic touch events, checking the crop rectangle after each drag.
 */
package crop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvalia.croppylib.R;
import com.elvalia.croppylib.cropview.CropView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import androidx.databinding.DataBindingUtil;

import ads.databinding.CropActivityBinding;

/**
 * Native graphics mode makes drawing, PNG compression and decoding produce real pixels, which the
 * colour checks on the cropped bitmap depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    /** A 400 x 200 picture, red on the left half and blue on the right. */
    private CropActivity open() throws Exception {
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.BLUE);
        // The whole picture is filled blue first; clipping to x 0..200 then limits the red fill to
        // the left half.
        canvas.clipRect(0, 0, 200, 200);
        canvas.drawColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picture reaches the activity only as the intent's data Uri; idling afterwards lets
        // the activity finish loading it.
        CropActivity activity = Robolectric.buildActivity(CropActivity.class,
                new Intent().setData(Uri.fromFile(file))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void squareRatioCutsTheCentredSquareAndReturnsIt() throws Exception {
        CropActivity activity = open();
        tapRatio(activity, "1:1");
        shadowOf(Looper.getMainLooper()).idle();
        // The binding is fetched from the appBarLayout's parent view, the view DataBindingUtil
        // holds it for.
        CropActivityBinding binding = DataBindingUtil.getBinding((View) activity.findViewById(R.id.appBarLayout).getParent());
        // A 1:1 ratio inside a 400 x 200 picture is limited by the height, which gives 200 x 200.
        assertEquals("200 × 200", binding.primaryText.getText().toString());
        assertEquals("1:1", binding.secondaryText.getText().toString());

        activity.findViewById(R.id.imageViewApply).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent's data is a file Uri, so its path opens the written PNG directly.
        byte[] png = Files.readAllBytes(new File(shadowOf(activity).getResultIntent().getData().getPath()).toPath());
        Bitmap cropped = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        // The square is centred, covering picture x 100..300, so cropped x 50 is picture x 150
        // (red) and cropped x 150 is picture x 250 (blue).
        assertEquals(Color.RED, cropped.getPixel(50, 100));
        assertEquals(Color.BLUE, cropped.getPixel(150, 100));
    }

    @Test
    public void draggingAnEdgeKeepsTheRatioInsideThePicture() throws Exception {
        CropActivity activity = open();
        tapRatio(activity, "4:3");
        CropView cropView = activity.findViewById(R.id.cropView);
        // At 4:3 with the full height of 200, the width is 266.67; centred, that gives left (400 -
        // 266.67) / 2 ≈ 67 and right ≈ 333.
        assertEquals(new Rect(67, 0, 333, 200), cropView.getCropRect());
        // The scale is view pixels per picture pixel across the padded content width, and left is
        // the horizontal offset that centres the picture, so picture x maps to left + x * scale.
        float scale = (cropView.getWidth() - cropView.getPaddingLeft() - cropView.getPaddingRight()) / 400f;
        float left = (cropView.getWidth() - 400 * scale) / 2;
        float y = cropView.getHeight() / 2f;
        // Out to the picture's border: the height can't grow, so the rectangle stays.
        drag(cropView, left + 333 * scale, y, left + 400 * scale, y);
        assertEquals(new Rect(67, 0, 333, 200), cropView.getCropRect());
        // In to the middle: the height follows around the centre.
        drag(cropView, left + 333 * scale, y, left + 200 * scale, y);
        // Dragging the right edge to x 200 with the left edge kept at 67 leaves a width of 133;
        // three quarters of that is about 100, centred on y 100, giving top 50 and bottom 150.
        assertEquals(new Rect(67, 50, 200, 150), cropView.getCropRect());
    }

    private static void tapRatio(Activity activity, String name) {
        ((View) findText(activity.findViewById(R.id.recyclerViewAspectRatios), name).getParent()).performClick();
    }

    /**
     * All three events share one timestamp, and the move is a single jump from start to end rather
     * than a series of small steps.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text matches
     * exactly, or null if none does.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
