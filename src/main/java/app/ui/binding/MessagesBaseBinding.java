/*
 * Keeps the message list layout's views as typed public fields and declares setViewModel for
 * subclasses. MessagesBinding locates and casts the views and passes them in constructor order.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.message.list.MessagesViewModel;

public abstract class MessagesBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgClosePosts;
    @NonNull
    public final android.widget.LinearLayout layoutParent;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView messagesRecycler;

    /**
     * Takes seven views and keeps four: imgSeperatorLine, layoutParent1 and txtPosts are dropped,
     * and recyclerVwMessages is exposed as messagesRecycler. layoutParent is a LinearLayout and
     * layoutParent1 a RelativeLayout, so their types stop a caller from swapping those two.
     */
    public MessagesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgClosePosts
        , android.widget.ImageView imgSeperatorLine
        , android.widget.LinearLayout layoutParent
        , android.widget.RelativeLayout layoutParent1
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerVwMessages
        , android.widget.TextView txtPosts
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClosePosts = imgClosePosts;
        this.layoutParent = layoutParent;
        this.progressBar = progressBar;
        this.messagesRecycler = recyclerVwMessages;
    }

    public abstract void setViewModel(@Nullable MessagesViewModel viewModel);
}
