package app.ixmerex.ui;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import dk.dalveno.sundhed.model.IxmeRexInfo;

import h.c.d.l_2;

import m.a0;
import m.d;
import m.f_2;

/**
 * On success the body is cached as JSON and the screen reloads from that cache. Any failure raises
 * showError.
 */
public final class IxmeRexInfoCallback implements f_2<IxmeRexInfo> {

    public final IxmeRexViewModel viewModel;

    @Override
    public void a(d<IxmeRexInfo> call, Throwable t) {
        n.a.a.a("We got error : + " + t);
        // A network or parse failure is shown the same way as an unsuccessful HTTP code.
        viewModel.showError.i(true);
    }

    @Override
    public void b(d<IxmeRexInfo> call, a0<IxmeRexInfo> response) {
        if (response.b()) {
            IxmeRexInfo body = response.b;
            n.a.a.a("Code : " + response.a.h_4);
            n.a.a.a(String.valueOf(body));
            // A successful response with a null body changes nothing: loading stays true and no
            // error is raised.
            if (body != null) {
                IxmeRexViewModel viewModel = this.viewModel;
                // Caching must come first because loadIxmeRexInfo reads only KeystorePrefs and
                // never the response.
                String jsonString = new l_2().a().g(body);
                TextHelper textHelper = TextHelper.INSTANCE;
                KeystorePrefs prefs = new KeystorePrefs(TextHelper.app);
                prefs.setStressstopline(jsonString);
                viewModel.loading.i(Boolean.FALSE);
                viewModel.loadIxmeRexInfo();
            }
        } else {
            n.a.a.a("Response is not successful , code : " + response.a.h_4);
            viewModel.showError.i(true);
        }
    }

    /**
     * @param viewModel [IxmeRexViewModel]
     */
    public IxmeRexInfoCallback(IxmeRexViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
