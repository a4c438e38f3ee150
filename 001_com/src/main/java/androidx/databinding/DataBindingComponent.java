package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler writes this interface for each app, with
 * a getter for each class that holds instance binding adapters; the app's layouts use none, so it
 * has no members. DataBindingUtil and ViewDataBinding hand it through to the binding classes.
 */
public interface DataBindingComponent {
}
