/*
 * Lists quick SMS templates as expandable cards. Each card shows a title; when expanded, it also
 * shows an optional description and optional get and set message bodies, each with its own send
 * button. listExpand records expansion by title, so onBindViewHolder can restore a card's open or
 * closed state when it is rebound, and the title click handler updates both the views and that
 * list. A send button passes the matching get or set text to the OnSendMessageClickListener given
 * at construction.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.AdminOtherMessage.SmsList;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;
import java.util.List;

public class QuickMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SmsList> mListQuickSms = new ArrayList<>();
    private int mType;
    private OnSendMessageClickListener mOnItemClickListener;
    // Titles of the items currently expanded
    private ArrayList<String> listExpand = new ArrayList<>();

    public QuickMessageAdapter(Context context,
                               List<SmsList> quickSms,
                               OnSendMessageClickListener listener) {
        this.mContext = context;
        this.mListQuickSms = quickSms;
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_support_quick_message, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        SmsList temp = mListQuickSms.get(position);
        // Expansion is matched by title with String.equals, so items that share a title open and
        // close together on rebind.
        if (listExpand.contains(temp.getTitle())){
            itemHolder.layoutContent.setVisibility(View.VISIBLE);
            itemHolder.imgExpand.setBackgroundResource(R.drawable.ic_collapse);
        }else {
            itemHolder.imgExpand.setBackgroundResource(R.drawable.ic_expand);
            itemHolder.layoutContent.setVisibility(View.GONE);
        }
        itemHolder.txtTitle.setText(temp.getTitle());
        // Optional rows are hidden when empty and shown again when a rebound item has a value.
        if (temp.getDesc() != null && !"".equals(temp.getDesc())){
            itemHolder.txtDesc.setText(temp.getDesc());
            itemHolder.layoutDesc.setVisibility(View.VISIBLE);
        }else {
            itemHolder.layoutDesc.setVisibility(View.GONE);
        }
        // The get and set rows follow the same null-or-empty rule as the description. Each of the
        // three rows is checked on its own, so a card can show any combination of them.
        if (temp.getGet() != null && !"".equals(temp.getGet())){
            itemHolder.txtContentGet.setText(temp.getGet());
            itemHolder.layoutContentGet.setVisibility(View.VISIBLE);
        }else {
            itemHolder.layoutContentGet.setVisibility(View.GONE);
        }
        if (temp.getSet() != null && !"".equals(temp.getSet())){
            itemHolder.txtContentSet.setText(temp.getSet());
            itemHolder.layoutContentSet.setVisibility(View.VISIBLE);
        }else {
            itemHolder.layoutContentSet.setVisibility(View.GONE);
        }

        itemHolder.layoutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle decides from the content's current visibility, not from listExpand,
                // and then updates both. For example, a hidden card becomes visible, its icon
                // switches to the collapse drawable, and its title is added to listExpand.
                if (itemHolder.layoutContent.getVisibility() == View.GONE){
                    itemHolder.layoutContent.setVisibility(View.VISIBLE);
                    itemHolder.imgExpand.setBackgroundResource(R.drawable.ic_collapse);
                    listExpand.add(temp.getTitle());
                }else {
                    itemHolder.layoutContent.setVisibility(View.GONE);
                    itemHolder.imgExpand.setBackgroundResource(R.drawable.ic_expand);
                    // remove(Object) drops only the first matching title. Because a title is added
                    // only while its card is closed, each open card contributes one entry.
                    listExpand.remove(temp.getTitle());
                }
            }
        });
        itemHolder.txtSendGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text comes from the item bound at this position and is passed through as is.
                // No null or empty check is made here, unlike the visibility checks above.
                mOnItemClickListener.onSendMesage(temp.getGet());
            }
        });
        itemHolder.txtSendSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The set body is sent the same way as the get body, read from the same bound
                // item.
                mOnItemClickListener.onSendMesage(temp.getSet());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListQuickSms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position stops recycling across positions. A refilled list still
        // rebinds a position's holder to another item.
        return position;
    }

    /**
     * Holds the title row, the expandable content area, and the three optional rows with their
     * texts and send buttons. Each view is looked up once per inflated view.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        private TextViewFont txtTitle;
        private TextViewFont txtDesc;
        private TextViewFont txtContentGet;
        private TextViewFont txtSendGet;
        private TextViewFont txtContentSet;
        private TextViewFont txtSendSet;
        private RelativeLayout layoutTitle;
        private LinearLayout layoutDesc;
        private LinearLayout layoutContentGet;
        private RelativeLayout layoutContentSet;
        private LinearLayout layoutContent;
        private ImageView imgExpand;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.item_support_quick_message_text_title);
            txtDesc = itemView.findViewById(R.id.item_support_quick_message_text_desc);
            txtContentGet = itemView.findViewById(R.id.item_support_quick_message_text_content_get);
            txtSendGet = itemView.findViewById(R.id.item_support_quick_message_text_send_get);
            txtContentSet = itemView.findViewById(R.id.item_support_quick_message_text_content_set);
            txtSendSet = itemView.findViewById(R.id.item_support_quick_message_text_send_set);
            layoutContent = itemView.findViewById(R.id.item_support_quick_message_layout_content);
            imgExpand = itemView.findViewById(R.id.item_support_quick_message_image_expand);
            layoutTitle = itemView.findViewById(R.id.item_support_quick_message_layout_title);
            layoutDesc = itemView.findViewById(R.id.item_support_quick_message_layout_desc);
            layoutContentGet = itemView.findViewById(R.id.item_support_quick_message_layout_content_get);
            layoutContentSet = itemView.findViewById(R.id.item_support_quick_message_layout_content_set);
        }
    }

    /**
     * Receives the raw message body the user chose. The adapter does not send anything itself.
     */
    public interface OnSendMessageClickListener{
        void onSendMesage(String message);
    }
}
