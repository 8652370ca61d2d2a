package com.raldania.surveysdk.model;

import android.view.View;

import com.raldania.surveysdk.model.SurveyFormForOther.Questiondtos;
import com.raldania.surveysdk.model.SurveyFormForOther.Sectiondto;

/**
 * One row of the chat survey. mType 0 is a question, 1 the completion message, -1 a hidden
 * placeholder. A question row keeps the score box chosen and the text typed so a rebind can
 * restore them.
 */
public class ChatbotSurvey {
    private int mType;
    private Sectiondto mSectiondto;
    private Questiondtos mQuestiondtos;
    private View mViewNum;
    private String mTxtInput;

    public ChatbotSurvey(Sectiondto sectiondto, Questiondtos questiondtos) {
        this.mType = 0;
        this.mSectiondto = sectiondto;
        this.mQuestiondtos = questiondtos;
    }

    public ChatbotSurvey(int type) {
        this.mType = type;
    }

    public int getmType() {
        return mType;
    }

    public Questiondtos getQuestiondtos() {
        return mQuestiondtos;
    }

    public View getViewNum() {
        return mViewNum;
    }

    public void setViewNum(View viewNum) {
        this.mViewNum = viewNum;
    }

    public String getmTxtInput() {
        return mTxtInput;
    }

    public void setmTxtInput(String txtInput) {
        this.mTxtInput = txtInput;
    }
}
