package com.raldania.surveysdk.model;

/**
 * One reason in a single- or multiple-choice question, with its selection state. sectionNextId is
 * the section the answer leads to, "" when it leads nowhere.
 */
public class ChooseWhy {
    private String id;
    private String content;
    private String sectionNextId;
    private boolean isMultiSelect;
    private boolean isSelect;

    public ChooseWhy(String id, String content, String sectionNextId, boolean isMultiSelect) {
        this.id = id;
        this.content = content;
        this.sectionNextId = sectionNextId;
        this.isMultiSelect = isMultiSelect;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getSectionNextId() {
        return sectionNextId;
    }

    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
