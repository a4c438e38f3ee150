/*
 * Displays a finished-boost page whose three texts are fixed when the page is built: the
 * constructor stores title, summary and footer, and setupViews copies them into the binding's
 * three text views on the layout named by getLayoutId.
 */
package app.boost.result;

import app.databinding.ContentItemBindingBase;
import app.viewmodels.AntiVirusViewModel2;
import app.viewmodels.BaseFragment;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;

public class BoostResultPage extends BaseFragment<AntiVirusViewModel2, ContentItemBindingBase> {

    public final String title;
    public final String summary;
    public final String footer;

    /**
     * For the fragment manager, which recreates the page this way; the host page replaces it with
     * one built from its intent.
     */
    public BoostResultPage() {
        this(null, null, null);
    }

    public BoostResultPage(String title, String summary, String footer) {
        this.title = title;
        this.summary = summary;
        this.footer = footer;
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_fragment_one_key_boost_complete;
    }

    /**
     * Reads only the fields set in the constructor, so a page made by the no-argument constructor
     * shows all three views with null text.
     */
    @Override
    public void setupViews() {
        ((ContentItemBindingBase)this.binding).titleText.setText(title);
        ((ContentItemBindingBase)this.binding).summaryText.setText(summary);
        ((ContentItemBindingBase)this.binding).footerText.setText(footer);
    }
}
