/*
 * Holds what is needed to answer a question row again: the form data it came from, the chosen
 * score and reasons, and the row's views and holder. Every value arrives through the one
 * constructor. Afterwards only the next-section id, the chosen score, the two view lists and the
 * holder can be replaced, so the form data stays as it was when the snapshot was taken.
 */
package com.raldania.surveysdk.model;

import android.view.View;
import android.widget.ImageView;

import com.raldania.surveysdk.model.SurveyFormForOther.Answerdto;
import com.raldania.surveysdk.model.SurveyFormForOther.Questiondtos;
import com.raldania.surveysdk.model.SurveyFormForOther.Sectiondto;
import com.raldania.surveysdk.viewholder.ChatbotSurveyViewHolder;

import java.util.ArrayList;

/**
 * Snapshot of an answered question row, so the row can be answered again after the survey has
 * moved on.
 */
public class ItemState {
    /**
     * Section the recorded answer leads to; unlike the form fields below, it can be replaced
     * through its setter.
     */
    private String mSectionnextid;
    private int mPosiSectionAnswerDTO;
    private int mNumMax;
    private Questiondtos mQuestiondtos;
    private Sectiondto mSectiondto;
    private Sectiondto mSectiondToInput;
    /**
     * Score band that was chosen; setmChooseNumber swaps it without touching the answers or
     * reasons lists.
     */
    private ChooseNumber mChooseNumber;
    private ArrayList<Answerdto> mAnswerdtos;
    /**
     * Kept by reference, so selection flags later set on its ChooseWhy items through setSelect
     * also show up here.
     */
    private ArrayList<ChooseWhy> sectionnextidSelects;
    /**
     * References to the row's views; the setters replace the whole list rather than editing it.
     */
    private ArrayList<View> mRelativeLayouts;
    private ArrayList<ImageView> mImgViewLayouts;
    private ChatbotSurveyViewHolder mHolder;

    /**
     * Stores each argument as given, with no null checks and no copying, so the lists stay shared
     * with the caller.
     */
    public ItemState(String sectionnextid, int posiSectionAnswerDTO, int numMax, Questiondtos questiondtos,
                     Sectiondto sectiondto, Sectiondto sectiondToInput, ChooseNumber chooseNumber,
                     ArrayList<Answerdto> answerdtos, ArrayList<ChooseWhy> sectionnextidSelects,
                     ArrayList<View> relativeLayouts, ArrayList<ImageView> imgViewLayouts, ChatbotSurveyViewHolder holder) {
        this.mSectionnextid = sectionnextid;
        this.mPosiSectionAnswerDTO = posiSectionAnswerDTO;
        this.mNumMax = numMax;
        this.mQuestiondtos = questiondtos;
        this.mSectiondto = sectiondto;
        this.mSectiondToInput = sectiondToInput;
        this.mChooseNumber = chooseNumber;
        this.mAnswerdtos = answerdtos;
        this.sectionnextidSelects = sectionnextidSelects;
        this.mRelativeLayouts = relativeLayouts;
        this.mImgViewLayouts = imgViewLayouts;
        this.mHolder = holder;
    }

    public String getmSectionnextid() {
        return mSectionnextid;
    }

    public void setmSectionnextid(String sectionnextid) {
        this.mSectionnextid = sectionnextid;
    }

    public int getmNumMax() {
        return mNumMax;
    }

    public Questiondtos getmQuestiondtos() {
        return mQuestiondtos;
    }

    public Sectiondto getmSectiondto() {
        return mSectiondto;
    }

    public ChooseNumber getmChooseNumber() {
        return mChooseNumber;
    }

    public void setmChooseNumber(ChooseNumber chooseNumber) {
        this.mChooseNumber = chooseNumber;
    }

    public ArrayList<Answerdto> getmAnswerdtos() {
        return mAnswerdtos;
    }

    public ArrayList<ChooseWhy> getSectionnextidSelects() {
        return sectionnextidSelects;
    }

    public ArrayList<View> getmRelativeLayouts() {
        return mRelativeLayouts;
    }

    public void setmRelativeLayouts(ArrayList<View> relativeLayouts) {
        this.mRelativeLayouts = relativeLayouts;
    }

    public ArrayList<ImageView> getmImgViewLayouts() {
        return mImgViewLayouts;
    }

    public void setmImgViewLayouts(ArrayList<ImageView> imgViewLayouts) {
        this.mImgViewLayouts = imgViewLayouts;
    }

    public ChatbotSurveyViewHolder getmHolder() {
        return mHolder;
    }

    public void setmHolder(ChatbotSurveyViewHolder holder) {
        this.mHolder = holder;
    }
}
