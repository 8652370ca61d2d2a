/*
 * Runs a chat-style survey inside a RecyclerView. Each row is a question bubble, a hidden loading
 * row or a final done row, and the row's type picks which one. A question shows as a single-choice
 * list, a multiple-choice list, a text field, or a number or star scale, and its holder reports
 * taps, ticks, typing and submits back here through IChatbotSurvey along with the row position.
 * The question at the end of the list keeps its answer in this adapter's own fields; when it is
 * submitted and leads to another section, those fields are copied into an ItemState appended to
 * the helper's item-state list and then reset, so an ItemState's index equals its question's row
 * position. Callbacks look up that ItemState by position and fall back to the fields when there is
 * none, a resubmitted earlier row trims later answers, rows and states, and a submit with no next
 * section replaces every row with the done row.
 */
package com.raldania.surveysdk.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldania.surveysdk.R;
import com.raldania.surveysdk.Utils.UtilsChatbotSurvey;
import com.raldania.surveysdk.inter.IChatbotSurvey;
import com.raldania.surveysdk.model.ChatbotSurvey;
import com.raldania.surveysdk.model.ChooseNumber;
import com.raldania.surveysdk.model.ChooseWhy;
import com.raldania.surveysdk.model.ItemState;
import com.raldania.surveysdk.model.SectionAnswerDTO;
import com.raldania.surveysdk.model.SurveyFormForOther.Answerdto;
import com.raldania.surveysdk.model.SurveyFormForOther.Questiondtos;
import com.raldania.surveysdk.model.SurveyFormForOther.Sectiondto;
import com.raldania.surveysdk.viewholder.ChatbotSuccessSurveyViewHolder;
import com.raldania.surveysdk.viewholder.ChatbotSurveyViewHolder;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements IChatbotSurvey so every bound question holder can route its user events back to this
 * adapter, tagged with the row position it belongs to.
 */
public class ChatbotSurveyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IChatbotSurvey {

    /**
     * Helper holding the answer list from getSectionAnswerDTOS and the per-row ItemState list from
     * getItemState; its static getNumber picks number or star mode and getFormatTime gives the
     * time text of each bubble.
     */
    private UtilsChatbotSurvey utilsChatbotSurvey;
    private Context mContext;
    /**
     * Rows shown, in order; the getmType of each picks its layout and binding: -1 hidden loading
     * row, 0 question, 1 done row.
     */
    private ArrayList<ChatbotSurvey> mChatbotSurveys = new ArrayList<>();
    /**
     * Every section of the survey; switchDialog searches it by id to find the question that
     * follows an answer.
     */
    private ArrayList<Sectiondto> mSectiondtos;
    /**
     * Question of the row currently at the end of the list; switchDialog overwrites it whenever it
     * finds a next section.
     */
    private Questiondtos mQuestiondtos;
    /**
     * mSectiondto is the section of the current question; mSectiondToInput is only carried into
     * ItemState snapshots.
     */
    private Sectiondto mSectiondto, mSectiondToInput;
    /**
     * Score bands of the current scale question as returned by checkColorPoint; each band's
     * getIntegers holds its lower and upper bound.
     */
    private ArrayList<Answerdto> mAnswerdtos = new ArrayList<>();
    /**
     * Box views of the current number scale, handed to itemOnClickDefault so the holder can update
     * every box after a tap.
     */
    private ArrayList<View> mRelativeLayouts = new ArrayList<>();
    /**
     * Star views of the current star scale, used the same way as the box views in star mode.
     */
    private ArrayList<ImageView> mImgViewLayouts = new ArrayList<>();
    /**
     * Cell count of the current scale, one more than the top value when a number scale starts at
     * 0.
     */
    private int mNumMax = 0;
    private ChooseWhyChatbotAdapter chooseWhyAdapter;
    /**
     * Choices ticked on the current choice question, kept sorted by numeric id from highest to
     * lowest by onItemSelectedChooseWhy.
     */
    private ArrayList<ChooseWhy> sectionnextidSelects;
    private ChatbotSuccessSurveyViewHolder mSuccessSurveyHolder;
    /**
     * Holder of the question row bound most recently; it serves as the holder of the current
     * question and as the scroll target after a row is added.
     */
    private ChatbotSurveyViewHolder mSurveyHolder;
    /**
     * These two positions are copied into each ItemState snapshot and set back to -1 by initData.
     */
    private int mPosiSectionAnswerDTO = -1;
    private int mPosiSectionAnswerInputDTO = -1;
    /**
     * Next section id mapped from the number chosen on the current scale question; onSumit follows
     * it.
     */
    private String mSectionnextid;
    /**
     * Number chosen on the current scale question with the answer id and content it maps to; stays
     * null until a tap matches an answer.
     */
    private ChooseNumber mChooseNumber;
    /**
     * Host callback notified after number choices; only the ISaveLayout constructor sets it.
     */
    private ISaveLayout mISaveLayout;

    /**
     * Builds the adapter with its survey data at once, so the list starts with the first question
     * row; no ISaveLayout is set here.
     */
    public ChatbotSurveyAdapter(UtilsChatbotSurvey utilsChatbotSurvey, Context context, ArrayList<Sectiondto> sectiondtos, Sectiondto sectiondto, Questiondtos questiondto) {
        this.utilsChatbotSurvey = utilsChatbotSurvey;
        this.mContext = context;
        this.mSectiondtos = sectiondtos;
        this.mSectiondto = sectiondto;
        this.mQuestiondtos = questiondto;
        firstSurvey();
    }

    /**
     * Builds an adapter without survey data: the list holds one loading row, which binds as a
     * hidden view. setData has to run before any question row is bound, because utilsChatbotSurvey
     * and mContext stay null until then.
     */
    public ChatbotSurveyAdapter(ISaveLayout iSaveLayout) {
        this.mISaveLayout = iSaveLayout;
        mChatbotSurveys = new ArrayList<>();
        mChatbotSurveys.add(new ChatbotSurvey(-1));
    }

    /**
     * Clears the working state of the current question right after switchDialog has copied it into
     * an ItemState; fresh lists are created instead of cleared so the snapshot keeps the old list
     * objects.
     */
    private void initData() {
        sectionnextidSelects = null;
        mRelativeLayouts = new ArrayList<>();
        mImgViewLayouts = new ArrayList<>();
        mNumMax = 0;
        mPosiSectionAnswerDTO = -1;
        mPosiSectionAnswerInputDTO = -1;
        mSectionnextid = null;
        mChooseNumber = null;
    }

    /**
     * Swaps in new survey data and restarts the rows with the first question, dropping any loading
     * row; the helper's answer and item-state lists are not touched here.
     */
    public void setData(UtilsChatbotSurvey utilsChatbotSurvey, Context context, ArrayList<Sectiondto> sectiondtos, Sectiondto sectiondto, Questiondtos questiondto) {
        this.utilsChatbotSurvey = utilsChatbotSurvey;
        this.mContext = context;
        this.mSectiondtos = sectiondtos;
        this.mSectiondto = sectiondto;
        this.mQuestiondtos = questiondto;
        mChatbotSurveys.clear();
        firstSurvey();
        notifyDataSetChanged();
    }

    /**
     * Appends the row for the current section and question; callers set mSectiondto and
     * mQuestiondtos first.
     */
    private void firstSurvey() {
        mChatbotSurveys.add(new ChatbotSurvey(mSectiondto, mQuestiondtos));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types -1 and 1 share the done layout, so the loading row is a hidden done bubble; any
        // type other than -1, 0 or 1 yields null.
        switch (viewType) {
            case -1:// item load
            case 1:
                View viewSuccess = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_success_survey, parent, false);
                return new ChatbotSuccessSurveyViewHolder(viewSuccess);
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey, parent, false);
                return new ChatbotSurveyViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mChatbotSurveys.get(position).getmType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null row is left unbound.
        ChatbotSurvey chatbotSurvey = mChatbotSurveys.get(position);
        if (chatbotSurvey == null) {
            return;
        }
        switch (chatbotSurvey.getmType()) {
            case 1:// done
                // The done row only gets its time text; the holder is kept in
                // mSuccessSurveyHolder.
                mSuccessSurveyHolder = (ChatbotSuccessSurveyViewHolder) holder;
                mSuccessSurveyHolder.txtTime.setText(utilsChatbotSurvey.getFormatTime());
                break;
            case -1:// item load
                ChatbotSuccessSurveyViewHolder loadingViewHolder = (ChatbotSuccessSurveyViewHolder) holder;
                // The loading row is bound but hidden, so it takes no space.
                loadingViewHolder.itemView.setVisibility(View.GONE);
                break;
            case 0:
                // Each question bind makes this holder the working holder and wires its callbacks
                // to this adapter, so later events and scrolling go through the row bound last.
                mSurveyHolder = (ChatbotSurveyViewHolder) holder;
                mSurveyHolder.setIChatbotSurvey(this);
                mSurveyHolder.setContext(mContext);

                mSurveyHolder.txtTime.setText(utilsChatbotSurvey.getFormatTime());
                mSurveyHolder.txtDescription.setText(chatbotSurvey.getQuestiondtos().getContent());
                mSurveyHolder.valiBtn(chatbotSurvey.getQuestiondtos());
                // A question with a null or empty type, or a type outside "1" to "4", gets only
                // its text, time and button.
                if (chatbotSurvey.getQuestiondtos().getType() != null && !chatbotSurvey.getQuestiondtos().getType().isEmpty()) {
                    switch (chatbotSurvey.getQuestiondtos().getType()) {
                        case "1"://single
                            prepareChooseOne(mSurveyHolder, chatbotSurvey, position);
                            break;
                        case "2"://mutiple
                            prepareChooseMutiple(mSurveyHolder, chatbotSurvey, position);
                            break;
                        case "3"://text line
                            prepareInput(mSurveyHolder, chatbotSurvey, position);
                            break;
                        case "4"://choose number
                            prepareChoose(mSurveyHolder, chatbotSurvey, position);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Shows the single-choice list and hides the text field and the scale, which a reused holder
     * may still show from an earlier bind.
     */
    private void prepareChooseOne(ChatbotSurveyViewHolder holder, ChatbotSurvey chatbotSurvey, int position) {
        holder.rlEdt.setVisibility(View.GONE);
        holder.inputWhy.setVisibility(View.GONE);
        holder.rlChooseNumber.setVisibility(View.GONE);
        holder.txtSurvey.setVisibility(View.GONE);
        holder.txtDescriptionInput.setVisibility(View.GONE);
        holder.inputWhy.setText("");
        holder.inputWhy.clearFocus();
        holder.rlChooseWhy.setVisibility(View.VISIBLE);
        holder.rvChooseWhy.setVisibility(View.VISIBLE);
        // Clearing the text field keeps typing from a text row out of a reused holder.
        holder.btnContinue.setText(mContext.getText(R.string.sv_text_rate));
        // A rebind of the working question starts a new, empty selection list. Selections already
        // captured in an ItemState keep their own list object.
        if (sectionnextidSelects == null || position >= utilsChatbotSurvey.getItemState().size()) {
            sectionnextidSelects = new ArrayList<>();
        }
        holder.txtDescription.setGravity(Gravity.LEFT);
        // Answered rows show the section saved in their ItemState and the current row shows
        // mSectiondto; false tells the holder that only one choice may be ticked.
        holder.setDataChooseWhy(sectionAt(position), false);
    }

    /**
     * Same layout as prepareChooseOne, but the holder is told that several choices may be ticked.
     */
    private void prepareChooseMutiple(ChatbotSurveyViewHolder holder, ChatbotSurvey chatbotSurvey, int position) {
        holder.rlEdt.setVisibility(View.GONE);
        holder.inputWhy.setVisibility(View.GONE);
        holder.rlChooseNumber.setVisibility(View.GONE);
        holder.txtSurvey.setVisibility(View.GONE);
        holder.txtDescriptionInput.setVisibility(View.GONE);
        holder.inputWhy.setText("");
        holder.inputWhy.clearFocus();
        holder.rlChooseWhy.setVisibility(View.VISIBLE);
        holder.rvChooseWhy.setVisibility(View.VISIBLE);
        holder.btnContinue.setText(mContext.getText(R.string.sv_text_rate));
        // A position at or past the ItemState count is the current question, whose working
        // selection list starts empty on bind.
        if (sectionnextidSelects == null || position >= utilsChatbotSurvey.getItemState().size()) {
            sectionnextidSelects = new ArrayList<>();
        }
        holder.txtDescription.setGravity(Gravity.LEFT);
        holder.setDataChooseWhy(sectionAt(position), true);
    }

    /**
     * Returns the section to show for a row: the ItemState's section for an answered row,
     * otherwise the current section, which also covers a null ItemState entry.
     */
    private Sectiondto sectionAt(int position) {
        if (position < utilsChatbotSurvey.getItemState().size()) {
            ItemState itemState = (ItemState) utilsChatbotSurvey.getItemState().get(position);
            if (itemState != null) {
                return itemState.getmSectiondto();
            }
        }
        return mSectiondto;
    }

    /**
     * Shows the text field and hides the choice list and scale; the field is cleared first so a
     * reused holder shows no stale text, then refilled from the row's saved text that
     * addTextChangedListener keeps up to date.
     */
    private void prepareInput(ChatbotSurveyViewHolder holder, ChatbotSurvey chatbotSurvey, int position) {
        holder.rlChooseNumber.setVisibility(View.GONE);
        holder.rvChooseWhy.setVisibility(View.GONE);
        holder.txtSurvey.setVisibility(View.GONE);
        holder.txtDescriptionInput.setVisibility(View.GONE);
        holder.rlChooseWhy.setVisibility(View.VISIBLE);
        holder.rlEdt.setVisibility(View.VISIBLE);
        holder.inputWhy.setVisibility(View.VISIBLE);
        holder.inputWhy.setText("");
        holder.inputWhy.clearFocus();
        holder.txtDescription.setGravity(Gravity.LEFT);
        holder.btnContinue.setText(mContext.getText(R.string.sv_text_advice));
        // The button is only enabled here when saved text exists; an empty row keeps the state
        // valiBtn gave it during binding.
        if (!TextUtils.isEmpty(mChatbotSurveys.get(position).getmTxtInput())) {
            holder.inputWhy.setText(mChatbotSurveys.get(position).getmTxtInput());
            holder.enableBtn();
        }
    }

    /**
     * Builds a number or star scale for a row and restores the choice made on it, if any. Answered
     * rows keep their views in their ItemState and the current row keeps them in the fields, so
     * later taps reach the views now on screen.
     */
    private void prepareChoose(ChatbotSurveyViewHolder holder, ChatbotSurvey chatbotSurvey, int position) {
        holder.rlChooseWhy.setVisibility(View.GONE);
        holder.rlEdt.setVisibility(View.GONE);
        holder.inputWhy.setVisibility(View.GONE);
        holder.txtSurvey.setVisibility(View.VISIBLE);
        holder.txtDescription.setGravity(Gravity.CENTER);
        holder.btnContinue.setText(mContext.getText(R.string.sv_text_continue));
        // The local list and count shadow the fields of the same names; they are copied to the
        // fields only for the current question.
        ArrayList<Answerdto> mAnswerdtos = UtilsChatbotSurvey.checkColorPoint(chatbotSurvey.getQuestiondtos().getAnswerdtos());
        // The scale's ends come from the first band's lower bound and the last band's upper bound:
        // bands 0–6, 7–8 and 9–10 give minID 0 and mNumMax 10.
        int minID = (int) mAnswerdtos.get(0).getIntegers().get(0);
        int mNumMax = (int) mAnswerdtos.get(mAnswerdtos.size() - 1).getIntegers().get(1);

        ItemState itemState = null;
        // Only an answered row has an ItemState; for the current question get throws and the catch
        // leaves itemState null. Storing the holder lets onSumit and onClick reach the view bound
        // now.
        try {
            itemState = (ItemState) utilsChatbotSurvey.getItemState().get(position);
            if (itemState != null) {
                itemState.setmHolder(holder);
            }
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        // These start from the snapshot or the fields and are replaced by the views built just
        // below for the active mode.
        ArrayList<View> mRelativeLayouts = itemState != null ? itemState.getmRelativeLayouts() : this.mRelativeLayouts;
        ArrayList<ImageView> mImgViewLayouts = itemState != null ? itemState.getmImgViewLayouts() : this.mImgViewLayouts;
        // getNumber 0 selects numbered boxes; any other value selects stars.
        if (UtilsChatbotSurvey.getNumber() == 0) {
            // A scale from 0 has one box more than its top value: 0 to 10 gives 11 boxes, while 1
            // to 10 keeps 10.
            if (minID == 0) {
                mNumMax += 1;
            }
            holder.rvChooseNumber.setVisibility(View.GONE);
            // In number mode llStar is shown only for exactly six cells and llChooseRow for any
            // other count.
            if (!mAnswerdtos.isEmpty() && mNumMax == 6) {
                holder.llStar.setVisibility(View.VISIBLE);
            } else {
                holder.llChooseRow.setVisibility(View.VISIBLE);
            }
            // The new box views replace the old ones in the local list and in the row's ItemState,
            // so later taps recolor boxes that are on screen.
            ArrayList<View> views = holder.setDataChooseNumber(mContext, mAnswerdtos, minID, mNumMax);
            mRelativeLayouts = views;
            if (itemState != null) {
                itemState.setmRelativeLayouts(views);
            }
        } else {// sao
            holder.rvChooseNumber.setVisibility(View.GONE);
            // In star mode llStar is used for up to seven cells and llChooseRow above that.
            if (!mAnswerdtos.isEmpty() && mNumMax <= 7) {
                holder.llStar.setVisibility(View.VISIBLE);
            } else {
                holder.llChooseRow.setVisibility(View.VISIBLE);
            }
            ArrayList<ImageView> views = holder.setDataStarNumber(mContext, mAnswerdtos, mNumMax);
            mImgViewLayouts = views;
            if (itemState != null) {
                itemState.setmImgViewLayouts(views);
            }
        }
        // For the current question the computed values become the fields that onClick and the next
        // ItemState snapshot read, mNumMax including the extra cell for a 0-based scale.
        if (itemState == null) {
            this.mAnswerdtos = mAnswerdtos;
            this.mNumMax = mNumMax;
            this.mRelativeLayouts = mRelativeLayouts;
            this.mImgViewLayouts = mImgViewLayouts;
        }
        Log.d("TAGTAG", "" + mSurveyHolder.getmRelativeLayouts().size());
        holder.rlChooseNumber.setVisibility(View.VISIBLE);
        // The band text is cleared and is only refilled below when a number was already chosen on
        // this row.
        holder.txtContentNumber.setText("");
        // A saved choice is restored from the view onClick stored on the row, whose id is the
        // chosen number: its band sets the text and color again. Example: with bands 0–6, 7–8 and
        // 9–10 and a stored id of 8, the second band matches, the text turns orange and box 8 is
        // painted orange.
        if (mChatbotSurveys.get(position).getViewNum() != null) {
            View viewSelect = mChatbotSurveys.get(position).getViewNum();
            int number = mChatbotSurveys.get(position).getViewNum().getId();
            // With three or more bands only the first three are tested, red, orange and green in
            // turn; a number in none of them leaves the text empty.
            if (mAnswerdtos.size() > 2) {
                if (number >= (int) mAnswerdtos.get(0).getIntegers().get(0) && number <= (int) mAnswerdtos.get(0).getIntegers().get(1)) {
                    holder.txtContentNumber.setText(mAnswerdtos.get(0).getDescription());
                    holder.txtContentNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_ee0033));
                    if (UtilsChatbotSurvey.getNumber() == 0) {
                        // The chosen box is found at index number on a scale from 0, and number - 1
                        // otherwise. Boxes are only recoloured in number mode, never in star mode.
                        mRelativeLayouts.get(minID == 0 ? number : number - 1).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_red));
                    }
                } else if (number >= (int) mAnswerdtos.get(1).getIntegers().get(0) && number <= (int) mAnswerdtos.get(1).getIntegers().get(1)) {
                    holder.txtContentNumber.setText(mAnswerdtos.get(1).getDescription());
                    holder.txtContentNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE9A00));
                    if (UtilsChatbotSurvey.getNumber() == 0) {
                        mRelativeLayouts.get(minID == 0 ? number : number - 1).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_orange));
                    }
                } else if (number >= (int) mAnswerdtos.get(2).getIntegers().get(0) && number <= (int) mAnswerdtos.get(2).getIntegers().get(1)) {
                    holder.txtContentNumber.setText(mAnswerdtos.get(2).getDescription());
                    holder.txtContentNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_00D408));
                    if (UtilsChatbotSurvey.getNumber() == 0) {
                        mRelativeLayouts.get(minID == 0 ? number : number - 1).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_green));
                    }
                }
            } else {
                // With fewer than three bands, any number outside the first band takes the second
                // band's text and orange color.
                if (number >= (int) mAnswerdtos.get(0).getIntegers().get(0) && number <= (int) mAnswerdtos.get(0).getIntegers().get(1)) {
                    holder.txtContentNumber.setText(mAnswerdtos.get(0).getDescription());
                    holder.txtContentNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_ee0033));
                    if (UtilsChatbotSurvey.getNumber() == 0) {
                        mRelativeLayouts.get(minID == 0 ? number : number - 1).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_red));
                    }
                } else {
                    holder.txtContentNumber.setText(mAnswerdtos.get(1).getDescription());
                    holder.txtContentNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE9A00));
                    if (UtilsChatbotSurvey.getNumber() == 0) {
                        mRelativeLayouts.get(minID == 0 ? number : number - 1).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_orange));
                    }
                }
            }
            // The holder gets the saved view and this row's cells to redraw the selected look, and
            // the button is enabled because an answer already exists.
            holder.itemOnClickDefault(viewSelect, mNumMax, mAnswerdtos, mRelativeLayouts, mImgViewLayouts);
            holder.enableBtn();
        }
    }

    @Override
    public int getItemCount() {
        return mChatbotSurveys.size();
    }

    @Override
    public void onSumit(int position) {
        try {
            ItemState itemState = (ItemState) utilsChatbotSurvey.getItemState().get(position);
            Log.d("mSectiondto", "" + ((ItemState) utilsChatbotSurvey.getItemState().get(position)).getmRelativeLayouts().size());
            if (itemState != null) {
                onSumit(itemState.getmHolder(), itemState.getSectionnextidSelects(), itemState.getmSectiondto(), itemState.getmSectionnextid(), itemState.getmQuestiondtos(), itemState.getmChooseNumber(), position, itemState);
            } else {
                onSumit(mSurveyHolder, sectionnextidSelects, mSectiondto, mSectionnextid, mQuestiondtos, mChooseNumber, position, null);
            }
        } catch (IndexOutOfBoundsException ex) {
            onSumit(mSurveyHolder, sectionnextidSelects, mSectiondto, mSectionnextid, mQuestiondtos, mChooseNumber, position, null);
        }
    }

    /**
     * Writes a row's answer to the helper's answer list and moves the flow on: to the next section
     * through switchDialog when one is known, otherwise to the done row. Which answer is written
     * and where the next section id comes from depends on the question type.
     */
    private void onSumit(ChatbotSurveyViewHolder holder, ArrayList<ChooseWhy> sectionnextidSelects,
                         Sectiondto sectiondto,
                         String sectionnextid,
                         Questiondtos mQuestiondtos,
                         ChooseNumber mChooseNumber, int position, ItemState itemState) {
        boolean isHaveSectionNextId = false;
        // Resubmitting an answered row first keeps only the answers of the rows before it.
        // Example: at position 1 with three answers stored, only answer 0 remains, so the new
        // answer lands at index 1 and the later ones are dropped; this relies on one answer per
        // row, in row order.
        if (itemState != null) {
            if (utilsChatbotSurvey.getSectionAnswerDTOS().size() != 0) {
                ArrayList<SectionAnswerDTO> answerDTOArrayList = new ArrayList<>();
                if (position != 0) {
                    for (int i = 0; i < position; i++) {
                        answerDTOArrayList.add(utilsChatbotSurvey.getSectionAnswerDTOS().get(i));
                    }
                }
                utilsChatbotSurvey.getSectionAnswerDTOS().clear();
                utilsChatbotSurvey.getSectionAnswerDTOS().addAll(answerDTOArrayList);
            }
        }
        // Text answer: the trimmed text with an empty answer id; the next section comes from the
        // section itself, not from a choice.
        if (sectiondto.getQuestiondtos().getType().equals("3") && holder.inputWhy.getVisibility() == View.VISIBLE) {
            utilsChatbotSurvey.getSectionAnswerDTOS().add(new SectionAnswerDTO(holder.inputWhy.getText().toString().trim(),
                    "",
                    sectiondto.getQuestiondtos().getContent(),
                    sectiondto.getQuestiondtos().getId(),
                    sectiondto.getQuestiondtos().getType()));
            if (!TextUtils.isEmpty(sectiondto.getSectionNextId())) {
                switchDialog(sectiondto.getSectionNextId(), position, itemState);
            } else {
                getUpdateSurveyCustomerAnswerForOtherAPI(position, itemState);
            }
        } else if (sectiondto.getQuestiondtos().getType().equals("4")) {
            if (mChooseNumber != null) {
                utilsChatbotSurvey.getSectionAnswerDTOS().add(new SectionAnswerDTO(mChooseNumber.getNumberSelect(),
                        mChooseNumber.getId(),
                        sectiondto.getQuestiondtos().getContent(),
                        sectiondto.getQuestiondtos().getId(),
                        sectiondto.getQuestiondtos().getType()));
            }
            if (!TextUtils.isEmpty(sectionnextid)) {
                switchDialog(sectionnextid, position, itemState);
            } else {
                getUpdateSurveyCustomerAnswerForOtherAPI(position, itemState);
            }
        } else if (!sectionnextidSelects.isEmpty()) {
            // Multiple choice: contents and ids are joined with "||" in list order, which is
            // highest id first, stopping after the first choice that names a next section.
            // Example: ticks with ids 10 (no next section), 7 (next S2) and 3 store the contents
            // of 10 and 7 with id "10||7" and move to S2, leaving 3 out; if no tick names a
            // section, all are joined and the flow ends.
            if (!sectiondto.getQuestiondtos().getType().equals("1")) {
                String sectionNextId = "";
                String content = "";
                String id = "";
                for (int i = 0; i < sectionnextidSelects.size(); i++) {
                    if (i != 0) {
                        content += "||";
                        id += "||";
                    }
                    content += sectionnextidSelects.get(i).getContent();
                    id += sectionnextidSelects.get(i).getId();
                    if (!sectionnextidSelects.get(i).getSectionNextId().isEmpty()) {
                        sectionNextId = sectionnextidSelects.get(i).getSectionNextId();
                        isHaveSectionNextId = true;
                        break;
                    }
                }
                utilsChatbotSurvey.getSectionAnswerDTOS().add(new SectionAnswerDTO(content,
                        id,
                        sectiondto.getQuestiondtos().getContent(),
                        sectiondto.getQuestiondtos().getId(),
                        sectiondto.getQuestiondtos().getType()));
                if (isHaveSectionNextId) {
                    switchDialog(sectionNextId, position, itemState);
                } else {
                    getUpdateSurveyCustomerAnswerForOtherAPI(position, itemState);
                }
            } else {
                // Single choice: the list holds one choice at most, so its last entry is the tick.
                // It is stored and followed only when it names a next section; otherwise the done
                // row follows without adding this choice to the answers.
                if (!sectionnextidSelects.get(sectionnextidSelects.size() - 1).getSectionNextId().isEmpty()) {
                    utilsChatbotSurvey.getSectionAnswerDTOS().add(new SectionAnswerDTO(sectionnextidSelects.get(sectionnextidSelects.size() - 1).getContent(),
                            sectionnextidSelects.get(sectionnextidSelects.size() - 1).getId(),
                            sectiondto.getQuestiondtos().getContent(),
                            sectiondto.getQuestiondtos().getId(),
                            sectiondto.getQuestiondtos().getType()));
                    switchDialog(sectionnextidSelects.get(sectionnextidSelects.size() - 1).getSectionNextId(), position, itemState);
                } else {
                    getUpdateSurveyCustomerAnswerForOtherAPI(position, itemState);
                }
            }
        } else {
            // Reached for a choice question with nothing ticked, or for a text question whose
            // field is hidden.
            getUpdateSurveyCustomerAnswerForOtherAPI(position, itemState);
        }
    }

    @Override
    public void onClick(View view, int position) {
        // Scale tap: an answered row uses the scale data and choice stored in its ItemState, and
        // the current question, with no entry at that index, uses the working fields.
        try {
            ItemState itemState = (ItemState) utilsChatbotSurvey.getItemState().get(position);
            if (itemState != null) {
                onClick(view, itemState.getmHolder(), itemState.getmNumMax(), itemState.getmSectionnextid(), itemState.getmChooseNumber(), itemState.getmSectiondto(), itemState.getmAnswerdtos(), itemState);
            } else {
                onClick(view, mSurveyHolder, mNumMax, mSectionnextid, mChooseNumber, mSectiondto, mAnswerdtos, null);
            }
        } catch (IndexOutOfBoundsException ex) {
            onClick(view, mSurveyHolder, mNumMax, mSectionnextid, mChooseNumber, mSectiondto, mAnswerdtos, null);
        }
    }

    @Override
    public void onItemSelected(ChatbotSurveyViewHolder holder, ArrayList<ChooseWhy> data, ChooseWhy item, int posItem, boolean isMutil, ChooseWhyChatbotAdapter chooseWhyAdapter, int position) {
        // Choice tick: the holder arrives from the caller, and only the selection list to change
        // differs between an answered row and the current question.
        try {
            ItemState itemState = (ItemState) utilsChatbotSurvey.getItemState().get(position);
            if (itemState != null) {
                onItemSelectedChooseWhy(holder, data, item, posItem, isMutil, position, itemState);
            } else {
                onItemSelectedChooseWhy(holder, data, item, posItem, isMutil, position, null);

            }
        } catch (IndexOutOfBoundsException ex) {
            onItemSelectedChooseWhy(holder, data, item, posItem, isMutil, position, null);
        }

    }

    @Override
    public void addTextChangedListener(String item, int position) {
        // Keeps the typed text on the row so prepareInput can put it back when the row is bound
        // again.
        mChatbotSurveys.get(position).setmTxtInput(item);
    }

    /**
     * Applies a tap on a choice to the tick flags in data and to the row's selection list, the
     * ItemState's list for an answered row or the field for the current question. In single mode
     * the list is emptied first; tapping the ticked choice then clears every tick, and tapping
     * another ticks only that one. In multiple mode the tap toggles the choice and adds it or
     * removes entries with the same content.
     */
    private void onItemSelectedChooseWhy(ChatbotSurveyViewHolder holder, ArrayList<ChooseWhy> data, ChooseWhy item, int posItem, boolean isMutil, int position, ItemState itemState) {
        if (!isMutil) {
            if (itemState != null)
                itemState.getSectionnextidSelects().clear();
            else
                sectionnextidSelects.clear();
            if (item.isSelect()) {
                holder.setPositionOldAdater(-1);
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
            } else {
                item.setSelect(!item.isSelect());
                if (item.isSelect()) {
                    if (itemState != null)
                        itemState.getSectionnextidSelects().add(item);
                    else
                        sectionnextidSelects.add(item);
                    for (int i = 0; i < data.size(); i++) {
                        if (!item.getId().equals(data.get(i).getId())) {
                            data.get(i).setSelect(false);
                        }
                    }
                }
            }
        } else {
            item.setSelect(!item.isSelect());
            if (item.isSelect()) {
                if (itemState != null)
                    itemState.getSectionnextidSelects().add(item);
                else
                    sectionnextidSelects.add(item);
            } else {
                if (itemState != null) {
                    for (int i = 0; i < itemState.getSectionnextidSelects().size(); i++) {
                        if (item.getContent().equals(itemState.getSectionnextidSelects().get(i).getContent())) {
                            itemState.getSectionnextidSelects().remove(i);
                        }
                    }
                } else {
                    for (int i = 0; i < sectionnextidSelects.size(); i++) {
                        if (item.getContent().equals(sectionnextidSelects.get(i).getContent())) {
                            sectionnextidSelects.remove(i);
                        }
                    }
                }
            }
        }
        // Redraws the holder's choice list so the changed tick flags show.
        holder.notifyDataSetChanged();
        if (itemState != null) {
            // Sorts by id parsed as an integer, highest first: ids "3", "10" and "7" end up as 10,
            // 7, 3. An id that does not parse throws NumberFormatException from Integer.parseInt.
            Collections.sort(itemState.getSectionnextidSelects(), (e1, e2) -> {
                int num1 = Integer.parseInt(e1.getId().trim());
                int num2 = Integer.parseInt(e2.getId().trim());
                return (num2 - num1);
            });
        } else {
            Collections.sort(sectionnextidSelects, (e1, e2) -> {
                int num1 = Integer.parseInt(e1.getId().trim());
                int num2 = Integer.parseInt(e2.getId().trim());
                return (num2 - num1);
            });
        }
        // With nothing ticked the button returns to the state valiBtn sets for this question;
        // otherwise it is enabled.
        if (itemState != null) {
            if (itemState.getSectionnextidSelects().isEmpty()) {
                holder.valiBtn(mChatbotSurveys.get(position).getQuestiondtos());
                return;
            }
        } else {
            if (sectionnextidSelects.isEmpty()) {
                holder.valiBtn(mChatbotSurveys.get(position).getQuestiondtos());
                return;
            }
        }
        if (!holder.btnContinue.isEnabled()) {
            holder.enableBtn();
        }
    }

    /**
     * Handles a tap on a scale cell, whose view id is the chosen number. The view is saved on the
     * row so prepareChoose can restore it, the band sets the text and color (boxes are only
     * recolored in number mode), and the holder updates the look of every cell. Then the section's
     * answer for that number is looked up.
     */
    private void onClick(View view, ChatbotSurveyViewHolder holder, int mNumMax, String mSectionnextid, ChooseNumber mChooseNumber, Sectiondto mSectiondto, ArrayList<Answerdto> mAnswerdtos, ItemState itemState) {
        int number = view.getId();
        // The row comes from the holder's adapter position, not from the position the callback
        // received.
        mChatbotSurveys.get(holder.getAdapterPosition()).setViewNum(view);
        // Same band rules as prepareChoose: red, orange and green for three or more bands,
        // otherwise red for the first band and orange for the rest.
        if (mAnswerdtos.size() > 2) {
            if (number >= (int) mAnswerdtos.get(0).getIntegers().get(0) && number <= (int) mAnswerdtos.get(0).getIntegers().get(1)) {
                holder.txtContentNumber.setText(mAnswerdtos.get(0).getDescription());
                holder.txtContentNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_ee0033));
                if (UtilsChatbotSurvey.getNumber() == 0) {
                    view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_red));
                }
            } else if (number >= (int) mAnswerdtos.get(1).getIntegers().get(0) && number <= (int) mAnswerdtos.get(1).getIntegers().get(1)) {
                holder.txtContentNumber.setText(mAnswerdtos.get(1).getDescription());
                holder.txtContentNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE9A00));
                if (UtilsChatbotSurvey.getNumber() == 0) {
                    view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_orange));
                }
            } else if (number >= (int) mAnswerdtos.get(2).getIntegers().get(0) && number <= (int) mAnswerdtos.get(2).getIntegers().get(1)) {
                holder.txtContentNumber.setText(mAnswerdtos.get(2).getDescription());
                holder.txtContentNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_00D408));
                if (UtilsChatbotSurvey.getNumber() == 0) {
                    view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_green));
                }
            }
        } else {
            if (number >= (int) mAnswerdtos.get(0).getIntegers().get(0) && number <= (int) mAnswerdtos.get(0).getIntegers().get(1)) {
                holder.txtContentNumber.setText(mAnswerdtos.get(0).getDescription());
                holder.txtContentNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_ee0033));
                if (UtilsChatbotSurvey.getNumber() == 0) {
                    view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_red));
                }
            } else {
                holder.txtContentNumber.setText(mAnswerdtos.get(1).getDescription());
                holder.txtContentNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE9A00));
                if (UtilsChatbotSurvey.getNumber() == 0) {
                    view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_orange));
                }
            }
        }
        holder.itemOnClickDefault(view, mNumMax, mAnswerdtos, itemState == null ? mRelativeLayouts : itemState.getmRelativeLayouts(), itemState == null ? mImgViewLayouts : itemState.getmImgViewLayouts());
        // When the section has an answer for this number, the choice and its next section are
        // saved on the row's ItemState or in the fields, where onSumit reads them; with no match
        // nothing is saved and the button and host are left as they were.
        Answerdto itemSelect = UtilsChatbotSurvey.sectionNextId(mSectiondto, number);
        if (itemSelect != null) {
            if (itemState != null) {
                itemState.setmChooseNumber(new ChooseNumber(itemSelect.getId(), itemSelect.getContent(), String.valueOf(number)));
                itemState.setmSectionnextid(itemSelect.getSectionnextid());
            } else {
                this.mChooseNumber = new ChooseNumber(itemSelect.getId(), itemSelect.getContent(), String.valueOf(number));
                this.mSectionnextid = itemSelect.getSectionnextid();
            }
            holder.enableBtn();
            // The host, when one was given, is notified after every recorded number choice.
            if (mISaveLayout != null) {
                mISaveLayout.onSave();
            }

        }
    }

    /**
     * Advances from the row at position to the section with the given id; an id matching no
     * section changes nothing. mQuestiondtos is set to the found question before either branch
     * runs.
     */
    private void switchDialog(String sectionNextId, int position, ItemState itemState) {
        for (int i = 0; i < mSectiondtos.size(); i++) {
            if (mSectiondtos.get(i).getId().equals(sectionNextId)) {
                Questiondtos questiondtos = mSectiondtos.get(i).getQuestiondtos();
                mQuestiondtos = questiondtos;
                // A text question with no following section is never added as a row; the flow goes
                // straight to the done row.
                if (questiondtos.getType().equals("3") && (mSectiondtos.get(i).getSectionNextId() == null || mSectiondtos.get(i).getSectionNextId().isEmpty())) {
                    getUpdateSurveyCustomerAnswerForOtherAPI(position, itemState);
                    break;
                }
                // An answered row was resubmitted, so the rows after it are rebuilt from it.
                if (itemState != null) {
                    mSectiondto = mSectiondtos.get(i);
                    switchDialogWithState(position, mSectiondtos.get(i), mQuestiondtos, itemState);
                } else {
                    // The current question's working state is frozen into a new ItemState whose
                    // index equals this row's position; it has to be built before initData resets
                    // the fields and before mSectiondto is replaced, since it reads both.
                    utilsChatbotSurvey.getItemState().add(new ItemState(mSectionnextid,
                            mPosiSectionAnswerDTO,
                            mNumMax,
                            mQuestiondtos,
                            mSectiondto,
                            mSectiondToInput,
                            mChooseNumber,
                            mAnswerdtos,
                            sectionnextidSelects,
                            mRelativeLayouts,
                            mImgViewLayouts,
                            mSurveyHolder));
                    initData();
                    mSectiondto = mSectiondtos.get(i);
                    // The appended row becomes the new current question with fresh working state.
                    mChatbotSurveys.add(new ChatbotSurvey(mSectiondto, mQuestiondtos));
                    notifyItemInserted(mChatbotSurveys.size() - 1);
                    // The scroll waits 200 ms so the inserted row has been laid out before
                    // scrolling to the bottom.
                    mSurveyHolder.nsSurvey.postDelayed(() -> {
                        mSurveyHolder.nsSurvey.fullScroll(View.FOCUS_DOWN);
                        mSurveyHolder.nsSurvey.requestLayout();
                    }, 200);
                }
                break;
            }
        }
    }

    /**
     * Drops every row and ItemState after position, keeping the resubmitted row and its state,
     * then appends the new question. Example: with rows 0–3 and states 0–2, position 1 leaves rows
     * 0–1 and states 0–1, and the new question becomes row 2 with no ItemState, so it uses the
     * working fields.
     */
    private void switchDialogWithState(int position, Sectiondto sectiondto, Questiondtos questiondtos, ItemState itemState) {
        while (mChatbotSurveys.size() > position + 1) {
            mChatbotSurveys.remove(position + 1);
            notifyItemRemoved(position + 1);
            notifyItemRangeChanged(position + 1, mChatbotSurveys.size());
        }
        while (utilsChatbotSurvey.getItemState().size() > position + 1) {
            utilsChatbotSurvey.getItemState().remove(position + 1);
        }
        mChatbotSurveys.add(new ChatbotSurvey(sectiondto, questiondtos));
        notifyItemInserted(mChatbotSurveys.size() - 1);
        mSurveyHolder.nsSurvey.postDelayed(() -> {
            mSurveyHolder.nsSurvey.fullScroll(View.FOCUS_DOWN);
            mSurveyHolder.nsSurvey.requestLayout();
        }, 200);
    }

    private void getUpdateSurveyCustomerAnswerForOtherAPI(int position, ItemState itemState) {
        // Ends the conversation: every row is replaced by one done row, and the collected answers
        // are then written to the log.
        mChatbotSurveys.clear();
        mChatbotSurveys.add(new ChatbotSurvey(1));
        notifyDataSetChanged();
        log();
    }

    private void log() {
        // Iterable.forEach needs API 24, so on older versions nothing is logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            utilsChatbotSurvey.getSectionAnswerDTOS().forEach(
                    e -> {
                        Log.d("TAG20", e.toString());
                    });
        }
    }

    /**
     * Host callback for the ISaveLayout constructor; onClick calls onSave after each scale tap
     * that maps to an answer.
     */
    public interface ISaveLayout {
        void onSave();
    }
}
