/*
 * Abstract RecyclerView holder whose constructor only passes its item view upward.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder
{
    public BaseViewHolder(final View view) {
        super(view);
    }
}
