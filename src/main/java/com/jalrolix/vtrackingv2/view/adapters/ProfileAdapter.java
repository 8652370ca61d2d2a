/*
 * Renders a profile menu from Menu entries. Each row shows a string-resource title, an icon, and
 * optional info text and info image. The final row is styled bold red with its divider hidden. A
 * tap on a row passes that Menu's id to the listener installed through setOnItemClickListener,
 * which must be set before any row is tapped.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Menu;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ItemHolder> {
    private Context mContext;
    private ArrayList<Menu> mListMenu = new ArrayList<>();
    private OnItemClickListener mOnMenuItemClickListener;

    public ProfileAdapter(Context context, ArrayList<Menu> menuArrayList) {
        this.mContext = context;
        this.mListMenu = menuArrayList;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_profile, parent, false);
        return new ItemHolder(view);
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only rebound at
        // the position it was created for. The bold red styling that onBindViewHolder applies to
        // the last row is never undone for other rows.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // Info text is shown only when it is non-null and non-empty. Otherwise the view is set to
        // GONE, so a row without info text takes no space for it.
        if (mListMenu.get(position).getText() != null && !"".equals(mListMenu.get(position).getText())) {
            holder.txtInfor.setVisibility(View.VISIBLE);
            holder.txtInfor.setText(mListMenu.get(position).getText());
        } else {
            holder.txtInfor.setVisibility(View.GONE);
        }
        // An info image id of 0 means there is no image. Any other value is used directly as the
        // background drawable resource.
        if (mListMenu.get(position).getImageInfor() == 0) {
            holder.imgInfor.setVisibility(View.GONE);
        } else {
            holder.imgInfor.setVisibility(View.VISIBLE);
            holder.imgInfor.setBackgroundResource(mListMenu.get(position).getImageInfor());
        }

        // getTitle holds a string resource id and getImage holds a drawable resource id. Both are
        // resolved through the context here.
        holder.txtName.setText(mContext.getResources().getString(mListMenu.get(position).getTitle()));
        holder.imgIcon.setBackgroundResource(mListMenu.get(position).getImage());
        // The last menu entry is highlighted in bold red without a divider
        if (position==(mListMenu.size()-1)){
            holder.divider.setVisibility(View.GONE);
            holder.txtName.setTextColor(mContext.getResources().getColor(R.color.color_EA0D34));
            // The bold typeface is loaded from the app's assets again on each bind of the last
            // row.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/Inter-Bold.ttf");
            holder.txtName.setTypeface(typeface);
        }
        // The listener field is read only when the tap happens, so a listener set after binding
        // still receives the tap. If none has been set by then, the call fails with a
        // NullPointerException.
        holder.rlMain.setOnClickListener(v -> mOnMenuItemClickListener.onMenuClick(mListMenu.get(position).getId()));
    }

    @Override
    public int getItemCount() {
        return mListMenu.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtName;
        private TextViewFont txtInfor;
        private ImageView imgIcon;
        private ImageView imgInfor;
        private View divider;

        private RelativeLayout rlMain;
        private LinearLayout subItem;
        private LinearLayout llCall;
        private LinearLayout llMail;
        private LinearLayout llWeb;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.item_profile_name);
            imgIcon = itemView.findViewById(R.id.item_profile_image);
            txtInfor = itemView.findViewById(R.id.item_profile_infor);
            imgInfor = itemView.findViewById(R.id.item_profile_infor_image);
            divider = itemView.findViewById(R.id.divider);
            rlMain = itemView.findViewById(R.id.rl_main);
            llCall = itemView.findViewById(R.id.ll_call);
            llMail = itemView.findViewById(R.id.ll_mail);
            llWeb = itemView.findViewById(R.id.ll_web);
        }
    }

    /**
     * Stores the tap listener shared by every row's click handler. Replacing it affects later taps
     * without rebinding any row.
     */
    public void setOnItemClickListener(OnItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    public interface OnItemClickListener {
        void onMenuClick(String id);
    }
}
