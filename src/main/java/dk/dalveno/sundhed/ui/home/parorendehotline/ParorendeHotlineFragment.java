package dk.dalveno.sundhed.ui.home.parorendehotline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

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

import g.l.e_2;
import g.p.a0;
import g.p.b0;

import i.n.c.h_2;

/**
 * Hotline screen for parorende. Its content, titles, call status and error states come from
 * ParorendeHotlineViewModel.
 */
public final class ParorendeHotlineFragment extends Fragment {
    public static final int ZERO_VALUE = (0);
    public final i.b_2 viewModelLazy;

    /**
     * The view model is created lazily through the initializer, on the first getViewModel call
     * rather than at construction.
     */
    public ParorendeHotlineFragment() {
        final class ParorendeHotlineViewModelInitializer extends h_2 implements i.n.b.a {
            @Override
            public Object invoke() {
                b0 provider = new b0(ParorendeHotlineFragment.this);
                a0 viewModel = provider.a(ParorendeHotlineViewModel.class);
                return (ParorendeHotlineViewModel) viewModel;
            }

            public ParorendeHotlineViewModelInitializer() {
                super(  (0));
            }
        }

        viewModelLazy = AppUtils.lazy(new ParorendeHotlineViewModelInitializer());
    }

    public final ParorendeHotlineViewModel getViewModel() {
        return (ParorendeHotlineViewModel) viewModelLazy.getValue();
    }

    /**
     * No screen tracking is sent from this screen. Observers are registered again against the new
     * view lifecycle owner every time the view is created.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        WebViewBinding dataBinding = (WebViewBinding) e_2.b(inflater, R.layout.fragment_parorende_hotline, container, false);
        dataBinding.setLifecycleOwner(this);
        dataBinding.setViewModel(getViewModel());
        // getViewLifecycleOwner is only valid once view creation has begun, so these registrations
        // must stay in onCreateView.
        getViewModel().networkError.e(getViewLifecycleOwner(), new HotlineNetworkErrorObserver(dataBinding, this));
        getViewModel().progressVisible.e(getViewLifecycleOwner(), new HotlineProgressObserver(dataBinding));
        getViewModel().errorDialog.e(getViewLifecycleOwner(), new HotlineErrorObserver(dataBinding, this));
        getViewModel().content.e(getViewLifecycleOwner(), new HotlineContentObserver(dataBinding));
        dataBinding.goBackImage.setOnClickListener(new HotlineHomeClickListener(this));
        getViewModel().hotlineStatus.e(getViewLifecycleOwner(), new HotlineCallListener(this));
        getViewModel().infoTitle.e(getViewLifecycleOwner(), new HotlineTitleObserver(dataBinding));
        getViewModel().contentTitle.e(getViewLifecycleOwner(), new HotlineSubtitleObserver(dataBinding));
        return dataBinding.getRoot();
    }


}
