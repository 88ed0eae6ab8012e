/*
 * Wraps a fingerprint settings layout: the constructor collects nine views from the inflated tree,
 * passes them to the NotificationSettingBinding constructor and tags the root with this binding.
 * No view takes a value from a variable, so the dirty flag only tracks a full refresh. The
 * constructor and invalidateAll set it, requestRebind schedules a pass, and executeBindings clears
 * it without touching any view. setVariable still accepts the viewModel id, so a caller setting it
 * gets true.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.notification.NotificationSettingViewModel;
import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

public class FingerprintSettingsBinding extends NotificationSettingBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_go_back, 1);
        sViewsWithIds.put(R.id.txt_settings_title, 2);
        sViewsWithIds.put(R.id.img_seperator_line, 3);
        sViewsWithIds.put(R.id.txt_settings_subtitle, 4);
        sViewsWithIds.put(R.id.layout_fingerprint, 5);
        sViewsWithIds.put(R.id.img_bg_sttings_options, 6);
        sViewsWithIds.put(R.id.txt_settings_options_touchid, 7);
        sViewsWithIds.put(R.id.switch_touch_id, 8);
    }

    public FingerprintSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array, slots 0 to 8. The eight views in sViewsWithIds go to
        // the slot their id maps to. Slot 0 is not in the table, so it is filled from the layout's
        // binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FingerprintSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (Switch) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.layoutSwitch.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This replaces the all-ones value from the field initializer, which runs before this
        // body. 0x2 is the full-refresh bit that invalidateAll also uses, so hasPendingBindings is
        // true until the first pass.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(NotificationSettingViewModel viewModel) {
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((NotificationSettingViewModel) variable);
            return true;
        }
        return false;
    }
}
