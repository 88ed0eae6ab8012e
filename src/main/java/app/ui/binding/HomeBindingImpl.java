/*
 * Binds the home screen. Thirty-six views are resolved into slots and handed to HomeBinding, and
 * clicks on nine of them become navigation requests on HomeViewModel. Each clickable view holds a
 * ViewClickListener that carries a source id. onIndexedClick switches on that id, reads the
 * current view model, and either sets a LiveData flag or calls requestBookClaimNavigation.
 * Listeners are attached only when executeBindings finds the 0x2 bit, which the constructor and
 * invalidateAll set. setViewModel marks 0x1, which changes no view, because handlers read
 * viewModel at click time.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.observers.HomeViewModel;
import dk.dalveno.sundhed.BR;

/**
 * Home screen binding. Nine click listeners, with source ids 1 to 9, are routed through
 * onIndexedClick to the view model.
 */
public class HomeBindingImpl extends HomeBinding implements
        app.ui.listener.ViewClickListener.IndexedClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 0 to 9 are not in this map. Slot 0 is the root ScrollView and slots 1 to 9 are the
        // nine clickable views, all read by index in the constructor. Mapped slots run from 10 to
        // 35, so mapBindings needs an array of 36.
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.layout_top, 10);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.txt_user_greetings, 11);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.img_bg_message_counter, 12);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.txt_message_counter, 13);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.layout_banner, 14);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.txt_meditation_msg, 15);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.layout_book_appointment, 16);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.txt_book_appointment_title, 17);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.layout_white_card, 18);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.guideline_vertical1, 19);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.img_see_how_ur_covered, 20);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.txt_see_how_ur_covered_text, 21);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.txt_see_how_ur_covered_subtext, 22);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.img_seperator_line_1, 23);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.guideline_vertical2, 24);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.img_safe_medical_hotline, 25);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.txt_safe_medical_hotline_text, 26);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.txt_safe_medical_hotline_subtext, 27);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.img_seperator_line_2, 28);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.guideline_vertical3, 29);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.img_stress_stop_line, 30);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.txt_parorende_hotline_text, 31);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.txt_parorende_hotline_subtext, 32);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.img_seperator_line_3, 33);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.txt_need_for_treatment, 34);
        sViewsWithIds.put(dk.dalveno.sundhed.sund.R.id.img_need_for_treatment, 35);
    }

    // views
    @NonNull
    public final android.widget.ScrollView scrollView;

    // click listeners
    @Nullable
    public final android.view.View.OnClickListener cardClickListener1;
    @Nullable
    public final android.view.View.OnClickListener cardClickListener2;
    @Nullable
    public final android.view.View.OnClickListener cardClickListener3;
    @Nullable
    public final android.view.View.OnClickListener cardClickListener4;
    @Nullable
    public final android.view.View.OnClickListener cardClickListener5;
    @Nullable
    public final android.view.View.OnClickListener cardClickListener6;
    @Nullable
    public final android.view.View.OnClickListener cardClickListener7;
    @Nullable
    public final android.view.View.OnClickListener cardClickListener8;
    @Nullable
    public final android.view.View.OnClickListener cardClickListener9;

    /**
     * Bit 0x2 means the listeners still have to be attached, and bit 0x1 means a view model was
     * set. The value -1 keeps every bit set until the constructor assigns 0x2.
     */
    public long dirtyFlags = -1L;

    public HomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                           @NonNull android.view.View root) {
        // 36 is the slot count, one more than the highest mapped slot, 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null,
                sViewsWithIds));
    }

    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                            android.view.View root, Object[] bindings) {
        // Arguments follow HomeBinding's parameter order, so the slot numbers jump around. For
        // example, imgFirst is slot 5, imgSecond slot 3 and imgThird slot 2.
        super(
                bindingComponent,
                root,
                0,
                (androidx.constraintlayout.widget.Guideline) bindings[19],
                (androidx.constraintlayout.widget.Guideline) bindings[24],
                (androidx.constraintlayout.widget.Guideline) bindings[29],
                (android.widget.ImageView) bindings[12],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[35],
                (android.widget.ImageView) bindings[25],
                (android.widget.ImageView) bindings[20],
                (android.widget.ImageView) bindings[23],
                (android.widget.ImageView) bindings[28],
                (android.widget.ImageView) bindings[33],
                (android.widget.ImageView) bindings[30],
                (android.widget.ImageView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[14],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[18],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[34],
                (android.widget.TextView) bindings[32],
                (android.widget.TextView) bindings[31],
                (android.widget.TextView) bindings[27],
                (android.widget.TextView) bindings[26],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[11]
        );
        // Tags are cleared on exactly the views in slots 0 to 9, the ones not listed in
        // sViewsWithIds.
        this.imgFirst.setTag(null);
        this.imgSecond.setTag(null);
        this.imgThird.setTag(null);
        this.imgFourth.setTag(null);
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.layoutThree.setTag(null);
        this.layoutFour.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.textOne.setTag(null);
        // Tags the root with this binding under R.id.dataBinding, so code holding only the root
        // view can read the binding back.
        root.setTag(dk.dalveno.sundhed.sund.R.id.dataBinding, this);
        // listeners
        cardClickListener1 = new app.ui.listener.ViewClickListener(this, 6);
        // Source ids are handed out in a different order from the listener names. Each id equals
        // the binding slot of the view the listener ends up on: id 6 goes to layoutFour in slot 6,
        // and id 1 to imgFourth in slot 1. The case labels in onIndexedClick can be checked
        // against the casts above.
        cardClickListener2 = new app.ui.listener.ViewClickListener(this, 4);
        cardClickListener3 = new app.ui.listener.ViewClickListener(this, 2);
        cardClickListener4 = new app.ui.listener.ViewClickListener(this, 8);
        cardClickListener5 = new app.ui.listener.ViewClickListener(this, 9);
        cardClickListener6 = new app.ui.listener.ViewClickListener(this, 7);
        cardClickListener7 = new app.ui.listener.ViewClickListener(this, 5);
        cardClickListener8 = new app.ui.listener.ViewClickListener(this, 3);
        cardClickListener9 = new app.ui.listener.ViewClickListener(this, 1);

        synchronized (this) {
            // Replacing the -1 start value with 0x2 leaves only the listener bit, so the first
            // executeBindings attaches all nine listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 is dropped. This does not change the outcome,
        // because executeBindings only tests 0x2.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setViewModel or invalidateAll until the next executeBindings zeroes
            // the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the viewModel variable id, as in notifyPropertyChanged.
        if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // Clicks read this field when they happen, so the new model applies from the next click on
        // without rebinding. The 0x1 bit set below drives no view update.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observable is registered and there
        // is never a change to handle.
        return false;
    }

    @Override
    public final void onIndexedClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies viewModel into a local before the null check, so the check and the call
        // use the same reference; with no model the click does nothing. Ids 3, 4 and 5 (imgSecond,
        // textOne, imgFirst) all call requestBookClaimNavigation, and the other six each set one
        // LiveData Boolean to TRUE. An id outside 1 to 9 matches no case and is ignored.
        switch (sourceId) {
            // Id 6 comes from layoutFour.
            case 6: {
                // localize variables for thread safety
                // viewModel
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // LiveData.setValue has to run on the main thread, and view click callbacks
                    // do.
                    viewModel.navigateToInsurance.setValue(Boolean.TRUE);
                }
                break;
            }
            // Id 4 comes from textOne.
            case 4: {
                // localize variables for thread safety
                // viewModel
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.requestBookClaimNavigation();
                }
                break;
            }
            // Id 2 comes from imgThird.
            case 2: {
                // localize variables for thread safety
                // viewModel
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToBanner.setValue(Boolean.TRUE);
                }
                break;
            }
            // Id 8 comes from layoutTwo.
            case 8: {
                // localize variables for thread safety
                // viewModel
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToHotline.setValue(Boolean.TRUE);
                }
                break;
            }
            // Id 9 comes from layoutOne.
            case 9: {
                // localize variables for thread safety
                // viewModel
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToFnolWeb.setValue(Boolean.TRUE);
                }
                break;
            }
            // Id 7 comes from layoutThree.
            case 7: {
                // localize variables for thread safety
                // viewModel
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToParorende.setValue(Boolean.TRUE);
                }
                break;
            }
            // Id 5 comes from imgFirst.
            case 5: {
                // localize variables for thread safety
                // viewModel
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.requestBookClaimNavigation();
                }
                break;
            }
            // Id 3 comes from imgSecond.
            case 3: {
                // localize variables for thread safety
                // viewModel
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.requestBookClaimNavigation();
                }
                break;
            }
            // Id 1 comes from imgFourth.
            case 1: {
                // localize variables for thread safety
                // viewModel
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToProfile.setValue(Boolean.TRUE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A setViewModel or invalidateAll that arrives
        // during the pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x2 bit matters here. The constructor sets 0x2, so the first pass attaches all
        // nine listeners. A later setViewModel sets only 0x1, and the next pass skips this block
        // because the listeners already exist.
        if ((dirtyFlags & 0x2L) != 0) {
            // Resulting view-to-id pairs: imgFirst 5, imgSecond 3, imgThird 2, imgFourth 1,
            // layoutOne 9, layoutTwo 8, layoutThree 7, layoutFour 6, textOne 4.
            this.imgFirst.setOnClickListener(cardClickListener7);
            this.imgSecond.setOnClickListener(cardClickListener8);
            this.imgThird.setOnClickListener(cardClickListener3);
            this.imgFourth.setOnClickListener(cardClickListener9);
            this.layoutOne.setOnClickListener(cardClickListener5);
            this.layoutTwo.setOnClickListener(cardClickListener4);
            this.layoutThree.setOnClickListener(cardClickListener6);
            this.layoutFour.setOnClickListener(cardClickListener1);
            this.textOne.setOnClickListener(cardClickListener2);
        }
    }
}
