/*
 * Starts static page activities and checks what each puts on screen: the numbered page's text and
 * layout id, and the root view type of a named page.
 */
package com.tornenex.server.ctsbrush.activity.staticpages;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import com.tornenex.server.ctsbrush.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaticPageActivityTest {

    @Test
    public void staticPageShowsTheLayoutPinnedToItsNumber() {
        Activity page = Robolectric.buildActivity(StaticPage7Activity.class).setup().get();
        TextView text = page.findViewById(R.id.static_page_text);
        assertEquals(page.getString(R.string.app_name), text.getText().toString());
        // Pins the generated layout id to an exact value, so a change in resource numbering fails
        // here.
        assertEquals(2131494027, R.layout.static_page_7);
    }

    @Test
    public void namedPageShowsItsLayout() {
        Activity page = Robolectric.buildActivity(com.tornenex.server.ctsbrush.activity.axlxwi8.Drxfpa0Activity.class).setup().get();
        // The first child of android.R.id.content is the root view of the layout the activity set.
        android.view.View content = ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(android.widget.FrameLayout.class, content.getClass());
    }
}
