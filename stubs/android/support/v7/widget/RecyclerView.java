package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * Stand-in for the support library's RecyclerView, under its obfuscated member names. It hands on
 * to the platform GridView, which lays out and scrolls the cells: each cell holds a holder that the
 * adapter makes and binds, in the layout manager's columns, with the decorations' offsets around it.
 */
public class RecyclerView extends GridView {
    private final ArrayList<h> decorations = new ArrayList<h>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layout) {
        setNumColumns(layout.spanCount);
    }

    /** Adds an item decoration. */
    public void a(h decoration) {
        decorations.add(decoration);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(final a adapter) {
        setAdapter(new BaseAdapter() {
            public int getCount() {
                return adapter.a();
            }

            public Object getItem(int position) {
                return position;
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View cell, ViewGroup parent) {
                if (cell == null) {
                    cell = new FrameLayout(getContext());
                    // The adapter gets the wrapper as parent and no view type, where RecyclerView
                    // passes itself and the item's view type.
                    w holder = adapter.a((ViewGroup) cell);
                    for (h decoration : decorations) {
                        Rect offsets = new Rect();
                        decoration.a(offsets, holder.itemView, RecyclerView.this);
                        // Offsets become padding on the wrapper, set once when the cell is made;
                        // RecyclerView instead applies them as insets at each layout and leaves
                        // the item view's padding alone.
                        cell.setPadding(cell.getPaddingLeft() + offsets.left,
                                cell.getPaddingTop() + offsets.top,
                                cell.getPaddingRight() + offsets.right,
                                cell.getPaddingBottom() + offsets.bottom);
                    }
                    ((ViewGroup) cell).addView(holder.itemView);
                    cell.setTag(holder);
                }
                adapter.a((w) cell.getTag(), position);
                return cell;
            }
        });
    }

    /** The adapter: a() counts the items, a(parent) makes a holder, a(holder, position) binds it. */
    public abstract static class a<VH extends w> {
        public abstract int a();

        public abstract VH a(ViewGroup parent);

        public abstract void a(VH holder, int position);
    }

    /** A holder over one item's view. */
    public abstract static class w {
        public final View itemView;

        public w(View itemView) {
            this.itemView = itemView;
        }
    }

    /** An item decoration: a(outRect, view, parent) sets the space around an item. */
    public abstract static class h {
        public abstract void a(Rect outRect, View view, RecyclerView parent);
    }
}
