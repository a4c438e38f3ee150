/*
 * Binds a device-information page with title bar, storage, battery, screen, CPU, memory and
 * network sections, handing 43 ID-mapped views to AbstractMainBinding. The one-argument
 * constructor finds the views once through mapBindings, and the array constructor casts each slot
 * and stores the root layout. Nothing is bound from data: setVariable accepts every id without
 * storing it, onFieldChange reports no change, and executeBindings only clears dirtyFlags, so no
 * view text is set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

public class DeviceInfoBinding extends AbstractMainBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Indexes run in groups: 1 to 3 for the title bar IDs, 4 to 22 from cl_basic_layout, 23 to
        // 33 from cl_hardware_layout and 34 to 43 from cl_network_layout. SparseIntArray.put
        // replaces the value for an existing key, so if an ID were entered twice, only its last
        // index would count.
        includedLayouts = null;
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.spd_back, 2);
        viewIds.put(R.id.spd_title, 3);
        viewIds.put(R.id.cl_basic_layout, 4);
        viewIds.put(R.id.basic_title, 5);
        viewIds.put(R.id.line1, 6);
        viewIds.put(R.id.model_title, 7);
        viewIds.put(R.id.model_value, 8);
        viewIds.put(R.id.version_title, 9);
        viewIds.put(R.id.version_value, 10);
        viewIds.put(R.id.pb_storage, 11);
        viewIds.put(R.id.use_storage, 12);
        viewIds.put(R.id.surplus_storage, 13);
        viewIds.put(R.id.goto_clean, 14);
        viewIds.put(R.id.battery_title, 15);
        viewIds.put(R.id.battery_value, 16);
        viewIds.put(R.id.battery_capacity_title, 17);
        viewIds.put(R.id.battery_capacity_value, 18);
        viewIds.put(R.id.phone_screen_size_title, 19);
        viewIds.put(R.id.phone_screen_size_value, 20);
        viewIds.put(R.id.phone_screen_title, 21);
        viewIds.put(R.id.phone_screen_value, 22);
        viewIds.put(R.id.cl_hardware_layout, 23);
        viewIds.put(R.id.hardware_title, 24);
        viewIds.put(R.id.line2, 25);
        viewIds.put(R.id.cpu_title, 26);
        viewIds.put(R.id.cpu_value, 27);
        viewIds.put(R.id.cpu_filter_title, 28);
        viewIds.put(R.id.cpu_filter_value, 29);
        viewIds.put(R.id.total_memory__title, 30);
        viewIds.put(R.id.total_memory_value, 31);
        viewIds.put(R.id.storage_total_size_title, 32);
        viewIds.put(R.id.storage_total_size_value, 33);
        viewIds.put(R.id.cl_network_layout, 34);
        viewIds.put(R.id.network_title, 35);
        viewIds.put(R.id.line3, 36);
        viewIds.put(R.id.network_type_title, 37);
        viewIds.put(R.id.network_type_value, 38);
        viewIds.put(R.id.ip_title, 39);
        viewIds.put(R.id.ip_value, 40);
        viewIds.put(R.id.mac_address_title, 41);
        viewIds.put(R.id.mac_address_value, 42);
        viewIds.put(R.id.goto_network_opt, 43);
    }

    public DeviceInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Asks for 44 slots: the root at 0 plus 43 IDs. The count must stay above the largest
        // index in viewIds, so adding an ID means raising it too.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 44, includedLayouts, viewIds));
    }

    public DeviceInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order follows AbstractMainBinding's parameters, not slot order. basic_title from
        // bindings[5] is passed first, and the battery capacity views at 17 and 18 come before the
        // battery views at 15 and 16. Each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, view, 0, (TextView) bindings[5],
                (TextView) bindings[17], (TextView) bindings[18],
                (TextView) bindings[15], (TextView) bindings[16],
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[23],
                (ConstraintLayout) bindings[34], (TextView) bindings[28],
                (TextView) bindings[29], (TextView) bindings[26],
                (TextView) bindings[27], (TextView) bindings[14],
                (TextView) bindings[43], (TextView) bindings[24],
                (TextView) bindings[39], (TextView) bindings[40],
                (View) bindings[6], (View) bindings[25],
                (View) bindings[36], (TextView) bindings[41],
                (TextView) bindings[42], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[35],
                (TextView) bindings[37], (TextView) bindings[38],
                (ContentLoadingProgressBar) bindings[11], (TextView) bindings[19],
                (TextView) bindings[20], (TextView) bindings[21],
                (TextView) bindings[22], (ImageView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[32],
                (TextView) bindings[33], (TextView) bindings[13],
                (LinearLayout) bindings[1], (TextView) bindings[30],
                (TextView) bindings[31], (TextView) bindings[12],
                (TextView) bindings[9], (TextView) bindings[10]);
        // Slot 0 holds the root ConstraintLayout. Its plain tag is cleared next, and setRootTag
        // stores this binding on the passed view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit, replacing the -1 the field held before this runs.
            // requestRebind then asks the base class to schedule executeBindings instead of
            // running it here.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole binding pass: hasPendingBindings turns false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
