/*
 * Shows a list of strings as recycler view rows with HTML stripped for display, and passes the
 * unstripped string of a tapped row to the listener given at construction.
 */
package app.ui.insurance.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.TextHelper;

import dk.dalveno.sundhed.sund.R;

import java.util.List;

/**
 * Lists content entries and reports a click on an entry to the listener.
 */
public final class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {

    /**
     * Must be assigned before the recycler view asks for the item count. It is read on every count
     * and bind, so a replaced list shows once the adapter is notified.
     */
    public List<String> contents;
    public final ContentClickListener listener;

    public ContentAdapter(ContentClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        String content = contents.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txt_insurance_coverage_title))
                .setText(TextHelper.INSTANCE.stripHtml(content));
        // A new listener is set on every bind because holders are recycled across positions; it
        // captures this position's unstripped string.
        holder.itemView.setOnClickListener(new ContentItemClickListener(listener, content));
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the recycler view adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_insurance_list, parent, false);
        return new ContentViewHolder(view);
    }

    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ContentClickListener {
        void onContentClick(String content);
    }
}
