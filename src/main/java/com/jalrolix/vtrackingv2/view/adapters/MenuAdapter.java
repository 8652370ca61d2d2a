/*
 * Binds a list of Menu entries to a RecyclerView and picks one of two row layouts for each entry.
 * Entries whose isExcept() is true use the warning layout and ExceptItemHolder, and all others use
 * the service layout and ItemHolder. getItemViewType decides the type and onCreateViewHolder
 * inflates by it. onBindViewHolder asks getItemViewType again to cast the holder back, so the two
 * must agree for every position. Each row shows a text, an icon and a count, and a tap passes the
 * row position to the listener given to setmOnMenuItemClickListener, which must be set before any
 * row is tapped.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Menu;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType; any type other than TYPE_ITEM that reaches
     * onCreateViewHolder gets the warning layout.
     */
    public final int TYPE_EXCEPT = 1;
    public final int TYPE_ITEM = 0;
    private ArrayList<Menu> mListMenu;
    private Context mContext;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    /**
     * Scratch value for the count text, overwritten on every bind; it only carries the padded
     * number to setText within a single call.
     */
    private String  total = "";

    public MenuAdapter(Context context, ArrayList<Menu> listMenu) {
        this.mContext = context;
        this.mListMenu = listMenu;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (i == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_service, viewGroup, false);
            return new ItemHolder(view);
        }
        View view = inflater.inflate(R.layout.item_warning, viewGroup, false);
        return new ExceptItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (getItemViewType(position) == TYPE_ITEM) {
            ItemHolder holder = (ItemHolder) viewHolder;
            holder.txtName.setText(mListMenu.get(position).getText());
            holder.imgIcon.setBackgroundResource(mListMenu.get(position).getImage());
            // A count of -1 hides the badge; any other value, zero included, shows it.
            if (mListMenu.get(position).getNumber() == -1) {
                holder.txtNotification.setVisibility(View.GONE);
            } else {
                holder.txtNotification.setVisibility(View.VISIBLE);
            }

            // Counts from 1 to 9 are padded to two digits, so 7 becomes "07"; 0, 10 and above, and
            // negatives are written as they are, so 12 stays "12" and -1 is still written into the
            // hidden badge.
            if (mListMenu.get(position).getNumber() > 0 && mListMenu.get(position).getNumber() < 10)
            {
                total = "0" + mListMenu.get(position).getNumber();
            }else  {
                total = "" + mListMenu.get(position).getNumber();
            }

            holder.txtNotification.setText(total);

            // The click handler keeps the position from bind time, so if items move without a
            // rebind a tap reports the old index.
            holder.lnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnMenuItemClickListener.onMenuClick(position);
                }
            });
        } else {
            // Warning rows always show their badge; unlike service rows they do not hide a count
            // of -1.
            ExceptItemHolder holder = (ExceptItemHolder) viewHolder;
            holder.txtName.setText(mListMenu.get(position).getText());
            holder.imgIcon.setBackgroundResource(mListMenu.get(position).getImage());
            if (mListMenu.get(position).getNumber() > 0 && mListMenu.get(position).getNumber() < 10)
            {
                total = "0" + mListMenu.get(position).getNumber();
            }else  {
                total = "" + mListMenu.get(position).getNumber();
            }
            holder.txtNotification.setText(total);

            holder.lnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnMenuItemClickListener.onMenuClick(position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the entry's flag, so a change to isExcept only takes effect when the
        // row is notified and recreated.
        return mListMenu.get(position).isExcept() ? TYPE_EXCEPT : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mListMenu.size();
    }

    public void setmOnMenuItemClickListener(OnMenuItemClickListener clickListener) {
        mOnMenuItemClickListener = clickListener;
    }

    /**
     * Looks up the item_service views once per inflated row; ExceptItemHolder has the same four
     * fields looked up in item_warning.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        private RelativeLayout lnItem;
        private TextViewFont txtName;
        private ImageView imgIcon;
        private TextViewFont txtNotification;

        public ItemHolder(View itemView) {
            super(itemView);

            txtName = itemView.findViewById(R.id.item_service_text);
            imgIcon = itemView.findViewById(R.id.item_service_image);
            txtNotification = itemView.findViewById(R.id.item_service_notification);
            lnItem = itemView.findViewById(R.id.item_service_ln);
        }
    }

    public class ExceptItemHolder extends RecyclerView.ViewHolder {

        private RelativeLayout lnItem;
        private TextViewFont txtName;
        private ImageView imgIcon;
        private TextViewFont txtNotification;

        public ExceptItemHolder(View itemView) {
            super(itemView);

            txtName = itemView.findViewById(R.id.item_warning_text);
            imgIcon = itemView.findViewById(R.id.item_warning_image);
            txtNotification = itemView.findViewById(R.id.item_warning_number);
            lnItem = itemView.findViewById(R.id.item_warning_ln);
        }
    }

    /**
     * Row tap callback; position indexes the list passed to the constructor.
     */
    public interface OnMenuItemClickListener {
        void onMenuClick(int position);
    }
}
