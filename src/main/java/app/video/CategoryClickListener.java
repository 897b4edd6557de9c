/*
 * Handles a tap on a category row by opening the filtered video screen, passing the tapped
 * Category as the categoryObject extra.
 */
package app.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlara.indianvideomaker.Activity.Activity_CategoryList;
import com.dorlara.indianvideomaker.Activity.Activity_FilterVideo;

import app.model.Category;

public class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final CategoryAdapter.CategoryViewHolder holder;


    public CategoryClickListener(CategoryAdapter adapter, CategoryAdapter.CategoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // With a null listener the tap does nothing.
        if (adapter.listener != null) {
            // Uses the holder's current adapter position, so a row that has moved since binding
            // still maps to the right category.
            Category category = adapter.categories.get(holder.getAdapterPosition());
            // The listener is the category list screen, which opens the videos of the chosen category
            Activity activity = (Activity_CategoryList) adapter.listener;
            activity.startActivity(new Intent(activity, Activity_FilterVideo.class).putExtra("categoryObject", category));
        }
    }
}
