// Stand-in for the list-adapter library code the app carries under the short name v, over RecyclerView.Adapter:
// the data t, item clicks, and load more (a: on, b: a next page exists, c: loading now, e: the listener,
// d: the load-more row, u: the list).
package androidx.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class v<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface d {
        void a(v adapter, View view, int position);
    }

    public interface f {
        void a();
    }

    public List<T> t = new ArrayList<>();
    public boolean a;
    public boolean b;
    public boolean c;
    public im d;
    public f e;
    public RecyclerView u;
    public d clickListener;
    public final int layoutId;

    public v(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Shows one item in its view. */
    public abstract void convert(View view, T item);

    public void a(List<T> data) {
        t = data;
        notifyDataSetChanged();
    }

    public void a(int position, T item) {
        t.add(position, item);
        notifyItemInserted(position);
    }

    public void addData(List<T> data) {
        t.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(d listener) {
        clickListener = listener;
    }

    private boolean showsLoadRow() {
        return c && d != null;
    }

    @Override
    public int getItemCount() {
        return t.size() + (showsLoadRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < t.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == 0 ? LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false) : d.a(parent);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position >= t.size()) return;
        convert(holder.itemView, t.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) clickListener.a(v.this, view, holder.getAdapterPosition());
            }
        });
        if (position == t.size() - 1 && a && b && !c && e != null && u != null) {
            c = true;
            u.post(new Runnable() {
                @Override
                public void run() {
                    if (showsLoadRow()) notifyItemInserted(t.size());
                    e.a();
                }
            });
        }
    }
}
