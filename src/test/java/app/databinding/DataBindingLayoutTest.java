/*
 * Checks the data binding setup. Inflating the splash layout yields a SplashActivityBinding whose
 * container sits directly under the root, and DataBindingUtil can find that binding from the root.
 * The video clean layout gives its included title bar a TitleBarBinding of its own. A
 * FlowSortAdapter header holder that is bound, then rebound after new items are set, shows the
 * newer item's text.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.traffic.FlowSortAdapter;

import flow.sort.FlowSortHeaderData;

import java.util.Collections;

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
        // getBinding on the root returns the same object only if the binding registered itself on
        // that view during inflation.
        assertSame(binding, DataBindingUtil.getBinding(splash.getRoot()));
    }

    @Test
    public void includedTitleBarGetsItsOwnBinding() {
        databinding.VideoCleanBinding binding = DataBindingUtil.inflate(inflater, R.layout.panshi_qx_fragment_video_clean_layout, null, false);
        assertTrue(binding.titleBar instanceof TitleBarBinding);
        assertSame(binding.getRoot(), binding.titleBar.getRoot().getParent());
        assertNotNull(binding.recyclerView);
        // Running pending bindings with no variables set must finish without throwing.
        binding.executePendingBindings();
    }

    @Test
    public void recycledHeaderRowShowsItsNewItem() {
        FlowSortAdapter adapter = new FlowSortAdapter();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        adapter.setItems(Collections.singletonList(header("1 MB")));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        adapter.setItems(Collections.singletonList(header("2 MB")));
        // The same holder is rebound, as a recycled row would be, and its title must show 2 MB
        // rather than keep the first bind's 1 MB.
        adapter.onBindViewHolder(holder, 0);
        assertEquals("2 MB", ((FlowSortAdapter.HeaderViewHolder) holder).getBinding().titleText.getText().toString());
    }

    private static FlowSortHeaderData header(String todayTotal) {
        // Only the first field, the today total, is set; the other three are null, which the
        // header binding has to tolerate.
        return new FlowSortHeaderData(new SpannableStringBuilder(todayTotal), null, null, null);
    }
}
