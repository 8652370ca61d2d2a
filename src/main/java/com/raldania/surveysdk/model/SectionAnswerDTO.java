package com.raldania.surveysdk.model;

/**
 * One answer collected in the chat survey, sent as a sectionAnswerDTOs element. answerId is empty
 * for free-text answers; several chosen reasons are joined with "||".
 */
public class SectionAnswerDTO {
    private String answer;
    private String answerId;
    private String question;
    private String questionId;
    private String type;

    public SectionAnswerDTO(String answer, String answerId, String question, String questionId, String type) {
        this.answer = answer;
        this.answerId = answerId;
        this.question = question;
        this.questionId = questionId;
        this.type = type;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "SectionAnswerDTO{questionId=" + questionId + ", type=" + type + ", answerId=" + answerId
                + ", answer=" + answer + "}";
    }
}
