/*
 * Shows a list of ExampleContent items as RecyclerView rows, each with a main text and a subtext.
 * ExampleContentsObserver assigns the list to the public field before attaching the adapter. Rows
 * are inflated from one layout and bound by position.
 */
package app.healthinsurance.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.TextHelper;

import dk.dalveno.sundhed.model.ExampleContent;
import dk.dalveno.sundhed.sund.R;

import java.util.List;

public final class ExampleContentAdapter extends RecyclerView.Adapter<ExampleContentAdapter.ViewHolder> {

    /**
     * Must be non-null before the RecyclerView asks for the item count, because getItemCount
     * dereferences it directly.
     */
    public List<ExampleContent> exampleContents;

    /**
     * The holder keeps no view references, so binding looks both text views up by id on every
     * call.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

       public ViewHolder(View itemView) {
            super(itemView);
       }

    }

   @Override
   public int getItemCount() {
      return this.exampleContents.size();
   }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from the RecyclerView and lies within getItemCount, so the get stays
        // in range while the list is unchanged.
        ExampleContent content = this.exampleContents.get(position);
        // A null field empties its text view, so a reused row keeps no earlier text. HTML is
        // stripped from non-null fields before display.
        ((TextView) holder.itemView.findViewById(R.id.txt_bullet_point_text)).setText(content.getFieldMain() == null ? "" : TextHelper.INSTANCE.stripHtml(content.getFieldMain()));
        ((TextView) holder.itemView.findViewById(R.id.txt_bullet_point_subtext)).setText(content.getFieldSub() == null ? "" : TextHelper.INSTANCE.stripHtml(content.getFieldSub()));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent while leaving attachToRoot false applies the row layout's params. The
        // RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_insurance_details, parent, false);
        return new ViewHolder(view);
    }

}
