/*
 * Binds a list of Category objects to recycler rows, each showing an icon from a parallel icon
 * list chosen by the category's order, plus the category name. Each bind attaches a
 * CategoryClickListener to the row container. That listener reads this adapter's categories and
 * listener fields when the row is tapped.
 */
package app.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.indianvideomaker.R;

import app.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public ArrayList<Category> categories;
    public List<Integer> icons;
    public OnCategoryClickListener listener;

    /**
     * Has no methods. CategoryClickListener only checks it for null and then casts it to the
     * category list screen.
     */
    public interface OnCategoryClickListener {
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    /**
     * The context argument is not stored. The list and icons are kept as passed, not copied.
     */
    public CategoryAdapter(Context context, ArrayList<Category> listData, List<Integer> icons, OnCategoryClickListener listener) {
        this.categories = listData;
        this.icons = icons;
        this.listener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_category_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category item = this.categories.get(position);
        // order indexes into icons, so every category order must lie between 0 and
        // icons.size() - 1.
        holder.icon.setImageResource(this.icons.get(item.order));
        holder.title.setText(item.getName());

        // A new listener on each bind. It looks up the category from the holder's position at tap
        // time, not from the position bound here.
        holder.container.setOnClickListener(new CategoryClickListener(CategoryAdapter.this, holder));
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public RelativeLayout container;
        public TextView title;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.ivBg);
            this.title = itemView.findViewById(R.id.text_category_title);
            this.container = itemView.findViewById(R.id.layout_main);
        }
    }
}
