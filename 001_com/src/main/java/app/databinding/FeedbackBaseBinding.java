/*
 * Keeps final references to the two input fields, the submit text and the back controls of one
 * screen. A concrete subclass resolves them and passes them up, and the screen reads input text
 * and attaches click handlers through them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the feedback page: the two inputs, the back button and submit.
 */
public abstract class FeedbackBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView submitButton;

    @NonNull
    public final EditText contactInput;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final FrameLayout backLayout;

    @NonNull
    public final TextView backButton;

    /**
     * Stores each view after the base constructor has run. Nothing is validated, so a view missing
     * from the layout arrives here as null.
     */
    protected FeedbackBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView submitButton,
            EditText contactInput,
            EditText contentInput,
            FrameLayout backLayout,
            TextView backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.contactInput = contactInput;
        this.contentInput = contentInput;
        this.backLayout = backLayout;
        this.backButton = backButton;
    }
}
