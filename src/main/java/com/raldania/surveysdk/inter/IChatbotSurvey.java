package com.raldania.surveysdk.inter;

import android.view.View;

import com.raldania.surveysdk.adapter.ChooseWhyChatbotAdapter;
import com.raldania.surveysdk.model.ChooseWhy;
import com.raldania.surveysdk.viewholder.ChatbotSurveyViewHolder;

import java.util.ArrayList;

/**
 * Events a survey row sends to its list adapter. position is the row's adapter position.
 */
public interface IChatbotSurvey {
    void onSumit(int position);

    void onClick(View view, int position);

    void onItemSelected(ChatbotSurveyViewHolder holder, ArrayList<ChooseWhy> data, ChooseWhy item, int posItem, boolean isMutil, ChooseWhyChatbotAdapter chooseWhyAdapter, int position);

    void addTextChangedListener(String item, int position);
}
