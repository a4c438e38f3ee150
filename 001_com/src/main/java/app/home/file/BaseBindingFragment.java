/*
 * Caches the inflated root view so that later onCreateView calls reuse the same binding, ViewModel
 * and views instead of inflating again. Subclasses supply the layout id, the ViewModel class and
 * setupViews, which runs only on the first inflation.
 */
package app.home.file;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodels.BaseFragment;

public abstract class BaseBindingFragment<T extends ViewModel, S extends ViewDataBinding> extends BaseFragment<T, S> {

    public View rootView = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, binds, fetches the ViewModel and runs setupViews.
        if (rootView == null) {
            S binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            this.binding = binding;
            rootView = binding.getRoot();
            // getActivity() must be non-null here; the ViewModel is activity-scoped, so it
            // outlives this fragment's view.
            this.viewModel = new ViewModelProvider(getActivity()).get(getViewModelClass());
            setupViews();
        }else{
            // The view is reused; detach it from its previous parent first
            ViewParent viewParent = rootView.getParent();
            if(viewParent != null){
                ((ViewGroup)viewParent).removeView(rootView);
            }
        }
        // Both branches return the same cached root, because binding was set only on the first
        // call.
        return binding.getRoot();
    }

}
