package com.raldania.surveysdk.inter;

import android.content.Context;

import com.raldania.surveysdk.Utils.UtilsChatbotSurvey;
import com.raldania.surveysdk.model.SurveyFormForOther.Questiondtos;
import com.raldania.surveysdk.model.SurveyFormForOther.Sectiondto;

import java.util.ArrayList;

/**
 * Result of building a chat survey: the fetched form with its first section and question, or an
 * error text to show.
 */
public interface CallbackCreateChatBotAdapter {
    void onSuccess(UtilsChatbotSurvey utilsChatbotSurvey, Context mContext, ArrayList<Sectiondto> sectiondtos, Sectiondto sectiondto, Questiondtos questiondtos);

    void onError(String message);
}
