/*
 * Shows one web page in a WebView with JavaScript on, and mirrors the load state in a progress
 * bar. The view model holds two flags. showNetworkError decides whether the page is loaded at all,
 * and showErrorDialog is set by the web view client when the main page fails. Observers turn both
 * flags into dialogs, and the back image gets the fragment through its listener.
 */
package dk.dalveno.sundhed.ui.sundhed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.main.AppUtils;
import app.network.AppConfig;
import app.ui.binding.WebContentBaseBinding;
import app.ui.sundhed.handlers.ErrorDialogObserver;
import app.ui.sundhed.handlers.NetworkErrorObserver;
import app.ui.sundhed.handlers.SundhedViewModel;
import app.ui.sundhed.handlers.WebBackClickListener;

import dk.dalveno.sundhed.sund.R;

import kotlin.Lazy;

/**
 * The sundhed tab: the health portal (AppConfig.HEALTH_PORTAL_URL) in a web view. Offline it opens
 * the no-internet dialog instead, and a failed page load opens the error dialog.
 */
public final class SundhedFragment extends Fragment {
    /**
     * Created on the first getViewModel call, once the fragment is attached and has a
     * ViewModelStore.
     */
    public final Lazy viewModel;
    /**
     * Replaced on every onCreateView with the new binding's WebView; null before the first view
     * exists.
     */
    public WebView webView;

    public SundhedFragment() {
        this.viewModel = AppUtils.lazy(() -> {
            ViewModel model = new ViewModelProvider(this).get(SundhedViewModel.class);
            return (SundhedViewModel) model;
        });
    }

    public final SundhedViewModel getViewModel() {
        return (SundhedViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        WebContentBaseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_sundhed, viewGroup, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());
        this.webView = binding.webView;
        // A WebView starts with JavaScript off, so it is enabled here, before the loadUrl below.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // onPageStarted fires for every navigation inside the page as well, so the bar
                // reappears for each new page.
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself counts, not of an image or script on it.
                if (request.isForMainFrame()) {
                    binding.progressBar.setVisibility(View.GONE);
                    // WebViewClient callbacks arrive on the UI thread, so setValue can be used
                    // here directly.
                    getViewModel().showErrorDialog.setValue(Boolean.TRUE);
                }
            }
        });
        getViewModel().showNetworkError.observe(getViewLifecycleOwner(), new NetworkErrorObserver(binding, this));
        getViewModel().showErrorDialog.observe(getViewLifecycleOwner(), new ErrorDialogObserver(this));
        binding.imageBack.setOnClickListener(new WebBackClickListener(this));
        // A null value, where nothing has set the flag yet, counts as online and the page loads;
        // only an explicit TRUE skips it. Because this runs on every view creation, coming back to
        // the tab reloads the page.
        if (!Boolean.TRUE.equals(getViewModel().showNetworkError.getValue())) {
            this.webView.loadUrl(AppConfig.HEALTH_PORTAL_URL);
        }
        return binding.getRoot();
    }
}
