/*
 * Binds a dialog layout with a logo, a label, description texts, confirm and cancel buttons and a
 * personal-recommendation row, giving each view to AbstractAboutBinding by its mapped ID.
 * mapBindings fills an array from the view tree, the array constructor casts each slot, and
 * invalidateAll then requests a rebind. With no variables or observed fields, executeBindings only
 * resets the dirty flag, so this class never changes what the views show.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

/**
 * 确认对话框的 DataBinding
 */
public class ConfirmDialogBinding4 extends AbstractAboutBinding {
    // 对话框根布局
    @NonNull
    public final ConstraintLayout rootLayout;
    // 视图ID映射表
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    // 布局变更标志
    public long dirtyFlags = -1;
    // 包含布局列表
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // 静态初始化块，设置视图ID映射
    static {
        // Indexes start at 1 because slot 0 of the mapped array is reserved for the root layout.
        viewIds.put(R.id.pp_logo, 1);
        viewIds.put(R.id.tv_label, 2);
        viewIds.put(R.id.ll_des, 3);
        viewIds.put(R.id.tv_des_first, 4);
        viewIds.put(R.id.tv_des, 5);
        viewIds.put(R.id.btn_confirm, 6);
        viewIds.put(R.id.btn_cancel, 7);
        viewIds.put(R.id.ll_personal_recommend, 8);
        viewIds.put(R.id.tv_personal_recommend, 9);
    }

    /**
     * 构造函数
     * @param bindingComponent 绑定组件
     * @param view 根视图
     */
    public ConfirmDialogBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Asks for 10 slots: the root plus the nine IDs above, so R.id.tv_personal_recommend lands
        // in bindings[9].
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includedLayouts, viewIds));
    }

    public ConfirmDialogBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Cancel from bindings[7]
        // comes first, confirm from bindings[6] second, then the LinearLayouts from slots 8 and 3.
        super(bindingComponent, view, 0, (TextView) bindings[7],
                (CommonButton) bindings[6], (LinearLayout) bindings[8],
                (LinearLayout) bindings[3], (ImageView) bindings[1],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs last, after every field is set, so the requested rebind sees a complete binding;
        // hasPendingBindings reports true until that rebind runs.
        invalidateAll();
    }

    /**
     * 使所有绑定无效
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * 检查是否有待处理的绑定
     * @return 如果有待处理的绑定返回true，否则返回false
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置变量值
     * @param variableId 变量ID
     * @param variable 变量值
     * @return 始终返回true
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * 字段变更回调
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 执行绑定
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
