// Stand-in for the privacy-policy dialog library (obfuscated name kept): lists the policy lines.
package i.a.a.a;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Policy list adapter: e holds the lines, each shown in the given text colour. */
public class a extends RecyclerView.Adapter<a.Holder> {
    public final ArrayList<String> e = new ArrayList<>();
    public final int textColor;

    public a(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(0, 8, 0, 8);
        view.setTextColor(textColor);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(e.get(position));
    }

    @Override
    public int getItemCount() {
        return e.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }
}
