/*
 * Renders a flat list of Menu items as a grouped detail screen with five row kinds: section
 * headers, child headers, information rows, a SIM-number entry row and spacers. getItemViewType
 * reads each Menu's type code, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the holder and wires its listeners. Each row's background and margins
 * come from its first, last, expanded and sensor flags, so that consecutive rows draw as one card.
 * The adapter never changes the list or the expand state itself. Header taps, SIM submits and
 * scroll requests go by position to OnSearchCarInforClickListener, which is responsible for those
 * changes.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.vos.Menu;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class SearchCarInforDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as the caller's reference and read by position on every bind, so edits made through
     * that reference appear after a notify call.
     */
    private ArrayList<Menu> mListMenu;
    private Context mContext;
    /**
     * These codes are compared with Menu.getType() in getItemViewType, so Menu type codes must use
     * the same values. Any code not listed here is drawn as a spacer.
     */
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_SPACE = 1;
    public final static int TYPE_INFOR = 2;
    public final static int TYPE_CHILD_HEADER = 3;
    public final static int TYPE_SIM_CABLE = 4;
    /**
     * Set through setOnItemClickListener. Header taps check it for null, but the SIM row callbacks
     * call it directly, so it must be set before that row is used.
     */
    private OnSearchCarInforClickListener mOnSearchCarInforClickListener;

    public SearchCarInforDetailAdapter(Context context, ArrayList<Menu> listMenu) {
        super();
        this.mContext = context;
        this.mListMenu = listMenu;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        if (viewType == TYPE_HEADER) {
            view = inflater.inflate(R.layout.item_search_car_infor_header, parent, false);
            viewHolder = new HeaderHolder(view);
        } else if (viewType == TYPE_CHILD_HEADER){
            view = inflater.inflate(R.layout.item_search_car_infor_child_header, parent, false);
            viewHolder = new HeaderChildHolder(view);
        } else if (viewType == TYPE_SPACE) {
            view = inflater.inflate(R.layout.item_detail_space, parent, false);
            viewHolder = new SpaceHolder(view);
        }else if (viewType == TYPE_SIM_CABLE){
            view = inflater.inflate(R.layout.item_search_car_sim_cable, parent, false);
            viewHolder = new SimcableHolder(view);
        }else{
            view = inflater.inflate(R.layout.item_search_car_infor, parent, false);
            viewHolder = new InforHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Menu item = mListMenu.get(position);
        // Holders are recycled, so each branch sets every property it touches in both states;
        // otherwise a row would keep the look of the row bound before it. TYPE_SPACE has no case
        // because there is nothing to bind.
        switch (holder.getItemViewType()){
            case TYPE_HEADER:
                HeaderHolder headerHolder = (HeaderHolder) holder;
                headerHolder.txtName.setText(item.getText());
                // An expanded header uses a top-only rounded background and shows its divider, so
                // it joins the rows below it. A collapsed header is drawn as a standalone shadowed
                // card.
                if (item.isExpand()) {
                    headerHolder.imgExpand.setBackgroundResource(R.drawable.ic_collapse);
                    headerHolder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner_top_white));
                    headerHolder.divider.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.imgExpand.setBackgroundResource(R.drawable.ic_expand);
                    headerHolder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner_white_shadow));
                    headerHolder.divider.setVisibility(View.GONE);
                }
                // The listener captures the position at bind time and only reports the tap.
                // Expanding or collapsing happens only if the listener changes the list and
                // notifies the adapter.
                headerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnSearchCarInforClickListener != null) {
                            mOnSearchCarInforClickListener.onExpandClick(position);
                        }
                    }
                });
                break;
            case TYPE_INFOR:
                setTextforItemInfor(holder,item);
                break;
            case TYPE_CHILD_HEADER:
                HeaderChildHolder headerChildHolder = (HeaderChildHolder) holder;
                headerChildHolder.txtName.setText(item.getText());
                if (item.isExpand()) {
                    headerChildHolder.imgExpand.setBackgroundResource(R.drawable.ic_collapse);
                    headerChildHolder.container.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner_primary_alpha_top));
                } else {
                    headerChildHolder.imgExpand.setBackgroundResource(R.drawable.ic_expand);
                    headerChildHolder.container.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner_primary_alpha));
                }
                // New params are built on each bind, so a margin set for the sensor row does not
                // carry over to another child header that reuses this holder.
                LinearLayout.LayoutParams lnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The sensor child header is found by comparing its displayed text with the
                // localized string resource, so its Menu text must match that string exactly. This
                // header gets a 10dp bottom margin, a bottom-rounded background when collapsed and
                // plain white when expanded.
                if (item.getText().equals(mContext.getResources().getString(R.string.sensor))){
                    lnParams.setMargins(0,0,0,(int)mContext.getResources().getDimension(R.dimen.dimen_10dp));
                    if(!item.isExpand()) {
                        headerChildHolder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner_bottom_white));
                    }else{
                        headerChildHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                    }
                }else{
                    // Any other child header returns to the background its layout had at
                    // inflation, which was saved in defaultBackground.
                    headerChildHolder.itemView.setBackground(headerChildHolder.defaultBackground);
                    lnParams.setMargins(0,0,0,0);
                }
                headerChildHolder.container.setLayoutParams(lnParams);
                headerChildHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnSearchCarInforClickListener != null) {
                            mOnSearchCarInforClickListener.onChildExpandClick(position);
                        }
                    }
                });
                break;
            case TYPE_SIM_CABLE:
                SimcableHolder simcableHolder = (SimcableHolder) holder;
                // Passes 2000 to Common.disableMultipleClick to block repeated taps, then reports
                // the submit. There is no null check on the listener here.
                simcableHolder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Common.disableMultipleClick(view, 2000);
                        mOnSearchCarInforClickListener.onSimcableClick(position);
                    }
                });
                simcableHolder.edtSimNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The keyboard's Done action submits the same way as the button. Other
                        // actions return false so that default handling still runs.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            mOnSearchCarInforClickListener.onSimcableClick(position);
                            return true;
                        }
                        return false;
                    }
                });
                // Visibility starts from the field's current text, which lives only in the
                // EditText and is not stored in the Menu item.
                if (simcableHolder.edtSimNumber.getText().toString().length() > 0){
                    simcableHolder.btnClear.setVisibility(View.VISIBLE);
                }else{
                    simcableHolder.btnClear.setVisibility(View.GONE);
                }
                // A recycled holder still carries the watcher from its last bind. Removing it
                // first keeps exactly one watcher on the field.
                if (simcableHolder.simWatcher != null) {
                    simcableHolder.edtSimNumber.removeTextChangedListener(simcableHolder.simWatcher);
                }
                simcableHolder.simWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Shows the clear button whenever the field has any text and hides it when
                        // the field is empty.
                        if (editable.toString().length() > 0){
                            ((SimcableHolder) holder).btnClear.setVisibility(View.VISIBLE);
                        }else{
                            ((SimcableHolder) holder).btnClear.setVisibility(View.GONE);
                        }
                    }
                };
                simcableHolder.edtSimNumber.addTextChangedListener(simcableHolder.simWatcher);
                // Setting empty text fires the watcher, which hides the clear button, and then the
                // listener is asked to scroll up.
                simcableHolder.btnClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SimcableHolder) holder).edtSimNumber.setText("");
                        mOnSearchCarInforClickListener.onScrollUp();
                    }
                });
                // Returns false, so the touch is not consumed and the EditText still handles focus
                // and the cursor; the listener is told to scroll down first.
                simcableHolder.edtSimNumber.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        mOnSearchCarInforClickListener.onScrollDown();
                        return false;
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any type that is not header, child header, info or SIM cable maps to TYPE_SPACE.
        if (mListMenu.get(position).getType() == TYPE_HEADER){
            return TYPE_HEADER;
        }else if (mListMenu.get(position).getType() == TYPE_CHILD_HEADER){
            return TYPE_CHILD_HEADER;
        }else if (mListMenu.get(position).getType() == TYPE_INFOR){
            return TYPE_INFOR;
        } else if (mListMenu.get(position).getType() == TYPE_SIM_CABLE) {
            return TYPE_SIM_CABLE;
        } else {
            return TYPE_SPACE;
        }
    }

    @Override
    public int getItemCount() {
        return mListMenu.size();
    }

    public class InforHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtName;
        private TextViewFont txtInfor;
        private ImageView image;
        private LinearLayout divider;
        private RelativeLayout lnContainer;

        public InforHolder(@NonNull View itemView) {
            super(itemView);
            txtName = (TextViewFont) itemView.findViewById(R.id.item_detail_infor_text_name);
            txtInfor = (TextViewFont) itemView.findViewById(R.id.item_detail_infor_text_infor);
            image = (ImageView) itemView.findViewById(R.id.item_detail_infor_image);
            divider = (LinearLayout) itemView.findViewById(R.id.divider);
            lnContainer = (RelativeLayout) itemView.findViewById(R.id.container);
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        private ImageView imgExpand;
        private TextViewFont txtName;
        private LinearLayout divider;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            txtName = (TextViewFont) itemView.findViewById(R.id.item_search_car_infor_header_text);
            imgExpand = (ImageView) itemView.findViewById(R.id.item_search_car_infor_header_expand);
            divider = (LinearLayout) itemView.findViewById(R.id.divider);
        }
    }
    public class HeaderChildHolder extends RecyclerView.ViewHolder {
        private ImageView imgExpand;
        private RelativeLayout container;
        /**
         * Read from itemView in the constructor, before any bind changes it, so that non-sensor
         * child headers can be restored to the layout's own background.
         */
        private Drawable defaultBackground;
        private TextViewFont txtName;
        public HeaderChildHolder(@NonNull View itemView) {
            super(itemView);
            txtName = (TextViewFont) itemView.findViewById(R.id.item_search_car_infor_child_header_text);
            imgExpand = (ImageView) itemView.findViewById(R.id.item_search_car_infor_child_header_image);
            defaultBackground = itemView.getBackground();
            container = (RelativeLayout) itemView.findViewById(R.id.container);
        }
    }

    public class SpaceHolder extends RecyclerView.ViewHolder {
        public SpaceHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class SimcableHolder extends RecyclerView.ViewHolder {
        private TextViewFont button;
        private EditTextFont edtSimNumber;
        private ImageView btnClear;
        /**
         * Holds the watcher added by the last bind, so the next bind can remove it before adding a
         * new one.
         */
        private TextWatcher simWatcher;

        public SimcableHolder(@NonNull View itemView) {
            super(itemView);
            button = (TextViewFont) itemView.findViewById(R.id.item_search_car_infor_sim_button);
            edtSimNumber = (EditTextFont) itemView.findViewById(R.id.item_search_car_infor_sim_number);
            btnClear = (ImageView) itemView.findViewById(R.id.item_search_car_infor_clear);
        }
    }

    /**
     * Styles an information row by its place in its group, so a run of rows draws as one card. The
     * last-item flag is checked first, so a row marked both first and last is styled as last.
     * Example: three rows under a header with no child header get a top border with a 10dp top
     * margin, then side borders only, then a rounded bottom with a 10dp bottom margin and no
     * divider.
     */
    public void setTextforItemInfor(@NonNull RecyclerView.ViewHolder holder, Menu item) {
        final InforHolder inforHolder = (InforHolder) holder;
        // getImage() is used as a drawable resource ID and getTitle() as a string resource ID, so
        // both must be valid resources.
        inforHolder.image.setBackgroundResource(item.getImage());
        inforHolder.txtName.setText(mContext.getResources().getString(item.getTitle()));
        inforHolder.txtInfor.setText(item.getText());
        LinearLayout.LayoutParams lnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (item.isLastItem()){
            // When both header and child header are non-empty, the row sits inside a child group.
            // Only the last row of the sensor group gets a rounded bottom; other groups end in
            // plain white.
            if (item.getHeader().length() > 0 && item.getChildHeader().length() > 0){
                if (item.getChildHeader().equals(mContext.getResources().getString(R.string.sensor))){
                    inforHolder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner_bottom_white));
                }else{
                    inforHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                }
            }else{
                // A last row outside any child group closes its card with a rounded bottom.
                inforHolder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner_bottom_white));
            }
            inforHolder.lnContainer.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_white));
            inforHolder.divider.setVisibility(View.GONE);
            lnParams.setMargins(0,0,0,(int)mContext.getResources().getDimension(R.dimen.dimen_10dp));
        } else {
            if (item.isFirstItem()) {
                inforHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                inforHolder.lnContainer.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_top_white));
                inforHolder.divider.setVisibility(View.VISIBLE);
                lnParams.setMargins(0,(int)mContext.getResources().getDimension(R.dimen.dimen_10dp),0,0);
            }else {
                inforHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                inforHolder.lnContainer.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_vertical_white));
                inforHolder.divider.setVisibility(View.VISIBLE);
                lnParams.setMargins(0,0,0,0);
            }
        }
        inforHolder.lnContainer.setLayoutParams(lnParams);
    }

    public void setOnItemClickListener(OnSearchCarInforClickListener onItemClickListener) {
        this.mOnSearchCarInforClickListener = onItemClickListener;
    }

    /**
     * Callbacks receive the adapter position captured at bind time. onScrollDown fires when the
     * SIM field is touched and onScrollUp fires after the field is cleared.
     */
    public interface OnSearchCarInforClickListener {
        void onExpandClick(int position);
        void onChildExpandClick(int position);
        void onSimcableClick(int position);
        void onScrollDown();
        void onScrollUp();
    }
}
