/*
 * Concrete More-screen binding that turns taps on four views into navigation and logout events on
 * the MoreViewModel. The constructor maps 28 slots, builds four ViewClickListener callbacks with
 * ids 1 to 4, sets dirty bit 0x2 and requests a rebind. executeBindings then attaches callback1 to
 * callback3 to layoutOne to layoutThree, and callback12 to headerText. onIndexedClick switches on
 * the source id and, when a view model is present, sets the matching LiveData to true or runs the
 * logout sequence. setViewModel only stores the model and sets bit 0x1, because the handler reads
 * the model at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.logging.TealiumTracker;
import app.ui.listener.ViewClickListener;

import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

import java.util.HashMap;

import ui.more.observers.MoreViewModel;

public class MoreScreenBindingImpl extends MoreScreenBinding implements ViewClickListener.IndexedClickCallback {

    /**
     * Slots 1 to 4 have no id entry and are read as layoutOne, layoutTwo, layoutThree and the view
     * stored as headerText, while slot 0 is the root ConstraintLayout. Mapped ids start at 5; for
     * example, R.id.txt_nore_title maps to 5, which is passed as the headerText parameter.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txt_nore_title, 5);
        viewIds.put(R.id.layout_user, 6);
        viewIds.put(R.id.txt_user, 7);
        viewIds.put(R.id.health_insurance_layout, 8);
        viewIds.put(R.id.txt_policy_number, 9);
        viewIds.put(R.id.txt_policy_number_value, 10);
        viewIds.put(R.id.personal_insurance_layout, 11);
        viewIds.put(R.id.txt_personal_policy_number, 12);
        viewIds.put(R.id.txt_personal_policy_number_value, 13);
        viewIds.put(R.id.guideline_vertical1, 14);
        viewIds.put(R.id.img_my_profile, 15);
        viewIds.put(R.id.txt_my_profile, 16);
        viewIds.put(R.id.txt_my_profile_subtext, 17);
        viewIds.put(R.id.img_seperator_line_1, 18);
        viewIds.put(R.id.guideline_vertical2, 19);
        viewIds.put(R.id.img_contact, 20);
        viewIds.put(R.id.txt_contact, 21);
        viewIds.put(R.id.txt_contact_subtext, 22);
        viewIds.put(R.id.img_seperator_line_2, 23);
        viewIds.put(R.id.guideline_vertical3, 24);
        viewIds.put(R.id.img_test_urself, 25);
        viewIds.put(R.id.txt_test_urself, 26);
        viewIds.put(R.id.txt_test_urself_subtext, 27);
    }

    /**
     * Each callback is created once in the constructor and reattached on every full invalidate, so
     * the listener objects never change for the life of the binding.
     */
    public final android.view.View.OnClickListener callback1;
    public final android.view.View.OnClickListener callback12;
    public final android.view.View.OnClickListener callback2;
    public final android.view.View.OnClickListener callback3;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags;

    public MoreScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIds));
    }

    private MoreScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with MoreScreenBinding's parameters: slots 1, 2 and 3 become
        // layoutOne to layoutThree, slot 4 becomes headerText, and slot 7 becomes userNameText.
        super(bindingComponent, root, 0, (Guideline) bindings[14],
                (Guideline) bindings[19], (Guideline) bindings[24],
                (ConstraintLayout) bindings[8], (ImageView) bindings[20],
                (ImageView) bindings[15], (ImageView) bindings[18],
                (ImageView) bindings[23], (ImageView) bindings[25],
                (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[11], (TextView) bindings[21],
                (TextView) bindings[22], (TextView) bindings[4],
                (TextView) bindings[16], (TextView) bindings[17],
                (TextView) bindings[5], (TextView) bindings[12],
                (TextView) bindings[13], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[26],
                (TextView) bindings[27], (TextView) bindings[7]);
        this.dirtyFlags = -1L;
        // Clears the tags on the views that get listeners and on the root before the root is
        // tagged with this binding.
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.layoutThree.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // callback12 is built with 4, the number whose case in onIndexedClick logs out; the other
        // three are built with 1 to 3.
        this.callback12 = new app.ui.listener.ViewClickListener(this, 4);
        this.callback2 = new app.ui.listener.ViewClickListener(this, 2);
        this.callback3 = new app.ui.listener.ViewClickListener(this, 3);
        this.callback1 = new app.ui.listener.ViewClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onIndexedClick(int sourceId, View callbackArg_0) {

        // Cases 1 to 3 each set a single LiveData flag for the screen to observe. Every case does
        // nothing when mViewModel is null, for example on a tap before setViewModel.
        switch (sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = (MoreScreenBindingImpl.this.mViewModel) != null;

                if (viewModelJavaLangObjectNull) {
                    MoreViewModel viewModel = MoreScreenBindingImpl.this.mViewModel;
                    // setValue delivers to active observers synchronously and must run on the main
                    // thread, where click callbacks run.
                    viewModel.gotoProfile.setValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = (MoreScreenBindingImpl.this.mViewModel) != null;

                if (viewModelJavaLangObjectNull) {
                    MoreViewModel viewModel = MoreScreenBindingImpl.this.mViewModel;
                    viewModel.gotoIxmeRex.setValue(Boolean.TRUE);
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = (MoreScreenBindingImpl.this.mViewModel) != null;

                if (viewModelJavaLangObjectNull) {
                    MoreViewModel viewModel = MoreScreenBindingImpl.this.mViewModel;
                    viewModel.gotoHotlineLink.setValue(Boolean.TRUE);
                }
                break;
            }
            case 4: {
                boolean viewModelJavaLangObjectNull = (MoreScreenBindingImpl.this.mViewModel) != null;

                if (viewModelJavaLangObjectNull) {
                    MoreViewModel viewModel = MoreScreenBindingImpl.this.mViewModel;
                    // Log out: track the event, end the session and signal the screen
                    HashMap<String, String> map = new HashMap<>();
                    // The tracking call runs before logout(), so the logout event is recorded even
                    // if logout() then throws.
                    map.put("custom_event", "logout");
                    TealiumTracker.trackEvent("more screen", map);
                    viewModel.application.logout();
                    // gotoLogin is signalled only after logout() returns; if logout throws, no
                    // event is sent.
                    viewModel.gotoLogin.setValue(Boolean.TRUE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-invalidate bit attaches listeners. After construction the flags are 2, so
        // the first pass attaches all four; a later setViewModel leaves the flags at 1, which
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.layoutOne.setOnClickListener(callback1);
            this.layoutTwo.setOnClickListener(callback2);
            this.layoutThree.setOnClickListener(callback3);
            this.headerText.setOnClickListener(callback12);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(MoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending 0x2 bit, so a model set before the first pass still lets the
            // listeners attach: 2 | 1 = 3, and 3 & 2 is nonzero.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: a pending 0x1 bit is replaced, and no step reads that bit
            // anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; a value that is not a MoreViewModel fails the cast, and
        // any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((MoreViewModel) variable);
            return true;
        }
        return false;
    }
}
