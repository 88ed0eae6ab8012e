/*
 * Handles the Retrofit reply to the messages request that MessagesViewModel enqueues. A failed
 * call or an unsuccessful response raises the view model's errorState. A successful response with
 * a body is stored as JSON in KeystorePrefs, the loading flag is lowered, and the view model
 * republishes the message list from that stored copy.
 */
package app.message.list;

import app.secure.prefs.KeystorePrefs;
import app.util.Outline;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.MessagesInfo;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class MessagesCallback
        implements Callback<MessagesInfo>
{
    public final MessagesViewModel viewModel;
    
    public MessagesCallback(MessagesViewModel messagesViewModel)
    {
        this.viewModel = messagesViewModel;
    }
    
    @Override
    public void onFailure(Call<MessagesInfo> call, Throwable t)
    {
        Timber.d(Outline.formatFailure(call, "call", t, "t", "We got error : + "));
        // Any transport failure raises errorState with TRUE.
        this.viewModel.errorState.setValue(Boolean.TRUE);
    }
    @Override
    public void onResponse(Call<MessagesInfo> call, Response<MessagesInfo> response)
    {
        // A successful response with a null body changes no state at all.
        if (Outline.checkSuccessful(call, "call", response, "response"))
        {
            MessagesInfo messagesInfo = response.body();
            // Only the status code and the body's text form are logged.
            Timber.d(Intrinsics.stringPlus("Code : ", Integer.valueOf(response.code())));
            Timber.d(String.valueOf(messagesInfo));
            if (messagesInfo != null)
            {
                final MessagesViewModel messagesViewModel = this.viewModel;
                final String jsonString = new GsonBuilder().create().toJson(messagesInfo);
                // The store must come before publishCachedMessages, which reads the messages back
                // from these prefs rather than from the parsed body.
                new KeystorePrefs(messagesViewModel.sundhedApplication).setMessages(jsonString);
                messagesViewModel.loadingState.setValue(Boolean.FALSE);
                messagesViewModel.publishCachedMessages();
            }
        }
        else
        {
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", Integer.valueOf(response.code())));
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response));
            this.viewModel.errorState.setValue(Boolean.TRUE);
        }
    }
}
