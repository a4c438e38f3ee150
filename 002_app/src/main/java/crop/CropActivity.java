/*
 * Runs the crop screen around a crop view and an aspect-ratio list, with CropViewModel holding the
 * title state. onCreate loads the picture first and finishes with the default canceled result if
 * it cannot be opened or decoded, so the binding and model are set up only for a loaded picture.
 * Each rectangle change goes from the view into the model and is bound again. apply writes the
 * crop to the cache and returns its file Uri.
 */
package crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.elvalia.croppylib.R;
import com.elvalia.croppylib.util.file.FileExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ads.databinding.CropActivityBinding;
import ads.databinding.CropActivityBindingImpl;

/**
 * The crop screen: shows the picture of the intent's data (or of the file in the "path" extra),
 * lets the user pick an aspect ratio and move the rectangle, and on apply saves the cut-out as a
 * PNG in the cache and returns its Uri as the result's data. Cancel returns RESULT_CANCELED.
 */
public class CropActivity extends AppCompatActivity {

    public static final String EXTRA_PATH = "path";

    private CropActivityBinding binding;
    private CropViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap picture = load();
        if (picture == null) {
            finish();
            return;
        }
        binding = new CropActivityBindingImpl(null, getLayoutInflater().inflate(R.layout.crop_activity, null));
        setContentView(binding.getRoot());
        model = new ViewModelProvider(this).get(CropViewModel.class);
        // Registered before setBitmap, so a rectangle reported while the bitmap is being set still
        // reaches the model.
        binding.cropView.setOnCropRectChangeListener(this::showCropRect);
        binding.cropView.setBitmap(picture);
        // The model keeps the whole item for the title text, while the view gets only its numeric
        // ratio.
        binding.aspectRatioList.setOnItemSelectedListener(aspectRatio -> {
            model.setAspectRatio(aspectRatio);
            binding.cropView.setAspectRatio(aspectRatio.getRatio());
        });
        binding.cancelButton.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        binding.applyButton.setOnClickListener(v -> apply());
    }

    private Bitmap load() {
        Uri uri = getIntent().getData();
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // The intent's data Uri takes precedence; the path extra is used only when there is no
        // data.
        if (uri == null && path != null) {
            uri = Uri.fromFile(new File(path));
        }
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the stream; decodeStream returns null for data it cannot
        // decode, and onCreate treats that like a failed open.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private void showCropRect() {
        model.setCropRect(binding.cropView.getCropRect());
        // Setting the model again makes the binding re-read both title texts.
        binding.setModel(model);
    }

    private void apply() {
        // Each output is named with a millisecond timestamp, so repeated applies do not overwrite
        // one another.
        File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + FileExtension.PNG.getFileExtensionName());
        try (OutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            binding.cropView.getCroppedBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            // A failed write returns the same canceled result as the cancel button.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The result's data is a file Uri pointing at the cached PNG.
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        finish();
    }
}
