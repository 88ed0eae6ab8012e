/*
 * Builds a hotline screen around ParorendeHotlineViewModel. onCreateView binds the view model to a
 * WebViewBinding layout and routes its LiveData fields to observers. Network error, progress,
 * error dialog, content and both titles update the binding, while hotlineStatus acts on the
 * fragment. Unlike MedicalHotlineFragment, this screen logs no TealiumTracker screen view, and its
 * error observers come from a different package, while the back listener class is shared.
 */
package dk.dalveno.sundhed.ui.home.parorendehotline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.main.AppUtils;
import app.ui.binding.WebViewBinding;
import app.hotline.HotlineCallListener;
import app.hotline.HotlineContentObserver;
import app.main.core.ui.home.parorendehotline.HotlineErrorObserver;
import app.ui.hotline.HotlineHomeClickListener;
import app.main.core.ui.home.parorendehotline.HotlineNetworkErrorObserver;
import app.hotline.HotlineProgressObserver;
import app.hotline.HotlineSubtitleObserver;
import app.hotline.HotlineTitleObserver;
import app.hotline.ParorendeHotlineViewModel;

import dk.dalveno.sundhed.sund.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParorendeHotlineFragment extends Fragment {
    /**
     * Wraps the initializer below; getViewModel casts its value to ParorendeHotlineViewModel.
     */
    public final Lazy viewModelLazy;

    public ParorendeHotlineFragment() {
        // Asks a provider scoped to this fragment for ParorendeHotlineViewModel and casts the
        // result, so all requests share the instance in the fragment's ViewModelStore.
        final class ParorendeHotlineViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider provider = new ViewModelProvider(ParorendeHotlineFragment.this);
                ViewModel viewModel = provider.get(ParorendeHotlineViewModel.class);
                return (ParorendeHotlineViewModel) viewModel;
            }

            public ParorendeHotlineViewModelInitializer() {
                // Arity 0 matches Function0's no-argument invoke.
                super(0);
            }
        }

        viewModelLazy = AppUtils.lazy(new ParorendeHotlineViewModelInitializer());
    }

    public final ParorendeHotlineViewModel getViewModel() {
        return (ParorendeHotlineViewModel) viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        WebViewBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_parorende_hotline, container, false);
        // Lets bound LiveData expressions in the layout refresh as values change.
        dataBinding.setLifecycleOwner(this);
        dataBinding.setViewModel(getViewModel());
        // Tied to the view lifecycle, so these observers are removed with the view and not
        // duplicated when it is rebuilt.
        getViewModel().networkError.observe(getViewLifecycleOwner(), new HotlineNetworkErrorObserver(dataBinding, this));
        getViewModel().progressVisible.observe(getViewLifecycleOwner(), new HotlineProgressObserver(dataBinding));
        getViewModel().errorDialog.observe(getViewLifecycleOwner(), new HotlineErrorObserver(dataBinding, this));
        getViewModel().content.observe(getViewLifecycleOwner(), new HotlineContentObserver(dataBinding));
        dataBinding.goBackImage.setOnClickListener(new HotlineHomeClickListener(this));
        // The only observer here that gets the fragment instead of the binding.
        getViewModel().hotlineStatus.observe(getViewLifecycleOwner(), new HotlineCallListener(this));
        // infoTitle and contentTitle feed separate observers for the title and the subtitle.
        getViewModel().infoTitle.observe(getViewLifecycleOwner(), new HotlineTitleObserver(dataBinding));
        getViewModel().contentTitle.observe(getViewLifecycleOwner(), new HotlineSubtitleObserver(dataBinding));
        return dataBinding.getRoot();
    }


}
