/*
 * Wraps a PagerAdapter and forwards each overridden call and observer registration to it, so a
 * pager can be handed the wrapper in its place. On construction it registers an observer on the
 * wrapped adapter; when that adapter reports a change or invalidation, the observer calls the
 * wrapper's inherited notification, so the wrapper's own listeners also hear about it. Observers
 * added through the wrapper are stored on the wrapped adapter, not on the wrapper.
 */
package app.jalvetec;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

public class PagerAdapterWrapper extends PagerAdapter {

    public static class PagerDataObserver extends DataSetObserver {

        public final PagerAdapterWrapper wrapper;

        public PagerDataObserver(PagerAdapterWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onChanged() {
            // The field is final and set once from the constructor argument; the check only guards
            // against a null wrapper passed in.
            if (wrapper != null) {
                wrapper.notifyWrappedDataSetChanged();
            }
        }

        @Override
        public void onInvalidated() {
            // Invalidation is treated exactly like a change, so both end in one
            // notifyWrappedDataSetChanged call.
            onChanged();
        }
    }

    public final @NonNull PagerAdapter wrapped;

    public PagerAdapterWrapper(@NonNull PagerAdapter pagerAdapter) {
        wrapped = pagerAdapter;
        // Done in the constructor so later changes to the adapter reach the wrapper; the observer
        // keeps a reference to this wrapper for as long as the adapter holds it.
        pagerAdapter.registerDataSetObserver(new PagerDataObserver(this));
    }

    public @NonNull
    PagerAdapter getWrapped() {
        return wrapped;
    }

    public void notifyWrappedDataSetChanged() {
        // Calls the inherited notification directly; calling this class's notifyDataSetChanged
        // here would forward to the wrapped adapter, fire the observer again and recurse without
        // end.
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return wrapped.getCount();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return wrapped.getItemPosition(object);
    }

    @Override
    public @Nullable
    CharSequence getPageTitle(int position) {
        return wrapped.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        return wrapped.getPageWidth(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return wrapped.isViewFromObject(view, o);
    }

    @Override
    public void notifyDataSetChanged() {
        // Notifying the wrapped adapter also reaches the wrapper, through the observer registered
        // in the constructor.
        wrapped.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(@NonNull DataSetObserver observer) {
        // Stored on the wrapped adapter, so a call to super.notifyDataSetChanged does not reach
        // observers added here.
        wrapped.registerDataSetObserver(observer);
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        wrapped.restoreState(state, loader);
    }

    @Override
    public @Nullable
    Parcelable saveState() {
        return wrapped.saveState();
    }

    @Override
    public void unregisterDataSetObserver(@NonNull DataSetObserver observer) {
        wrapped.unregisterDataSetObserver(observer);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        wrapped.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        wrapped.finishUpdate(container);
    }

    @Override
    public @NonNull
    Object instantiateItem(ViewGroup container, int position) {
        return wrapped.instantiateItem(container, position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        wrapped.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        wrapped.startUpdate(container);
    }

    @Override
    @Deprecated
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        wrapped.destroyItem(container, position, object);
    }

    @Override
    @Deprecated
    public void finishUpdate(@NonNull View container) {
        wrapped.finishUpdate(container);
    }

    @Override
    @Deprecated
    public @NonNull
    Object instantiateItem(@NonNull View container, int position) {
        return wrapped.instantiateItem(container, position);
    }

    @Override
    @Deprecated
    public void setPrimaryItem(@NonNull View container, int position, @NonNull Object object) {
        wrapped.setPrimaryItem(container, position, object);
    }

    @Override
    @Deprecated
    public void startUpdate(@NonNull View container) {
        wrapped.startUpdate(container);
    }
}
