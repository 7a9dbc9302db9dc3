// Stand-in for the list-adapter library code the app carries, over RecyclerView.Adapter: the data, item clicks,
// and load more (on, whether a next page exists, loading now, the listener, the load-more row, the list).
package androidx.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public List<T> data = new ArrayList<>();
    public boolean loadMoreEnable;
    public boolean nextLoadEnable;
    public boolean loading;
    public LoadMoreView loadMoreView;
    public RequestLoadMoreListener requestLoadMoreListener;
    public RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;
    public final int layoutId;

    public BaseQuickAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Shows one item in its view. */
    public abstract void convert(View view, T item);

    public void setNewData(List<T> data) {
        // A null list is stored as is in this stub, unlike the adapter library, which swaps in an
        // empty list.
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    public void addData(List<T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private boolean showsLoadRow() {
        return loading && loadMoreView != null;
    }

    @Override
    public int getItemCount() {
        return data.size() + (showsLoadRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == 0 ? LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false) : loadMoreView.createView(parent);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position >= data.size()) return;
        convert(holder.itemView, data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(BaseQuickAdapter.this, view, holder.getAdapterPosition());
            }
        });
        if (position == data.size() - 1 && loadMoreEnable && nextLoadEnable && !loading && requestLoadMoreListener != null && recyclerView != null) {
            loading = true;
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (showsLoadRow()) notifyItemInserted(data.size());
                    requestLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }
}
