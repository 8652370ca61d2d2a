package com.raldania.surveysdk.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldania.surveysdk.R;

/**
 * Row of item_success_survey: the closing message of the chat survey, with the time it was shown.
 * The adapter also uses it, hidden, for its placeholder row.
 */
public class ChatbotSuccessSurveyViewHolder extends RecyclerView.ViewHolder {
    public TextView txtTime;

    public ChatbotSuccessSurveyViewHolder(View itemView) {
        super(itemView);
        txtTime = itemView.findViewById(R.id.txtTime);
    }
}
