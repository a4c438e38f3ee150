package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.tornenex.server.ctsbrush.R;

import flow.sort.FlowSortHeaderData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void splashLayoutInflatesToTheMappersBindingWithItsViewsBound() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.panshi_qx_activity_splash, null, false);
        assertTrue(binding instanceof SplashActivityBinding);
        AbstractSplashBinding splash = (AbstractSplashBinding) binding;
        assertSame(splash.getRoot(), splash.layoutContainer.getParent());
        assertSame(binding, DataBindingUtil.getBinding(splash.getRoot()));
    }

    @Test
    public void includedTitleBarGetsItsOwnBinding() {
        databinding.VideoCleanBinding binding = DataBindingUtil.inflate(inflater, R.layout.panshi_qx_fragment_video_clean_layout, null, false);
        assertTrue(binding.titleBar instanceof TitleBarBinding);
        assertSame(binding.getRoot(), binding.titleBar.getRoot().getParent());
        assertNotNull(binding.recyclerView);
        binding.executePendingBindings();
    }

    @Test
    public void headerRowShowsEachNewItem() {
        SortListHeaderBinding header = SortListHeaderBinding.inflate(inflater, null, false);
        header.setItem(new FlowSortHeaderData(new SpannableStringBuilder("1 MB"), null, null, null));
        header.executePendingBindings();
        header.setItem(new FlowSortHeaderData(new SpannableStringBuilder("2 MB"), null, null, null));
        header.executePendingBindings();
        assertEquals("2 MB", header.titleText.getText().toString());
    }
}
